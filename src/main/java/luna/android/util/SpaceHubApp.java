/*
 * Sets up the application process: vector drawables from resources are enabled, and crash
 * reporting and Joda time zone data are initialised at startup.
 */
package luna.android.util;

import android.support.multidex.MultiDexApplication;
import android.support.v7.app.AppCompatDelegate;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import net.danlew.android.joda.JodaTimeAndroid;

public class SpaceHubApp extends MultiDexApplication {
    static {
        // Runs in a static block, so it applies once when the class loads, before any activity is
        // created.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override public void onCreate() {
        super.onCreate();
        // Crash reporting starts before the time library is initialised.
        Fabric.with(this, new Crashlytics());
        JodaTimeAndroid.init(this);
    }
}
