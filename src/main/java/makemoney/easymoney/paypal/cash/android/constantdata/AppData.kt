package makemoney.easymoney.paypal.cash.android.constantdata

import android.app.Application

import com.startapp.android.publish.adsCommon.StartAppSDK

import unnamed.AdsInitializer
import unnamed.AdManager

class AppData : Application() {

    override fun onCreate() {
        super.onCreate()

        // Runs once per process before any activity, so ad SDKs are initialized before
        // SpleshActivity calls AdManager.initInterstitial.
        AdsInitializer.initialize(this, AdManager.adAppId());

        StartAppSDK.init(this, "" + AdManager.startAppId(), true);
    }
}
