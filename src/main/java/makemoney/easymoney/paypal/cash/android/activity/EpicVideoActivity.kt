/*
 * Shows a screen where a tap on the video tile, when the device is online, loads a rewarded video
 * ad. Once the ad's video listener fires, it opens a dialog that can't be cancelled and announces
 * LuckyConfig.earnStep coins. Only the dialog's Done button credits the coins: it reads the
 * balance stored under LuckyConfig.coinKey, adds earnStep, writes the sum back and refreshes the
 * header. onResume re-reads the same key, so the header also picks up changes made on other
 * screens. RewardsTest expects a balance of 10 to become 60 after one video.
 */
package makemoney.easymoney.paypal.cash.android.activity

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.startapp.android.publish.adsCommon.StartAppAd

import makemoney.easymoney.paypal.cash.android.R

import unnamed.LuckyConfig
import unnamed.NetworkUtil
import unnamed.PrefsHelper
import unnamed.ProgressDialog

class EpicVideoActivity : AppCompatActivity() {

    @BindView(R.id.lv_app_back)
    lateinit var lv_app_back: LinearLayout
    @BindView(R.id.tv_app_title)
    lateinit var tv_app_title: TextView
    @BindView(R.id.tv_app_coin)
    lateinit var tv_app_coin: TextView
    @BindView(R.id.tv_epic_video)
    lateinit var tv_epic_video: TextView

    /**
     * Set in onCreate and used by every later handler; clicks and onResume only run after
     * onCreate, so it is assigned before any use.
     */
    lateinit var context: Context
    /**
     * Replaced by a new Dialog on every reward, so only the latest dialog is held.
     */
    lateinit var dialog: Dialog
    lateinit var descView: TextView
    lateinit var doneView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, because Android only accepts window features before
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.epicvideoactivity)
        // Binds the annotated views and routes taps on the back row and the video tile to onClick;
        // it has to run after setContentView so that the views exist.
        ButterKnife.bind(this)
        context = this

        tv_app_title.text = "Epic Video"
    }

    @OnClick(R.id.lv_app_back, R.id.tv_epic_video)
    protected fun onClick(view: View) {
        when (view.id) {
            R.id.lv_app_back -> {
                finish()
            }
            R.id.tv_epic_video -> {
                // Offline, no ad is requested and no progress dialog is shown.
                if (NetworkUtil.isNetworkConnected(context)) {
                    showRewardedAd()
                } else {
                    NetworkUtil.showNoInternetToast(context)
                }
            }
        }
    }

    private fun showRewardedAd() {
        ProgressDialog.showProgress(context)
        val ad = StartAppAd(context)
        // The video was watched completely, so the user gets the reward
        ad.setVideoListener {
            showWinDialog()
        }
        ad.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, GreatVideoActivity.AdEventHandler(ad))
    }

    private fun showWinDialog() {
        dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.bonustaskactivity_win)
        // Back and outside taps can't close it, so Done is the only way out and the credit happens
        // once per dialog.
        dialog.setCancelable(false)
        descView = dialog.findViewById(R.id.tv_desc) as TextView
        descView.text = "You have earn " + LuckyConfig.earnStep + " Coins"
        doneView = dialog.findViewById(R.id.tv_done) as TextView
        doneView.setOnClickListener {
            dialog.dismiss()

            // A missing key reads as "0", so a first reward gives 0 + earnStep; a stored value
            // that isn't an integer makes parseInt throw.
            val coins = Integer.parseInt(PrefsHelper.loadString(context, LuckyConfig.coinKey, "0")) + LuckyConfig.earnStep
            PrefsHelper.saveString(context, LuckyConfig.coinKey, "" + coins)

            tv_app_coin.text = "" + PrefsHelper.loadString(context, LuckyConfig.coinKey, "0")!!
        }
        dialog.show()
    }

    override fun onResume() {
        super.onResume()
        tv_app_coin.text = "" + PrefsHelper.loadString(context, LuckyConfig.coinKey, "0")!!
    }
}
