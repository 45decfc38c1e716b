/*
 * Stand-in for the Mobile Ads SDK's banner (see MobileAds): a plain view that shows no ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Empty here, so no banner ever loads; the SDK's loadAd requests an ad and shows it.
     */
    public void loadAd(AdRequest request) {
    }
}
