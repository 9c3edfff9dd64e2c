/*
 * Shows an invite screen where the user can copy or share a fixed invitation text, see the stored
 * coin balance, and view a banner ad. onCreate binds the views, builds the banner inside the
 * adview_banner container, starts an interstitial through AdManager, and composes shareMessage,
 * which both click actions later read. onResume reloads the coin count from PrefsHelper each time
 * the screen returns, and onDestroy releases the banner.
 */
package makemoney.easymoney.paypal.cash.android.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

import makemoney.easymoney.paypal.cash.android.R

import unnamed.AdManager
import unnamed.CustomToast
import unnamed.LuckyConfig
import unnamed.PrefsHelper

class InviteFriendsActivity : AppCompatActivity() {

    lateinit var context: Context
    lateinit var shareMessage: String
    @BindView(R.id.lv_app_back)  lateinit var lv_app_back: LinearLayout
    @BindView(R.id.tv_app_title) lateinit var tv_app_title: TextView
    @BindView(R.id.tv_invite_code) lateinit var tv_invite_code: TextView
    @BindView(R.id.tv_app_coin) lateinit var tv_app_coin: TextView
    @BindView(R.id.iv_copy_invite_code) lateinit var iv_copy_invite_code: ImageView
    @BindView(R.id.tv_invite_friends) lateinit var tv_invite_friends: TextView
    @BindView(R.id.adview_banner)  lateinit var adview_banner: RelativeLayout
    /**
     * Built in code rather than bound, so it has to be added to adview_banner by hand before it
     * can show.
     */
    lateinit var adView: AdView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.invitefriendsactivity)
        // Must come after setContentView, since ButterKnife looks the ids up in the inflated
        // layout.
        ButterKnife.bind(this)
        context = this@InviteFriendsActivity

        // set data
        tv_app_title.setText("Invite Friends")

        adView = AdView(context)
        adView.setAdSize(AdSize.SMART_BANNER)
        adView.setAdUnitId(AdManager.bannerAdUnitId())
        adview_banner.addView(adView)
        val adRequest = AdRequest.Builder().build()
        // load the banner with the built request
        adView.loadAd(adRequest)
        adView.setAdListener(object : AdListener() {
            override fun onAdClosed() {
            }

            // Only a load failure is handled: the whole container is hidden so no empty strip is
            // left where the banner would be.
            override fun onAdFailedToLoad(errorCode: Int) {
                adview_banner.setVisibility(View.GONE)
            }

            override fun onAdLeftApplication() {
            }

            override fun onAdOpened() {
            }

            override fun onAdLoaded() {
            }
        })

        AdManager.initInterstitial(context)
        AdManager.loadInterstitial(context)

        // Share Message
        shareMessage = resources.getString(R.string.app_name) + "\nEnter this Invitation Code \"PSas23C\" Our Best Online Make Easy Money - Paypal Cash Application for Android.You win #Paypal and more gift cards just Install application within using this invite code get 300 Bonus Coins.\nGet it here:-\n\n https://play.google.com/store/apps/details?id=" + packageName
    }

    /**
     * One handler serves all three ids and picks the action from the clicked view's id.
     */
    @OnClick(R.id.lv_app_back, R.id.iv_copy_invite_code, R.id.tv_invite_friends)
    protected fun onClick(aView: View) {
        when (aView.id) {
            R.id.lv_app_back -> {
                finish()
            }
            R.id.iv_copy_invite_code -> {
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

                // The clip holds the whole share message, not only the code; the first argument is
                // just the clip's label.
                val clip = ClipData.newPlainText("Copy Invite Code Successfully", shareMessage)
                clipboard.primaryClip = clip
                CustomToast.makeToast(context, "Copy Invite Code Successfully", 5000, CustomToast.successType, true).show()
            }
            R.id.tv_invite_friends -> {
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.app_name))
                intent.putExtra(Intent.EXTRA_TEXT, shareMessage)
                // createChooser makes the system show the app picker every time, with the app name
                // as its title.
                startActivity(Intent.createChooser(intent, resources.getString(R.string.app_name)))
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Coins are kept as a string, with "0" when nothing is stored; reading it in onResume
        // shows changes made on other screens on return.
        val coin = PrefsHelper.loadString(context, LuckyConfig.coinKey, "0")
        tv_app_coin.setText("" + coin!!)

    }

    public override fun onPause() {
        super.onPause()

    }

    public override fun onDestroy() {
        // The banner is destroyed before the superclass call, while the view still exists.
        adView.destroy()
        super.onDestroy()

    }
}
