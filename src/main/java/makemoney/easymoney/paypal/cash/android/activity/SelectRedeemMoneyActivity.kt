/*
 * Lists gift-card amounts in a grid and spends the locally stored coin balance on the one tapped.
 * Two parallel LuckyConfig arrays, display labels and coin costs, feed the adapter, and a tapped
 * grid position indexes the cost array. A tap parses both the balance and the cost as integers. If
 * the balance covers the cost, it shows a success dialog and saves the reduced balance; otherwise
 * it shows a failure dialog and changes nothing. Both dialogs offer a button that restarts
 * MainActivity in a cleared task and one that opens the Play Store page. An AdMob banner loads
 * into a container that is hidden if loading fails.
 */
package makemoney.easymoney.paypal.cash.android.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.Window
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.OnItemClick

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

import makemoney.easymoney.paypal.cash.android.R
import makemoney.easymoney.paypal.cash.android.adapter.SelectRedeemMoneyAdapter

import unnamed.AdManager
import unnamed.LuckyConfig
import unnamed.PrefsHelper

class SelectRedeemMoneyActivity : AppCompatActivity() {

    /**
     * Bound by ButterKnife.bind in onCreate; the coin label is refreshed in onResume and after
     * each successful redeem.
     */
    @BindView(R.id.tv_app_coin)
    lateinit var tv_app_coin: TextView
    @BindView(R.id.tv_app_title)
    lateinit var tv_app_title: TextView
    @BindView(R.id.lv_app_back)
    lateinit var lv_app_back: LinearLayout
    @BindView(R.id.grid_select_redeem_money)
    lateinit var grid_select_redeem_money: GridView
    @BindView(R.id.adview_banner)
    lateinit var adview_banner: RelativeLayout

    lateinit var context: Context
    lateinit var adapter: SelectRedeemMoneyAdapter
    /**
     * Overwritten each time a result dialog is built, so its click listeners dismiss whichever
     * dialog was built last.
     */
    lateinit var giftcardRedeem: Dialog
    lateinit var tvDesc: TextView
    lateinit var tvMore: TextView
    lateinit var tvRateus: TextView
    /**
     * Created in onCreate and destroyed in onDestroy.
     */
    lateinit var adView: AdView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.selectredeemmoney)
        ButterKnife.bind(this)
        context = this
        tv_app_title.setText("Gift Card")
        // onItemClick indexes cashAmountValues by grid position, so the cost at each index must
        // belong to the item the adapter shows at that position.
        adapter = SelectRedeemMoneyAdapter(context, LuckyConfig.cashAmountLabels, LuckyConfig.cashAmountValues)

        grid_select_redeem_money.setAdapter(adapter)

        // Load Admob Banner
        adView = AdView(context)
        // The banner is sized and given its unit id, from AdManager, before it is added to the
        // container and loaded.
        adView.setAdSize(AdSize.SMART_BANNER)
        adView.setAdUnitId(AdManager.bannerAdUnitId())
        adview_banner.addView(adView)
        val newAdRequest = AdRequest.Builder().build()

        adView.loadAd(newAdRequest)
        // Only load failure is handled: the whole container is set to GONE so it takes no space;
        // the other callbacks do nothing.
        adView.setAdListener(object : AdListener() {

            // Hide the banner container when the ad fails to load
            override fun onAdFailedToLoad(i: Int) {
                adview_banner.setVisibility(View.GONE)

            }

            override fun onAdClosed() {

            }

            override fun onAdLeftApplication() {

            }

            override fun onAdOpened() {

            }

            override fun onAdLoaded() {

            }
        })

        AdManager.initInterstitial(context)
    }

    @OnClick(R.id.lv_app_back)
    protected fun onClick(aView: View) {
        when (aView.getId()) {

            // Finishing returns to the activity that started this one.
            R.id.lv_app_back -> this@SelectRedeemMoneyActivity.finish()

        }

    }


    @OnItemClick(R.id.grid_select_redeem_money)
    protected fun onItemClick(position: Int) {
        // parseInt throws NumberFormatException if the stored balance or cost string is not a
        // plain integer; an unset balance reads as "0".
        val TotalCoins = Integer.parseInt(PrefsHelper.loadString(context, LuckyConfig.coinKey, "0"))
        val CashValue = Integer.parseInt(LuckyConfig.cashAmountValues[position])
        // An equal balance is enough. For example, a balance of 1200 with a cost of 1000 succeeds
        // and saves 200, while a balance of 900 fails and is left unchanged.
        if (TotalCoins >= CashValue) {
            // The success dialog shows fixed text, so opening it before the balance is saved does
            // not affect what it displays.
            showRedeemSuccess()

            val reductionCoins = TotalCoins - CashValue
            PrefsHelper.saveString(context, LuckyConfig.coinKey, "" + reductionCoins)
            // The label is reloaded from the preference just written, so it shows the stored
            // value.
            tv_app_coin.setText("" + PrefsHelper.loadString(context, LuckyConfig.coinKey, "0")!!)

        } else {

            showRedeemFailed()
        }

    }

    private fun showRedeemSuccess() {
        // A new dialog is built on every successful redeem.
        giftcardRedeem = Dialog(context)
        giftcardRedeem.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A transparent window background lets only the inflated layout's own drawing show.
        giftcardRedeem.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        giftcardRedeem.setContentView(R.layout.request_sucess)
        // The lookup runs on the dialog after setContentView; the cast throws if the layout lacks
        // this id.
        tvDesc = giftcardRedeem.findViewById<View>(R.id.tv_request_success_desc) as TextView
        tvDesc.setText("Thank You, Your Requested Gift Card was successfully generated. your gift card will send your registered email address after 5 to 6 working days.")
        tvMore = giftcardRedeem.findViewById<View>(R.id.tv_request_success_more_coins) as TextView
        tvMore.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                giftcardRedeem.dismiss()

                val intent = Intent(context, MainActivity::class.java)
                // setFlags then replaces every flag, CLEAR_TOP included, so the intent carries
                // only NEW_TASK | CLEAR_TASK. This wipes the task and starts a fresh MainActivity
                // as its root.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent)
                // This activity is also finished explicitly.
                finish()


            }

        })
        tvRateus = giftcardRedeem.findViewById<View>(R.id.tv_request_success_rateus) as TextView
        tvRateus.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                giftcardRedeem.dismiss()

                // Same as the home screen's rate action: if no app handles the store link, the
                // start is retried through a chooser.
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())))

                } catch (e: android.content.ActivityNotFoundException) {
                    startActivity(Intent.createChooser(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())), null))
                }

            }

        })
        giftcardRedeem.show()
    }

    private fun showRedeemFailed() {
        // Mirrors showRedeemSuccess with the failure layout and its ids; no coins are changed on
        // this path.
        giftcardRedeem = Dialog(context)
        giftcardRedeem.requestWindowFeature(Window.FEATURE_NO_TITLE)
        giftcardRedeem.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        giftcardRedeem.setContentView(R.layout.request_failed)
        tvDesc = giftcardRedeem.findViewById<View>(R.id.tv_request_failed_desc) as TextView
        tvDesc.setText("You don't have enough coins to get this card at the moment. Required a little bit more efforts and you will get it.")
        tvMore = giftcardRedeem.findViewById<View>(R.id.tv_request_failed_more_coins) as TextView
        tvMore.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                giftcardRedeem.dismiss()

                val intent = Intent(context, MainActivity::class.java)
                // As in the success dialog, the later setFlags leaves only NEW_TASK | CLEAR_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent)
                finish()


            }

        })
        tvRateus = giftcardRedeem.findViewById<View>(R.id.tv_request_failed_rateus) as TextView
        tvRateus.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                giftcardRedeem.dismiss()

                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())))

                } catch (e: android.content.ActivityNotFoundException) {
                    startActivity(Intent.createChooser(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())), null))
                }

            }

        })
        giftcardRedeem.show()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the balance when returning from other screens that may have changed it.
        tv_app_coin.setText("" + PrefsHelper.loadString(context, LuckyConfig.coinKey, "0")!!)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        // The banner is destroyed before the superclass tears down the activity.
        adView.destroy()
        super.onDestroy()

    }

}
