/*
 * Stand-in for the Mobile Ads SDK (see README): there is no ad service, so starting it does
 * nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    private MobileAds() {
    }

    /**
     * Does nothing here; the SDK's initialize starts the ads service.
     */
    public static void initialize(Context context) {
    }
}
