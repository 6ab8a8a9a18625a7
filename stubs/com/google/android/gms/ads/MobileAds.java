package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Google Mobile Ads SDK entry point (not served by the registry): there is no ad
 * service to start, so initialising only writes a log line.
 */
public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
        Log.i("MobileAds", "initialize: stand-in, no ad service");
    }
}
