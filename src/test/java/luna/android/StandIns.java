package luna.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.android.vending.billing.BillingStandIn;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/**
 * What the app finds on a phone, here: the stand-in server behind each base URL setting, and the
 * billing stand-in bound as the store app would be. Also waits for the app's background work.
 */
public final class StandIns {

    private static StandInServer server;

    private StandIns() {
    }

    /** Starts the server once, points the settings at it and registers the billing stand-in. */
    public static BillingStandIn start() {
        synchronized (StandIns.class) {
            if (server == null) {
                server = StandInServer.start(0);
            }
        }
        String base = server.baseUrl();
        for (String name : new String[] {"iss", "launches", "nasa", "reddit"}) {
            System.setProperty("spacehub." + name + ".url", base);
        }
        System.setProperty("twitter4j.restBaseURL", base + "/1.1/");
        BillingStandIn billing = new BillingStandIn();
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                bind, new ComponentName("com.android.vending", BillingStandIn.class.getName()), billing);
        return billing;
    }

    /** Runs the main looper and lets background threads work until the condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.nanoTime() + Duration.ofSeconds(20).toNanos();
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.nanoTime() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
