// Stand-in for the start of the AdMob SDK (an ad service, not rebuilt).
package unnamed;

import android.content.Context;

public final class AdsInitializer {
    private AdsInitializer() {
    }

    public static void initialize(Context context, String appId) {
    }
}
