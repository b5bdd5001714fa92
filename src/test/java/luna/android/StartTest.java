/*
 * Launches MainActivity with StandIns running and checks that it opens on the news screen. It then
 * waits up to 20 seconds for the feed list to hold at least 20 items.
 */
package luna.android;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import orbyt.spacehub.R;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startsOnTheNewsFeedWithItsTitle() {
        StandIns.start();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals("news", ((TextView) activity.findViewById(R.id.toolbarTitle)).getText().toString());
        RecyclerView feed = activity.findViewById(R.id.feed);
        StandIns.waitFor(() -> feed.getAdapter().getItemCount() >= 20);
    }
}
