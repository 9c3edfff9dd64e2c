package makemoney.easymoney.paypal.cash.android.constantdata

import android.app.Application

import com.startapp.android.publish.adsCommon.StartAppSDK

import unnamed.AdsInitializer
import unnamed.AdsManager

class AppData : Application() {

    override fun onCreate() {
        super.onCreate()

        // Runs once per process before any activity, so ad SDKs are initialized before
        // SpleshActivity calls AdsManager.setup.
        AdsInitializer.initialize(this, AdsManager.adAppId());

        StartAppSDK.init(this, "" + AdsManager.startAppId(), true);
    }
}
