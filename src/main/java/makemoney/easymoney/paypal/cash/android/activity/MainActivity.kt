/*
 * Shows the home screen of coin-earning tasks and the current coin balance. On creation it shows a
 * StartApp splash ad, inflates the layout and binds views with ButterKnife. Each resume reloads
 * the balance, which is stored as a string preference. One ButterKnife click handler routes all
 * ten tappable views. Each branch first checks connectivity and shows a no-internet toast when
 * offline; online, it opens a task activity, shows an "unavailable" toast, or opens the Play Store
 * page.
 */
package makemoney.easymoney.paypal.cash.android.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.startapp.android.publish.ads.splash.SplashConfig
import com.startapp.android.publish.adsCommon.StartAppAd

import makemoney.easymoney.paypal.cash.android.R

import unnamed.CustomToast
import unnamed.LuckyConfig
import unnamed.NetworkUtil
import unnamed.PrefsHelper

class MainActivity : AppCompatActivity() {
    /**
     * Views bound by ButterKnife.bind in onCreate; as lateinit fields they throw if read before
     * that call.
     */
    @BindView(R.id.tv_app_coin)
    lateinit var tv_app_coin: TextView
    @BindView(R.id.lv_lucky_spin)
    lateinit var lv_lucky_spin: LinearLayout
    @BindView(R.id.iv_great_video)
    lateinit var iv_great_video: ImageView
    @BindView(R.id.iv_redeem_money)
    lateinit var iv_redeem_money: ImageView
    @BindView(R.id.lv_epic_video)
    lateinit var lv_epic_video: LinearLayout
    @BindView(R.id.lv_profile_task)
    lateinit var lv_profile_task: LinearLayout
    @BindView(R.id.lv_app_of_theday)
    lateinit var lv_app_of_theday: LinearLayout
    @BindView(R.id.lv_invite_friends)
    lateinit var lv_invite_friends: LinearLayout
    @BindView(R.id.iv_special_offer)
    lateinit var iv_special_offer: ImageView
    @BindView(R.id.iv_rate_us)
    lateinit var iv_rate_us: ImageView
    @BindView(R.id.iv_bonus_task)
    lateinit var iv_bonus_task: ImageView

    /**
     * Set to this activity in onCreate and read by onClick and onResume, which the lifecycle only
     * runs after onCreate.
     */
    lateinit var context:Context
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starapp Splash

        StartAppAd.showSplash(this, savedInstanceState, SplashConfig().setTheme(SplashConfig.Theme.OCEAN).setAppName(resources.getString(R.string.app_name)).setLogo(R.drawable.ic_launcher).setOrientation(SplashConfig.Orientation.PORTRAIT))

        // The layout must be inflated before ButterKnife.bind, because binding looks up each
        // annotated id in it.
        setContentView(R.layout.activity_main)
        ButterKnife.bind(this)
        context = this
    }

    /**
     * Every id listed here needs a matching branch in the when below. A listed id without a branch
     * does nothing, and a branch whose id is not listed is never reached.
     */
    @OnClick(R.id.lv_lucky_spin,R.id.iv_great_video, R.id.iv_redeem_money, R.id.lv_epic_video, R.id.lv_profile_task, R.id.lv_app_of_theday,
    R.id.lv_invite_friends,R.id.iv_special_offer,R.id.iv_rate_us,R.id.iv_bonus_task)

    protected fun onClick(aView: View) {
        when (aView.getId()) {

            // Connectivity is checked at tap time, so going offline or online between taps changes
            // what the next tap does.
            R.id.lv_lucky_spin -> if (NetworkUtil.isNetworkConnected(context)) {
                startActivity(Intent(context, LuckySpinActivity::class.java))
            } else {
                NetworkUtil.showNoInternetToast(context)
            }

            R.id.iv_great_video -> if (NetworkUtil.isNetworkConnected(context)) {
                startActivity(Intent(context, GreatVideoActivity::class.java))
            } else {
                NetworkUtil.showNoInternetToast(context)
            }

            R.id.iv_redeem_money -> if (NetworkUtil.isNetworkConnected(context)) {
                startActivity(Intent(context, SelectRedeemMoneyActivity::class.java))
            } else {
                NetworkUtil.showNoInternetToast(context)
            }

            R.id.lv_epic_video -> if (NetworkUtil.isNetworkConnected(context)) {
                startActivity(Intent(context, EpicVideoActivity::class.java))
            } else {
                NetworkUtil.showNoInternetToast(context)
            }

            R.id.lv_profile_task -> if (NetworkUtil.isNetworkConnected(context)) {
                startActivity(Intent(context, ProfileActivity::class.java))
            } else {
                NetworkUtil.showNoInternetToast(context)
            }

            // Even online, this entry opens no screen; it only shows an error-styled toast with
            // duration 5000.
            R.id.lv_app_of_theday -> if (NetworkUtil.isNetworkConnected(context)) {

                CustomToast.makeToast(context, "Today app offer not available. please try to next day", 5000, CustomToast.errorType, true).show()

            } else {
                NetworkUtil.showNoInternetToast(context)
            }

            R.id.lv_invite_friends -> if (NetworkUtil.isNetworkConnected(context)) {
                startActivity(Intent(context, InviteFriendsActivity::class.java))
            } else {
                NetworkUtil.showNoInternetToast(context)
            }

            // Like the app-of-the-day entry, this only shows an error toast when online.
            R.id.iv_special_offer -> if (NetworkUtil.isNetworkConnected(context)) {
                CustomToast.makeToast(context, "Offer not available right now.", 5000, CustomToast.errorType, true).show()
            } else {
                NetworkUtil.showNoInternetToast(context)
            }

            // Both paths build the same Play Store URL from this app's package name. If the plain
            // ACTION_VIEW start throws ActivityNotFoundException, it is retried wrapped in a
            // chooser.
            R.id.iv_rate_us -> if (NetworkUtil.isNetworkConnected(context)) {
                try {
                    val uri = Uri.parse("https://play.google.com/store/apps/details?id="+getPackageName())
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (e: android.content.ActivityNotFoundException) {
                    val uri = Uri.parse("https://play.google.com/store/apps/details?id="+getPackageName())
                    startActivity(Intent.createChooser(Intent(Intent.ACTION_VIEW, uri), null))
                }

            } else {
                NetworkUtil.showNoInternetToast(context)
            }

            R.id.iv_bonus_task -> if (NetworkUtil.isNetworkConnected(context)) {
                startActivity(Intent(context, BonusTaskActivity::class.java))
            } else {
                NetworkUtil.showNoInternetToast(context)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reading the balance in onResume rather than onCreate picks up spending done in other
        // screens, such as a redeem, when the user comes back. The preference defaults to "0" when
        // unset, and the "" + prefix makes the argument a String.
        tv_app_coin.setText("" + PrefsHelper.loadString(context, LuckyConfig.coinKey, "0")!!)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()

    }


}
