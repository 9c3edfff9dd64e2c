// Stand-in for StartApp's SDK entry (an ad service, not rebuilt).
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public final class StartAppSDK {
    private StartAppSDK() {
    }

    /**
     * Does nothing in this stub; StartApp's init starts the SDK with the given app ID.
     */
    public static void init(Context context, String appId, boolean returnAds) {
    }
}
