/*
 * Robolectric tests for the launches screen. openLaunches runs StandIns.start, fetches the next
 * ten launches from the service named by the spacehub.launches.url property and keeps them as the
 * expected answer, then opens the screen from the drawer and waits until its list is filled. Tests
 * compare the map markers, list cards, scheduled alarms and the notification against those
 * launches. Other tests build a LaunchMapFragment, ViewPagerLaunchFragment or LaunchListAdapter on
 * their own and feed them launches made by the launch helper. mapOf, padOf, textOf and secondsLeft
 * read shown state back in the same form the launch data has.
 */
package luna.android.launches;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Fragment;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import luna.android.MainActivity;
import luna.android.StandIns;
import luna.android.launches.api.models.Launch;
import luna.android.launches.api.models.LaunchResponse;
import luna.android.launches.api.models.Pad;

import orbyt.spacehub.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LaunchesTest {

    /**
     * Set by openLaunches, or directly by tests that build MainActivity themselves; alarmTriggers
     * and the started-activity checks read it.
     */
    private MainActivity activity;
    /** The stand-in server's own answer for the next 10 launches. */
    private List<Launch> launches;

    @Test
    public void opensFromTheDrawerWithItsPresenterTheNextTenLaunchesAndMapAndListTabs() {
        LaunchFragment fragment = openLaunches();
        assertEquals("launches", ((TextView) activity.findViewById(R.id.toolbarTitle)).getText().toString());
        assertNotNull(fragment.getPresenter());
        // The list adapter holds one item for each of the ten launches fetched.
        assertEquals(10, listOf(fragment).getAdapter().getItemCount());
        TabLayout tabs = fragment.getView().findViewById(R.id.tabLayout);
        // Each tab's icon is identified by the drawable resource it was created from: tab 0 is the
        // map, tab 1 the list.
        assertEquals(R.drawable.map_icon, shadowOf(tabs.getTabAt(0).getIcon()).getCreatedFromResId());
        assertEquals(R.drawable.list_icon, shadowOf(tabs.getTabAt(1).getIcon()).getCreatedFromResId());
    }

    @Test
    public void mapTabShowsAMarkerPerLaunchAtItsPadWithNameAndRocket() {
        LaunchFragment fragment = openLaunches();
        GoogleMap map = mapOf(fragment.getView().findViewById(R.id.launchMap));
        // Waiting only until there are enough markers would hide extra ones, so the looper then
        // runs three more seconds before the exact count is checked.
        StandIns.waitFor(() -> map.getMarkers().size() >= launches.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(launches.size(), map.getMarkers().size());
        // Markers must be added in the same order as the launches, because index i is compared
        // with launch i.
        for (int i = 0; i < launches.size(); i++) {
            Marker marker = map.getMarkers().get(i);
            assertEquals(launches.get(i).getName(), marker.getTitle());
            assertEquals(launches.get(i).getRocket().getName(), marker.getSnippet());
            assertEquals(padOf(launches.get(i)), marker.getPosition());
        }
    }

    @Test
    public void mapKeepsCheckingEachSecondUntilLaunchesArrive() {
        StandIns.start();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Added alone with no launches given, so the fragment has to keep waiting for them.
        LaunchMapFragment fragment = new LaunchMapFragment();
        activity.getFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        shadowOf(Looper.getMainLooper()).idle();
        GoogleMap map = mapOf(fragment.getView().findViewById(R.id.launchMap));
        // Three seconds with no launches must leave the map without markers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(map.getMarkers().isEmpty());
        // populateLaunches supplies one launch; within the next second the fragment must place its
        // marker at the 28.6, -80.6 pad set by the launch helper.
        fragment.populateLaunches(Arrays.asList(launch(1, "January 01, 2099 00:00:00 UTC")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, map.getMarkers().size());
        assertEquals(new LatLng(28.6, -80.6), map.getMarkers().get(0).getPosition());
    }

    @Test
    public void mapStopsCheckingOnceDestroyedBeforeLaunchesArrive() {
        StandIns.start();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LaunchMapFragment fragment = new LaunchMapFragment();
        activity.getFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        // Two seconds without launches makes the fragment log under its TAG; commitNow removes it
        // at once rather than on a later looper pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity.getFragmentManager().beginTransaction().remove(fragment).commitNow();
        // The log count right after removal is the baseline. If it is unchanged three seconds
        // later, no checks ran after the fragment was destroyed.
        long retries = ShadowLog.getLogsForTag(LaunchMapFragment.TAG).size();
        assertTrue(retries > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(retries, ShadowLog.getLogsForTag(LaunchMapFragment.TAG).size());
    }

    @Test
    public void listTabShowsACardPerLaunchWithItsDetailsMapAndVideo() {
        LaunchFragment fragment = openLaunches();
        ((ViewPager) fragment.getView().findViewById(R.id.viewPager)).setCurrentItem(1);
        // Idling lets the ViewPager switch to the list tab and lay out its cards before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = listOf(fragment);
        assertTrue(list.getChildCount() > 0);
        // A holder's map gets its marker when it reports ready, for the row shown then.
        for (int child = 0; child < list.getChildCount(); child++) {
            GoogleMap cardMap = mapOf(list.getChildAt(child).findViewById(R.id.map));
            assertEquals(1, cardMap.getMarkers().size());
            // The child's adapter position maps the card back to the launch whose pad it should
            // show.
            assertEquals(padOf(launches.get(list.getChildAdapterPosition(list.getChildAt(child)))),
                         cardMap.getMarkers().get(0).getPosition());
        }
        LaunchListAdapter adapter = (LaunchListAdapter) list.getAdapter();
        // Each launch is scrolled into view in turn, so cards are recycled and rebound along the
        // way, which is what the marker check on the next lines depends on.
        for (int i = 0; i < launches.size(); i++) {
            Launch launch = launches.get(i);
            int position = i;
            list.scrollToPosition(position);
            StandIns.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
            View card = list.findViewHolderForAdapterPosition(position).itemView;
            // a recycled card's map moves to its new row's pad
            assertEquals(padOf(launch), mapOf(card.findViewById(R.id.map)).getMarkers().get(0).getPosition());
            // The date is compared through the adapter's own formatDate, so this loop checks
            // placement, not the format; formatsAWindowStartAsItsDate checks the format.
            assertEquals(adapter.formatDate(launch.getWindowstart()), textOf(card, R.id.launchDate));
            assertEquals(launch.getName(), textOf(card, R.id.launchTitle));
            assertEquals(launch.getRocket().getName() + " with configuration " + launch.getRocket().getConfiguration(),
                         textOf(card, R.id.launchVehicle));
            assertEquals(launch.getLocation().getPads().get(0).getName(), textOf(card, R.id.launchLocation));
            // The link handed to Glide, as logged: "<rocket>_1920.jpg" becomes "<rocket>_640.jpg".
            String image = launch.getRocket().getImageURL().replace("_1920.jpg", "_640.jpg");
            // Glide's load is not observed directly; the test looks for the adapter's log line
            // under tag "imgs" that pairs this position with the 640-wide link.
            assertTrue(ShadowLog.getLogsForTag("imgs").stream()
                               .anyMatch(log -> log.msg.equals("position: " + position + ", img url: " + image)));
            // An empty vidURL means no video: the icon is hidden and the text is shown instead,
            // and the reverse when a link exists.
            boolean hasVideo = !launch.getVidURL().isEmpty();
            assertEquals(hasVideo ? View.VISIBLE : View.GONE, card.findViewById(R.id.videoIcon).getVisibility());
            assertEquals(hasVideo ? View.GONE : View.VISIBLE, card.findViewById(R.id.videoText).getVisibility());
            if (hasVideo) {
                // A single tap on the video icon both shows the launch-day toast and starts an
                // ACTION_VIEW intent for the video link.
                card.findViewById(R.id.videoIcon).performClick();
                assertEquals("Video will not be available until launch day.", ShadowToast.getTextOfLatestToast());
                Intent browser = shadowOf(activity).getNextStartedActivity();
                assertEquals(Intent.ACTION_VIEW, browser.getAction());
                assertEquals(Uri.parse(launch.getVidURL()), browser.getData());
            }
        }
    }

    @Test
    public void schedulesAnAlarmPerLaunchWhoseNotificationOpensTheApp() throws Exception {
        openLaunches();
        // One alarm for each launch, keyed by its request code, which is the launch id.
        Map<Integer, Long> triggers = alarmTriggers();
        assertEquals(launches.size(), triggers.size());
        for (Launch launch : launches) {
            // Each trigger, cut to whole seconds, must equal the window start parsed with the
            // US-locale pattern used by windowStart.
            assertEquals(windowStart(launch.getWindowstart()), (long) triggers.get(launch.getId()));
        }
        Launch first = launches.get(0);
        // The alarm whose PendingIntent carries the first launch's id as request code is fired by
        // hand.
        shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().stream()
                .filter(alarm -> shadowOf(alarm.operation).getRequestCode() == first.getId())
                .findFirst().get().operation.send();
        // Idling lets whatever receives the alarm post its notification before the notification
        // manager is read.
        shadowOf(Looper.getMainLooper()).idle();
        List<Notification> notifications = shadowOf(
                (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, notifications.size());
        Notification notification = notifications.get(0);
        assertEquals("Upcoming Launch", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("A launch of a " + first.getRocket().getName() + " is about to occur at "
                             + first.getLocation().getPads().get(0).getName() + ". Click for more info.",
                     notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Sending the content intent must start MainActivity; the started activity is read from
        // the application's shadow, not the activity's.
        notification.contentIntent.send();
        Intent opened = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void pageShowsOneLaunchWithItsPadOnTheMapAndACountdownThatTicks() throws Exception {
        StandIns.start();
        Launch launch = nextLaunches().get(0);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // The page gets its launch only through this constructor.
        ViewPagerLaunchFragment fragment = new ViewPagerLaunchFragment(launch);
        activity.getFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        shadowOf(Looper.getMainLooper()).idle();
        View page = fragment.getView();
        long secondsLeft = secondsLeft(page);
        // The countdown shown, in seconds, must be within 5 seconds of the real time left until
        // the window start.
        assertEquals((windowStart(launch.getWindowstart()) - System.currentTimeMillis()) / 1000.0, secondsLeft, 5);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One second later the countdown must show exactly one second less.
        assertEquals(secondsLeft - 1, secondsLeft(page));
        assertEquals(launch.getName(), textOf(page, R.id.launchTitle));
        assertEquals(launch.getLocation().getPads().get(0).getName(), textOf(page, R.id.launchLocation));
        assertEquals(launch.getRocket().getName(), textOf(page, R.id.launchVehicle));
        assertEquals(launch.getLocation().getPads().get(0).getAgencies().get(0).getName(),
                     textOf(page, R.id.launchCompany));
        GoogleMap map = mapOf(page.findViewById(R.id.map));
        assertEquals(1, map.getMarkers().size());
        assertEquals(padOf(launch), map.getMarkers().get(0).getPosition());

        // Turning the phone recreates the page without its launch's constructor, and the old
        // view's countdown stops.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // page still refers to the view from before the recreate, so this reads the old view's
        // countdown.
        long left = secondsLeft(page);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Two seconds pass and the old view's countdown stays where it was.
        assertEquals(left, secondsLeft(page));
    }

    @Test
    public void aCardMapThatIsReadyBeforeItsRowWaitsForTheBind() {
        LaunchListAdapter adapter = new LaunchListAdapter(RuntimeEnvironment.getApplication());
        adapter.addItem(launch(1, "January 01, 2099 00:00:00 UTC"));
        adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        // There is no assertion: the test passes if running the looper, with the new holder's map
        // ready before any row is bound to it, throws nothing.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void formatsAWindowStartAsItsDate() {
        LaunchListAdapter adapter = new LaunchListAdapter(RuntimeEnvironment.getApplication());
        // formatDate turns a window start in the "MMMM dd, yyyy HH:mm:ss z" form into
        // year-month-day.
        assertEquals("2016-09-26", adapter.formatDate("September 26, 2016 12:00:00 UTC"));
    }

    @Test
    public void skipsALaunchWhoseWindowStartDoesNotParseAndSchedulesTheRest() {
        LaunchFragment fragment = openLaunches();
        // Three extra launches: ids 1 and 3 use the same written date form as the real ones, and
        // id 2 uses an ISO form instead.
        fragment.scheduleNotifications(Arrays.asList(launch(1, "January 01, 2099 00:00:00 UTC"),
                                                     launch(2, "2099-01-01T00:00:00Z"),
                                                     launch(3, "February 02, 2099 12:00:00 UTC")));
        Map<Integer, Long> triggers = alarmTriggers();
        // Ten alarms from openLaunches plus ids 1 and 3; no alarm for id 2.
        assertEquals(launches.size() + 2, triggers.size());
        // The expected triggers are fixed epoch milliseconds, already whole seconds, so the
        // rounding in alarmTriggers leaves them unchanged.
        assertEquals(4070908800000L, (long) triggers.get(1));
        assertFalse(triggers.containsKey(2));
        assertEquals(4073716800000L, (long) triggers.get(3));
    }

    /** Opens the launches screen from the drawer and waits until its list has the launches. */
    private LaunchFragment openLaunches() {
        StandIns.start();
        launches = nextLaunches();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.drawerLaunches).performClick();
        StandIns.waitFor(() -> listOf(shownFragment()) != null
                && listOf(shownFragment()).getAdapter().getItemCount() > 0);
        return shownFragment();
    }

    private LaunchFragment shownFragment() {
        Fragment fragment = activity.getFragmentManager().findFragmentById(R.id.container);
        return fragment instanceof LaunchFragment ? (LaunchFragment) fragment : null;
    }

    /** Asks the stand-in directly, out of the two minutes before the hour, when its times move on. */
    private static List<Launch> nextLaunches() {
        try {
            // Milliseconds to the next full hour. At 10:59:00 this is 60,000, which is under
            // 120,000, so the call sleeps 61 seconds and fetches after the hour.
            long toTheHour = 3_600_000 - System.currentTimeMillis() % 3_600_000;
            if (toTheHour < 120_000) {
                Thread.sleep(toTheHour + 1_000);
            }
            // The same request path the app's screen depends on, "/1.1/launch/next/10", parsed by
            // Gson into a LaunchResponse.
            URL url = new URL(System.getProperty("spacehub.launches.url") + "/1.1/launch/next/10");
            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                return new Gson().fromJson(reader, LaunchResponse.class).getLaunches();
            }
        } catch (Exception e) {
            // Any network, parse or interrupt failure fails the test as an AssertionError.
            throw new AssertionError(e);
        }
    }

    private static Launch launch(int id, String windowStart) {
        // Gson accepts this lenient JSON with unquoted keys and single quotes. Latitude and
        // longitude are strings, as padOf expects, and only the fields the tests read are filled.
        return new Gson().fromJson("{id: " + id + ", windowstart: '" + windowStart + "', rocket: {name: 'Falcon 9'},"
                + " location: {pads: [{name: 'LC-39A', latitude: '28.6', longitude: '-80.6'}]}}", Launch.class);
    }

    /** Each alarm's trigger time to the second, by its request code (the launch id). */
    private Map<Integer, Long> alarmTriggers() {
        Map<Integer, Long> triggers = new HashMap<>();
        for (ScheduledAlarm alarm : shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE))
                .getScheduledAlarms()) {
            // Every scheduled alarm must be an RTC_WAKEUP alarm, not only the ones compared later.
            assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
            // Cuts the trigger to whole seconds, e.g. 1,234,567 ms becomes 1,234,000, so small
            // offsets in scheduling do not fail the comparison.
            triggers.put(shadowOf(alarm.operation).getRequestCode(), alarm.triggerAtTime / 1000 * 1000);
        }
        return triggers;
    }

    private static long windowStart(String text) throws Exception {
        // Parses text such as "September 26, 2016 12:00:00 UTC"; text in any other form throws
        // ParseException.
        return new SimpleDateFormat("MMMM dd, yyyy HH:mm:ss z", Locale.US).parse(text).getTime();
    }

    private static RecyclerView listOf(LaunchFragment fragment) {
        // Returns null until a LaunchFragment is shown and has a view, so the waitFor in
        // openLaunches can check this before the screen exists.
        return fragment == null || fragment.getView() == null ? null
                : (RecyclerView) fragment.getView().findViewById(R.id.recyclerView);
    }

    /** The map a map view shows, once the callbacks given before this one have had it. */
    private static GoogleMap mapOf(MapView mapView) {
        GoogleMap[] map = new GoogleMap[1];
        // A one-element array lets the callback hand back the map, and waitFor holds the test
        // until it has.
        mapView.getMapAsync(ready -> map[0] = ready);
        StandIns.waitFor(() -> map[0] != null);
        return map[0];
    }

    private static LatLng padOf(Launch launch) {
        // Only the first pad counts, as it does for the location text checks.
        Pad pad = launch.getLocation().getPads().get(0);
        return new LatLng(Double.parseDouble(pad.getLatitude()), Double.parseDouble(pad.getLongitude()));
    }

    /** The countdown's "d days, h hours, m minutes, s seconds." in seconds. */
    private static long secondsLeft(View page) {
        long seconds = 0;
        int[] ids = {R.id.launchTimeDays, R.id.launchTimeHours, R.id.launchTimeMinutes, R.id.launchTimeSeconds};
        // Seconds per day, hour, minute and second. For example, "1 days", "2 hours", "3 minutes",
        // "4 seconds" gives 86,400 + 7,200 + 180 + 4 = 93,784.
        long[] units = {86_400, 3_600, 60, 1};
        for (int i = 0; i < ids.length; i++) {
            // Only the number before the first space in each view's text is used.
            seconds += Long.parseLong(textOf(page, ids[i]).split(" ")[0]) * units[i];
        }
        return seconds;
    }

    private static String textOf(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
