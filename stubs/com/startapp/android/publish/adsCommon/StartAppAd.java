// Stand-in for StartApp's ads (an ad service, not rebuilt). Every load succeeds at once; a shown
// interstitial or splash shows nothing, a shown rewarded video reports that it was watched.
package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.startapp.android.publish.ads.splash.SplashConfig;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAd extends Ad {
    public enum AdMode {
        AUTOMATIC,
        REWARDED_VIDEO
    }

    private AdMode loaded;
    private VideoListener videoListener;

    /**
     * The context is dropped in this stub; StartApp's ad keeps it to load and show.
     */
    public StartAppAd(Context context) {
    }

    public static void showSplash(Activity activity, Bundle savedInstanceState, SplashConfig config) {
    }

    public void setVideoListener(VideoListener videoListener) {
        this.videoListener = videoListener;
    }

    public void loadAd(AdMode mode, AdEventListener listener) {
        loaded = mode;
        if (listener != null) {
            listener.onReceiveAd(this);
        }
    }

    /** Shows the loaded ad once; nothing when none is loaded. */
    public void showAd() {
        AdMode shown = loaded;
        loaded = null;
        if (shown == AdMode.REWARDED_VIDEO && videoListener != null) {
            videoListener.onVideoCompleted();
        }
    }
}
