// Stand-in for the start of the AdMob SDK (an ad service, not rebuilt).
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    /**
     * Does nothing in this stub; AdMob's call starts the Mobile Ads SDK.
     */
    public static void initialize(Context context, String appId) {
    }
}
