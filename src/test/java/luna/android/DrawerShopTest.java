/*
 * Robolectric tests that drive MainActivity and the shop through their views. Each test calls
 * StandIns.start before building an activity, so the network base URLs and the billing binding are
 * set when the activity starts. The drawer test opens the drawer and checks its slide effects
 * mid-animation and once open. It then visits every screen, goes back and taps the shop entry. The
 * shop tests cover a purchase launch and the paths where no purchase starts, and the last test
 * opens the remaining screens.
 */
package luna.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.app.Fragment;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.vending.billing.BillingStandIn;

import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import luna.android.asteroids.AsteroidFragment;
import luna.android.asteroids.AsteroidViewPagerFragment;
import luna.android.asteroids.api.models.Observation;
import luna.android.astronauts.AstronautFragment;
import luna.android.feed.FeedDetailFragment;
import luna.android.feed.FeedFragment;
import luna.android.launches.LaunchFragment;
import luna.android.planets.PlanetsFragment;
import luna.android.rovers.RoverFragment;
import luna.android.settings.SettingsActivity;
import luna.android.shop.ShopActivity;
import luna.android.shop.ShopFragment;
import luna.android.station.ISSFragment;

import orbyt.spacehub.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

@RunWith(RobolectricTestRunner.class)
public class DrawerShopTest {

    @Test
    public void drawerSlidesOpensEachScreenAndBackReturns() throws Exception {
        StandIns.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DrawerLayout drawer = activity.findViewById(R.id.drawerLayout);
        View drawerContent = activity.findViewById(R.id.drawerContent);
        View main = activity.findViewById(R.id.mainRelativeLayout);
        ImageView background = activity.findViewById(R.id.backgroundImage);

        // the drawer slides on in the draw passes, which call computeScroll
        navigationButton(activity.findViewById(R.id.toolbar)).performClick();
        // Robolectric draws nothing, so the slide is advanced by idling the looper and calling
        // computeScroll by hand.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        drawer.computeScroll();
        float width = drawerContent.getWidth();
        // The drawer's left edge is negative while it slides in, so this is the shown fraction.
        // Width 300 and left -120 give 180/300 = 0.6, so main is shifted by 180 and the alpha is
        // (int)(0.6*255) = 153.
        float offset = (width + drawerContent.getLeft()) / width;
        assertTrue(offset > 0 && offset < 1);
        assertEquals(width * offset, main.getTranslationX(), 0.01f);
        assertEquals((int) (offset * 255), background.getImageAlpha());
        settle(drawer, () -> drawer.isDrawerOpen(Gravity.START));
        assertEquals(width, main.getTranslationX(), 0.01f);
        assertEquals(255, background.getImageAlpha());

        // Indexes 0 and 1 read back textSize and textColor in the order of this array.
        TypedArray style = activity.obtainStyledAttributes(R.style.DrawerLinks, new int[] {android.R.attr.textSize, android.R.attr.textColor});
        for (int id : new int[] {R.id.drawerPlanets, R.id.drawerRovers, R.id.drawerPeople, R.id.drawerAsteroids}) {
            TextView link = activity.findViewById(id);
            assertEquals(style.getDimension(0, 0), link.getTextSize(), 0.01f);
            assertEquals(style.getColor(1, 0), link.getCurrentTextColor());
        }
        style.recycle();

        // Parallel arrays: tapping entries[i] must show an instance of screens[i].
        int[] entries = {R.id.drawerSpaceStation, R.id.drawerLaunches, R.id.drawerFeed, R.id.drawerPlanets,
                R.id.drawerRovers, R.id.drawerPeople, R.id.drawerAsteroids};
        Class<?>[] screens = {ISSFragment.class, LaunchFragment.class, FeedFragment.class, PlanetsFragment.class,
                RoverFragment.class, AstronautFragment.class, AsteroidFragment.class};
        for (int i = 0; i < entries.length; i++) {
            // The first pass reuses the drawer that was already opened above.
            if (i > 0) {
                navigationButton(activity.findViewById(R.id.toolbar)).performClick();
                settle(drawer, () -> drawer.isDrawerOpen(Gravity.START));
            }
            activity.findViewById(entries[i]).performClick();
            // Copied to a local so the lambda captures a fixed value. The wait also needs the
            // drawer to be fully hidden.
            Class<?> screen = screens[i];
            settle(drawer, () -> screen.isInstance(shownFragment(activity)) && !drawer.isDrawerVisible(Gravity.START));
        }

        // Robolectric's Activity.onBackPressed only finishes; the platform's pops the fragment back stack first
        reflector(PlatformActivity.class, activity).onBackPressed();
        // Going back from the last screen shows the one before it without finishing the activity,
        // so that navigation went onto the back stack.
        StandIns.waitFor(() -> shownFragment(activity) instanceof AstronautFragment);
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.drawerShop).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Aww =), but the shop isn't ready yet!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shopStartsThePurchaseFlowTheServiceOffers() throws Exception {
        // The returned handle lets the test decide which buy intent the service offers.
        BillingStandIn billing = StandIns.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        new FragmentCoordinator(activity).loadShopFragment();
        StandIns.waitFor(() -> shownFragment(activity) instanceof ShopFragment);
        assertEquals("shop", ((TextView) activity.findViewById(R.id.toolbarTitle)).getText().toString());

        // Its sender is what the shop must hand to the activity's intent-sender launch.
        PendingIntent buy = PendingIntent.getActivity(activity, 0, new Intent("buy"), PendingIntent.FLAG_IMMUTABLE);
        billing.offerBuyIntent(buy);
        activity.findViewById(R.id.fab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentSenderRequest request = shadowOf(activity).getLastIntentSenderRequest();
        assertNotNull(request);
        assertEquals(buy.getIntentSender(), request.intentSender);
        // 1001 is the request code the shop uses. No toast means the connected path raised no
        // error.
        assertEquals(1001, request.requestCode);
        assertEquals(0, ShadowToast.shownToastCount());

        // The purchase result is fed back with product JSON, and the test passes as long as
        // handling it throws nothing.
        activity.onActivityResult(1001, Activity.RESULT_OK,
                new Intent().putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"luna.subscription\"}"));
    }

    @Test
    public void purchaseButtonSaysTryAgainWithoutTheServiceAndStartsNothingUnpaid() throws Exception {
        StandIns.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        new FragmentCoordinator(activity).loadShopFragment();
        // Running the transaction now puts the button on screen before the looper delivers the
        // billing connection.
        activity.getFragmentManager().executePendingTransactions();
        View purchase = activity.findViewById(R.id.fab);

        // before the connection arrives
        purchase.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("Please try again", ShadowToast.getTextOfLatestToast());

        // connected, the stand-in answers unpaid
        purchase.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Still one toast: the unpaid answer adds no message and starts neither an intent sender
        // nor an activity.
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(shadowOf(activity).getLastIntentSenderRequest());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        // after the service disconnects
        Field connection = ShopFragment.class.getDeclaredField("mServiceConn");
        // Reflection reaches the shop's private connection to fake a disconnect, so the name must
        // match the field in ShopFragment.
        connection.setAccessible(true);
        ((ServiceConnection) connection.get(shownFragment(activity))).onServiceDisconnected(null);
        purchase.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("Please try again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shopSettingsAndDetailScreensOpen() {
        StandIns.start();
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class).setup().get();
        ActionBar actionBar = shop.getSupportActionBar();
        assertNotNull(actionBar);
        // DISPLAY_HOME_AS_UP being set means the toolbar shows the up arrow.
        assertTrue((actionBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertNotNull(shop.getTitle());
        assertEquals(shop.getTitle(), ((Toolbar) shop.findViewById(R.id.toolbar)).getTitle());

        assertFalse(Robolectric.buildActivity(SettingsActivity.class).setup().get().isFinishing());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Bundle arguments = new Bundle();
        // A JSON object holding only a name is enough for the pager fragment, which reads it from
        // the observation argument.
        arguments.putSerializable("observation", new Gson().fromJson("{\"name\":\"(2017 AB)\"}", Observation.class));
        Fragment pager = new AsteroidViewPagerFragment();
        pager.setArguments(arguments);
        Fragment detail = new FeedDetailFragment();
        // Both fragments go into the same container in one commit, which the idle below runs.
        activity.getFragmentManager().beginTransaction().add(R.id.container, pager).add(R.id.container, detail).commit();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pager.getView() instanceof FrameLayout);
        assertSame(activity.findViewById(R.id.container), pager.getView().getParent());
        assertTrue(detail.isAdded());
        assertNull(detail.getView());
    }

    @ForType(Activity.class)
    interface PlatformActivity {

        @Direct
        void onBackPressed();
    }

    /**
     * Each poll steps the drawer's scroll before testing the condition, since no draw pass does it
     * here.
     */
    private static void settle(DrawerLayout drawer, BooleanSupplier condition) {
        StandIns.waitFor(() -> {
            drawer.computeScroll();
            return condition.getAsBoolean();
        });
    }

    /**
     * The fragment in the main container, or null when there is none.
     */
    private static Fragment shownFragment(Activity activity) {
        return activity.getFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * The navigation button is taken as the toolbar's first ImageButton child, and a toolbar
     * without one fails the test.
     */
    private static View navigationButton(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                return toolbar.getChildAt(i);
            }
        }
        throw new AssertionError("no navigation button");
    }
}
