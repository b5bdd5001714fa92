/*
 * Opens the space station screen from MainActivity's drawer under Robolectric and checks its
 * WebView's stream URL and the map. The map's marker and camera start at START and then follow the
 * station's polled position. The poll is the Subscription in ISSFragment.sub: pausing must end it
 * and resuming must make a new one. A pause and resume before the map is fetched must still lead
 * to moves, and the poll must end when another screen opens and restart on return. tearDown
 * unsubscribes whatever poll the fragment last held.
 */
package luna.android.station;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.LatLng;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import luna.android.MainActivity;
import luna.android.StandIns;

import orbyt.spacehub.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import rx.Subscription;

@RunWith(RobolectricTestRunner.class)
public class StationTest {

    /**
     * This is the marker's and camera's first position; the tests take any other position as proof
     * that a poll result has reached the map.
     */
    private static final LatLng START = new LatLng(-34, 151);

    private ActivityController<MainActivity> controller;
    private ISSFragment station;

    @After
    public void tearDown() {
        // the poll runs on real time and would outlive the test
        if (station != null && station.sub != null) {
            station.sub.unsubscribe();
        }
    }

    /** Starts the app and opens the space station from the drawer. */
    private MainActivity openStation() {
        StandIns.start();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        activity.findViewById(R.id.drawerSpaceStation).performClick();
        StandIns.waitFor(() -> activity.getFragmentManager().findFragmentById(R.id.container) instanceof ISSFragment);
        station = (ISSFragment) activity.getFragmentManager().findFragmentById(R.id.container);
        return activity;
    }

    /**
     * getMapAsync calls back later, so the map is caught in a one-element array that the lambda
     * can write to. StandIns.waitFor is then given the condition that the array has been filled.
     */
    private static GoogleMap map(MainActivity activity) {
        GoogleMap[] map = new GoogleMap[1];
        MapFragment mapFragment = (MapFragment) activity.getFragmentManager().findFragmentById(R.id.mapContainer);
        mapFragment.getMapAsync(ready -> map[0] = ready);
        StandIns.waitFor(() -> map[0] != null);
        return map[0];
    }

    @Test
    public void showsTheLiveStreamAndAMapThatFollowsTheStation() throws Exception {
        MainActivity activity = openStation();
        assertEquals("space station", ((TextView) activity.findViewById(R.id.toolbarTitle)).getText().toString());
        WebView webView = activity.findViewById(R.id.webView);
        assertEquals("http://www.ustream.tv/embed/9408562?autoplay=true&showtitle=false&html5ui=true",
                shadowOf(webView).getLastLoadedUrl());
        GoogleMap map = map(activity);
        assertEquals(1, map.getMarkers().size());
        assertEquals(START, map.getMarkers().get(0).getPosition());
        assertEquals(START, map.getCameraTarget());
        assertEquals(2, map.getCameraZoom(), 0);
        // Once the marker has left START, a poll result has moved it, and the camera must be on
        // the same spot.
        StandIns.waitFor(() -> !START.equals(map.getMarkers().get(0).getPosition()));
        LatLng position = map.getMarkers().get(0).getPosition();
        assertEquals(position, map.getCameraTarget());
        // where the stand-in has the station now, which moves well under a degree in a few seconds
        try (InputStream in = new URL(System.getProperty("spacehub.iss.url") + "/iss-now").openStream()) {
            JSONObject now = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getJSONObject("iss_position");
            assertEquals(now.getDouble("latitude"), position.latitude, 1);
            assertEquals(now.getDouble("longitude"), position.longitude, 1);
        }
    }

    @Test
    public void pausingEndsThePollAndResumingStartsAnother() {
        MainActivity activity = openStation();
        // The old subscription is held so its state can still be checked after station.sub is
        // replaced on resume.
        Subscription poll = station.sub;
        assertFalse(poll.isUnsubscribed());
        controller.pause();
        StandIns.waitFor(poll::isUnsubscribed);
        GoogleMap map = map(activity);
        LatLng paused = map.getMarkers().get(0).getPosition();
        controller.resume();
        assertNotSame(poll, station.sub);
        // still polling after its first tick, and the marker and camera follow again
        long tick = System.nanoTime() + 3_500_000_000L;
        StandIns.waitFor(() -> System.nanoTime() > tick && !paused.equals(map.getMarkers().get(0).getPosition()));
        assertFalse(station.sub.isUnsubscribed());
        assertEquals(map.getMarkers().get(0).getPosition(), map.getCameraTarget());
    }

    @Test
    public void pausingAndResumingBeforeTheMapIsReadyStillFollowsTheStation() {
        StandIns.start();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        activity.findViewById(R.id.drawerSpaceStation).performClick();
        // executePendingTransactions carries out the drawer click's fragment change at once. The
        // ISSFragment is then in place and is paused and resumed without any wait, before the test
        // has asked for the map.
        activity.getFragmentManager().executePendingTransactions();
        station = (ISSFragment) activity.getFragmentManager().findFragmentById(R.id.container);
        controller.pause().resume();
        GoogleMap map = map(activity);
        StandIns.waitFor(() -> !START.equals(map.getMarkers().get(0).getPosition()));
    }

    @Test
    public void returningFromAnotherScreenFollowsTheStationAgain() {
        MainActivity activity = openStation();
        activity.findViewById(R.id.drawerFeed).performClick();
        StandIns.waitFor(() -> station.sub.isUnsubscribed());
        activity.findViewById(R.id.drawerSpaceStation).performClick();
        // The same ISSFragment instance must come back into the container; == fails for a new one.
        StandIns.waitFor(() -> activity.getFragmentManager().findFragmentById(R.id.container) == station);
        GoogleMap map = map(activity);
        // On return the marker starts from START again, and only a new poll result moves it and
        // the camera away.
        assertEquals(START, map.getMarkers().get(0).getPosition());
        StandIns.waitFor(() -> !START.equals(map.getMarkers().get(0).getPosition()));
        assertNotEquals(START, map.getCameraTarget());
    }
}
