package makemoney.easymoney.paypal.cash.android.constantdata

import android.app.Application

import com.google.android.gms.ads.MobileAds
import com.startapp.android.publish.adsCommon.StartAppSDK

import unnamed.AdManager

class AppData : Application() {

    override fun onCreate() {
        super.onCreate()

        // Runs once per process before any activity, so ad SDKs are initialized before
        // SpleshActivity calls AdManager.initInterstitial.
        MobileAds.initialize(this, AdManager.adAppId());

        StartAppSDK.init(this, "" + AdManager.startAppId(), true);
    }
}
