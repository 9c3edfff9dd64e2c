// Stand-in for AdMob's banner view (an ad service, not rebuilt): it holds its settings and shows nothing.
// Like the real banner it is a ViewGroup for the ad it loads, so with no ad in it, it takes no room.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        // A second call just replaces the size in this stub, whereas AdMob's AdView throws
        // IllegalStateException once a size is set.
        this.adSize = adSize;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** No ad server here: the banner stays empty and no callback comes. */
    public void loadAd(AdRequest request) {
    }

    /** Ends the banner: with no ad loaded, only the listener, which holds the screen, is let go. */
    public void destroy() {
        adListener = null;
    }
}
