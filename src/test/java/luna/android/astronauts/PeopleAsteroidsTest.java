/*
 * Robolectric tests of the people and asteroid screens, run against the server that StandIns
 * points spacehub.nasa.url at. setUp starts StandIns and builds a fresh MainActivity for each
 * test. Expected values come from json, which asks the same server directly, and are compared with
 * the rows the screens show. The helpers open a screen through its drawer entry, scroll a row into
 * existence and read text views. Each helper waits through StandIns.waitFor, because loading and
 * layout finish on later looper passes.
 */
package luna.android.astronauts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.DialogFragment;
import android.app.Fragment;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import luna.android.MainActivity;
import luna.android.StandIns;
import luna.android.asteroids.AsteroidListAdapter;
import luna.android.asteroids.api.models.Observation;
import luna.android.models.Astronaut;

import org.joda.time.LocalDate;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import orbyt.spacehub.R;

@RunWith(RobolectricTestRunner.class)
public class PeopleAsteroidsTest {

    private MainActivity activity;

    @Before
    public void setUp() {
        StandIns.start();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void peopleListOpensAnAstronautWithTheirTweets() throws Exception {
        RecyclerView list = open(R.id.drawerPeople, R.id.peopleList);
        assertEquals("in space", title());
        // The screen's rows are checked position by position against the list AstronautManager
        // returns here.
        List<Astronaut> astronauts = new AstronautManager().getCurrentAstronauts();
        assertEquals(astronauts.size(), list.getAdapter().getItemCount());
        for (int i = 0; i < astronauts.size(); i++) {
            Astronaut astronaut = astronauts.get(i);
            View row = row(list, i);
            assertEquals(astronaut.getName(), text(row, R.id.personName));
            assertEquals("launched: " + astronaut.getLaunched(), text(row, R.id.personLaunched));
            assertEquals("age: " + astronaut.getAge(), text(row, R.id.personAge));
            // Elapsed days are recomputed with java.time from the launch date's ISO text, so a
            // launch 30 days ago must show elapsed: 30.
            long days = ChronoUnit.DAYS.between(java.time.LocalDate.parse(astronaut.getLaunched().toString()),
                    java.time.LocalDate.now());
            assertEquals("elapsed: " + days, text(row, R.id.personDaysInSpace));
        }

        Astronaut astronaut = astronauts.get(0);
        // The stand-in dates tweets from the moment it answers, so the app's answer is bracketed by
        // one asked before the tap and one asked once the rows show.
        String timelinePath = "/1.1/statuses/user_timeline.json?screen_name=" + astronaut.getTwitterHandle();
        JsonArray before = json(timelinePath).getAsJsonArray();
        row(list, 0).performClick();
        // The detail screen counts as open once its timeline list exists.
        StandIns.waitFor(() -> activity.findViewById(R.id.personDetailRecycler) != null);
        Fragment detail = activity.getFragmentManager().findFragmentById(R.id.container);
        assertTrue(detail instanceof AstronautDetailFragment);
        // The detail has a shared-element enter transition, and the photo's transition name must
        // be the astronaut's name for it to match.
        assertNotNull(detail.getSharedElementEnterTransition());
        assertEquals(astronaut.getName(), title());
        ImageView photo = activity.findViewById(R.id.personImage);
        assertEquals(astronaut.getName(), photo.getTransitionName());

        RecyclerView timeline = activity.findViewById(R.id.personDetailRecycler);
        StandIns.waitFor(() -> timeline.getAdapter().getItemCount() > 0);
        JsonArray tweets = json(timelinePath).getAsJsonArray();
        // The row count must equal the number of tweets the timeline returned.
        assertEquals(tweets.size(), timeline.getAdapter().getItemCount());
        // twitterDate reads the API's created_at text, which has a numeric offset. shownDate reads
        // the Date.toString form with a zone name, which is what the row shows.
        SimpleDateFormat twitterDate = new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.US);
        SimpleDateFormat shownDate = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US);
        for (int i = 0; i < tweets.size(); i++) {
            JsonObject tweet = tweets.get(i).getAsJsonObject();
            View row = row(timeline, i);
            // The handle view shows the user's name field, not the screen name.
            assertEquals(tweet.getAsJsonObject("user").get("name").getAsString(), text(row, R.id.twitterHandle));
            assertEquals(tweet.get("text").getAsString(), text(row, R.id.twitterMessage));
            long earliest = twitterDate.parse(before.get(i).getAsJsonObject().get("created_at").getAsString()).getTime();
            long latest = twitterDate.parse(tweet.get("created_at").getAsString()).getTime();
            long shown = shownDate.parse(text(row, R.id.twitterDate)).getTime();
            assertTrue(shown + " outside " + earliest + ".." + latest, earliest <= shown && shown <= latest);
        }

        // Robolectric's Activity.onBackPressed only finishes; the back stack is popped as it would.
        activity.getFragmentManager().popBackStack();
        // Waiting on the list id confirms that the people screen came back, with its title and its
        // full count.
        StandIns.waitFor(() -> activity.findViewById(R.id.peopleList) != null);
        assertEquals("in space", title());
        RecyclerView people = activity.findViewById(R.id.peopleList);
        assertEquals(astronauts.size(), people.getAdapter().getItemCount());
    }

    @Test
    public void elapsedDaysCountWholeDaysUpToToday() {
        LocalDate today = new LocalDate();
        // Whole days back from today: 0, 1 and 366, so a span longer than a year still counts in
        // days.
        assertEquals(0, AstronautManager.getElapsedDays(today));
        assertEquals(1, AstronautManager.getElapsedDays(today.minusDays(1)));
        assertEquals(366, AstronautManager.getElapsedDays(today.minusDays(366)));
    }

    @Test
    public void asteroidsListTodaysFeedAndOpenTheApproachOfOne() throws Exception {
        RecyclerView list = open(R.id.drawerAsteroids, R.id.recyclerView);
        assertEquals("asteroids", title());
        // The day-keyed feed is fetched directly. Exactly one day is expected, and its list gives
        // the rows' order.
        JsonObject byDay = json("/neo/rest/v1/feed/today?detailed=true&api_key=DEMO_KEY").getAsJsonObject()
                .getAsJsonObject("near_earth_objects");
        assertEquals(1, byDay.size());
        JsonArray feed = byDay.entrySet().iterator().next().getValue().getAsJsonArray();
        StandIns.waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(feed.size(), list.getAdapter().getItemCount());
        // seen[0] marks a harmless asteroid and seen[1] a hazardous one. Both must occur so that
        // both hazard styles are checked.
        boolean[] seen = new boolean[2];
        for (int i = 0; i < feed.size(); i++) {
            JsonObject asteroid = feed.get(i).getAsJsonObject();
            JsonObject meters = asteroid.getAsJsonObject("estimated_diameter").getAsJsonObject("meters");
            View row = row(list, i);
            assertEquals(asteroid.get("name").getAsString(), text(row, R.id.asteroidName));
            // The magnitude shows as String.valueOf of the double, so 21 appears as 21.0.
            assertEquals(String.valueOf(asteroid.get("absolute_magnitude_h").getAsDouble()),
                    text(row, R.id.asteroidMagnitude));
            // Sizes are rounded half up to two places and printed as a double: 0.125 gives Min:
            // 0.13, and 2.0 stays 2.0.
            assertEquals("Min: " + twoDecimals(meters.get("estimated_diameter_min")), text(row, R.id.asteroidSizeMin));
            assertEquals("Max: " + twoDecimals(meters.get("estimated_diameter_max")), text(row, R.id.asteroidSizeMax));
            boolean hazardous = asteroid.get("is_potentially_hazardous_asteroid").getAsBoolean();
            assertHazard(hazardous, row);
            seen[hazardous ? 1 : 0] = true;
        }
        assertTrue(seen[0] && seen[1]);

        // Tapping the second row must open a dialog for that asteroid's first close approach.
        JsonObject asteroid = feed.get(1).getAsJsonObject();
        row(list, 1).performClick();
        assertDialog(asteroid.getAsJsonArray("close_approach_data").get(0).getAsJsonObject(), asteroid);
    }

    @Test
    public void asteroidRowsRoundHalfUpRecolourWhenReboundAndOpenTheFirstApproach() {
        // The hazardous asteroid lists both approaches, with the first one first; the harmless one
        // lists only the second.
        String first = approach(1_700_000_000_000L, "1.5", "100.25", "Mars");
        String second = approach(1_800_000_000_000L, "2.5", "200.5", "Earth");
        Observation hazardous = observation("(A)", true, 0.125, 1234.5678, first + "," + second);
        Observation harmless = observation("(B)", false, 0.994, 2.0, second);
        AsteroidListAdapter adapter = new AsteroidListAdapter(activity);
        adapter.addItems(Arrays.asList(hazardous, harmless));
        // One holder is rebound across positions, so each bind must set the hazard text and colour
        // afresh. Going back to position 0 must show red again.
        AsteroidListAdapter.ViewHolder holder = adapter.createViewHolder(new FrameLayout(activity), 0);

        adapter.bindViewHolder(holder, 0);
        // 0.125 rounds up to 0.13, and 1234.5678 rounds to 1234.57.
        assertEquals("Min: 0.13", text(holder.itemView, R.id.asteroidSizeMin));
        assertEquals("Max: 1234.57", text(holder.itemView, R.id.asteroidSizeMax));
        assertHazard(true, holder.itemView);
        adapter.bindViewHolder(holder, 1);
        // 0.994 rounds down to 0.99.
        assertEquals("Min: 0.99", text(holder.itemView, R.id.asteroidSizeMin));
        assertHazard(false, holder.itemView);
        adapter.bindViewHolder(holder, 0);
        assertHazard(true, holder.itemView);

        // The holder was last bound to position 0, so the dialog must show the hazardous
        // asteroid's first approach.
        holder.itemView.performClick();
        // Gson serializes the Observation back to JSON, so assertDialog reads the same keys as it
        // does for the fetched feed.
        assertDialog(new Gson().fromJson(first, JsonObject.class), new Gson().toJsonTree(hazardous).getAsJsonObject());
    }

    private void assertDialog(JsonObject approach, JsonObject asteroid) {
        // The dialog is found by its tag, AsteroidDialog, and its views are read from its window.
        StandIns.waitFor(() -> activity.getFragmentManager().findFragmentByTag("AsteroidDialog") != null);
        View dialog = ((DialogFragment) activity.getFragmentManager().findFragmentByTag("AsteroidDialog"))
                .getDialog().getWindow().getDecorView();
        // The epoch milliseconds are shown as MM/dd/yyyy in the default time zone.
        String date = Instant.ofEpochMilli(approach.get("epoch_date_close_approach").getAsLong())
                .atZone(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("MM/dd/yyyy"));
        assertEquals(asteroid.get("name").getAsString(), text(dialog, R.id.asteroidName));
        assertEquals(date, text(dialog, R.id.closeApproachDate));
        // The miss distance is the lunar text plus " Lunar", and the speed is the miles-per-hour
        // text plus " Mph".
        assertEquals(approach.getAsJsonObject("miss_distance").get("lunar").getAsString() + " Lunar",
                text(dialog, R.id.missDistance));
        assertEquals(approach.getAsJsonObject("relative_velocity").get("miles_per_hour").getAsString() + " Mph",
                text(dialog, R.id.velocity));
        assertEquals(approach.get("orbiting_body").getAsString(), text(dialog, R.id.orbitingBody));
        assertEquals(asteroid.get("neo_reference_id").getAsString(), text(dialog, R.id.neoReferenceId));
        assertEquals(asteroid.get("nasa_jpl_url").getAsString(), text(dialog, R.id.url));
    }

    private static void assertHazard(boolean hazardous, View row) {
        TextView hazard = row.findViewById(R.id.isHazardous);
        assertEquals(hazardous ? "Potentially Hazardous." : "Is Not Potentially Hazardous",
                hazard.getText().toString());
        // Hazardous rows are red, and all others are green.
        assertEquals(hazardous ? Color.RED : Color.GREEN, hazard.getCurrentTextColor());
    }

    /**
     * Builds one close approach holding only the fields the dialog reads. The epoch goes in as a
     * number and the rest as strings.
     */
    private static String approach(long epoch, String lunar, String mph, String body) {
        return "{\"epoch_date_close_approach\":" + epoch + ",\"miss_distance\":{\"lunar\":\"" + lunar
                + "\"},\"relative_velocity\":{\"miles_per_hour\":\"" + mph + "\"},\"orbiting_body\":\"" + body + "\"}";
    }

    /**
     * Builds an Observation through Gson with a fixed reference id 7, a link and a magnitude of
     * 20.5. The approaches must be comma-joined approach objects.
     */
    private static Observation observation(String name, boolean hazardous, double min, double max, String approaches) {
        return new Gson().fromJson("{\"name\":\"" + name + "\",\"neo_reference_id\":\"7\","
                + "\"nasa_jpl_url\":\"http://jpl/7\","
                + "\"absolute_magnitude_h\":20.5,\"is_potentially_hazardous_asteroid\":" + hazardous
                + ",\"estimated_diameter\":{\"meters\":{\"estimated_diameter_min\":" + min
                + ",\"estimated_diameter_max\":" + max + "}},\"close_approach_data\":[" + approaches + "]}",
                Observation.class);
    }

    /**
     * BigDecimal.valueOf starts from the double's shortest decimal text, so 0.125 rounds half up
     * to 0.13. Converting back to a double then prints 0.10 as 0.1, which matches the screen.
     */
    private static double twoDecimals(JsonElement value) {
        return BigDecimal.valueOf(value.getAsDouble()).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Reads JSON from the base URL that StandIns.start sets in spacehub.nasa.url.
     */
    private static JsonElement json(String path) throws Exception {
        URL url = new URL(System.getProperty("spacehub.nasa.url") + path);
        try (InputStreamReader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        }
    }

    private RecyclerView open(int drawerEntry, int listId) {
        activity.findViewById(drawerEntry).performClick();
        StandIns.waitFor(() -> activity.findViewById(listId) != null);
        return activity.findViewById(listId);
    }

    /**
     * Scrolls first so the row gets a view holder, then waits for layout to bind it.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        StandIns.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String title() {
        return ((TextView) activity.findViewById(R.id.toolbarTitle)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
