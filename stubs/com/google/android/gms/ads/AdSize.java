// Stand-in for AdMob's banner sizes (an ad service, not rebuilt).
package com.google.android.gms.ads;

public final class AdSize {
    /**
     * Holds no width or height in this stub, unlike AdMob's SMART_BANNER, which sizes to the
     * screen width.
     */
    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
