/*
 * Holds fixed ad identifiers behind getters and keeps one shared StartAppAd used as an
 * interstitial. initInterstitial must run first: until then interstitial is null, and
 * loadInterstitial and showInterstitial do nothing through their safe calls. A later init replaces
 * the ad with a new one and drops whatever the previous one had loaded.
 */
package unnamed

import android.content.Context

import com.startapp.android.publish.adsCommon.StartAppAd

//------------------------------------
//-----------AD MANAGER---------------
//------------------------------------
object AdManager
{

    //-----------AD IDS (settings)--------------------
    private const val AD_APP_ID = "ca-app-pub-3940256099942544~3347511713"
    private const val START_APP_ID = "200000000"
    private const val BANNER_AD_UNIT_ID = "ca-app-pub-3940256099942544/6300978111"

    private var interstitial: StartAppAd? = null

    fun adAppId(): String = AD_APP_ID

    fun startAppId(): String = START_APP_ID

    fun bannerAdUnitId(): String = BANNER_AD_UNIT_ID

    //-----------------INTERSTITIAL-------------------
    fun initInterstitial(context: Context)
    {
        interstitial = StartAppAd(context)
    }

    fun loadInterstitial(context: Context)
    {
        // AUTOMATIC lets StartApp pick the ad type; no listener is passed, so load results go
        // unobserved.
        interstitial?.loadAd(StartAppAd.AdMode.AUTOMATIC, null)
    }

    fun showInterstitial(context: Context)
    {
        interstitial?.showAd()
    }

}
