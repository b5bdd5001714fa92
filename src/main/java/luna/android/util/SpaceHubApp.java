package luna.android.util;

import a.a.a.a.c_2;

import android.support.multidex.MultiDexApplication;
import android.support.v7.a.h;

import com.b.a.a_2;

/**
 * Extends MultiDexApplication so the app can span more than one dex file.
 */
public class SpaceHubApp extends MultiDexApplication {
    static {
        h.k();
    }

    @Override public void onCreate() {
        super.onCreate();
        c_2.a(this, new a_2());
        net.a.a.a.a_2.a(this);
    }
}
