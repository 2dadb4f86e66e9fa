// Stand-in for Audience Network's start-up (an ad service, not rebuilt here): remembers which
// application has started it.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    private static Context initialized;

    public static void initialize(Context context) {
        // Counts as started at once; the real start-up runs asynchronously.
        initialized = context.getApplicationContext();
    }

    public static boolean isInitialized(Context context) {
        return initialized != null && initialized == context.getApplicationContext();
    }
}
