// Stand-in for StartApp's rewarded video callback (an ad service, not rebuilt).
package com.startapp.android.publish.adsCommon;

public interface VideoListener {
    void onVideoCompleted();
}
