/*
 * Runs a screen where the user watches a rewarded video ad for coins, at most once per hour. A
 * preference flag and a saved timestamp carry state between launches. An empty flag lets the ad
 * play. A flag of "1" sends both onCreate and the button through checkRewardTimer, which either
 * clears both values and plays another ad or shows how much of the hour is left. Finishing the
 * video opens a dialog whose button credits coins, records the time and starts a repeating alarm
 * aimed at VideoReceiver.
 */
package makemoney.easymoney.paypal.cash.android.activity

import android.app.AlarmManager
import android.app.Dialog
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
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

import com.startapp.android.publish.adsCommon.Ad
import com.startapp.android.publish.adsCommon.StartAppAd
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import makemoney.easymoney.paypal.cash.android.R
import makemoney.easymoney.paypal.cash.android.receiver.VideoReceiver

import unnamed.AppStateUpdater
import unnamed.LuckyConfig
import unnamed.NetworkUtil
import unnamed.PrefsHelper
import unnamed.ProgressDialog

class GreatVideoActivity : AppCompatActivity() {

    @BindView(R.id.lv_app_back)
    lateinit var lv_app_back: LinearLayout
    @BindView(R.id.tv_app_title)
    lateinit var tv_app_title: TextView
    @BindView(R.id.tv_app_coin)
    lateinit var tv_app_coin: TextView
    @BindView(R.id.tv_great_video)
    lateinit var tv_great_video: TextView

    lateinit var context: Context
    lateinit var dialog: Dialog
    lateinit var descView: TextView
    lateinit var doneView: TextView

    /**
     * Scratch values shared by checkRewardTimer and showTimeLeftDialog; every call overwrites
     * them, and days is written by both methods.
     */
    lateinit var calendar: Calendar
    lateinit var dateFormat: SimpleDateFormat
    lateinit var laterTime: String
    lateinit var earlierTime: String

    lateinit var earlierDate: Date
    lateinit var laterDate: Date
    lateinit var diffDateFormat: SimpleDateFormat
    /**
     * These start at zero, so a parse failure before any successful parse leaves them at zero.
     */
    private var timeDiff: Long = 0
    private var days: Long = 0
    private var hours: Long = 0
    private var minutes: Long = 0
    private var seconds: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.greatvideoactivity)
        ButterKnife.bind(this)
        context = this

        tv_app_title.text = "Great Video"
        AppStateUpdater.update(context)

        // The flag is "1" only after a reward was claimed, so reopening the screen during the wait
        // shows the wait at once.
        val videoKey = PrefsHelper.loadString(context, LuckyConfig.greatVideoTimeLeftKey, "")!!
        if (videoKey.equals("1", ignoreCase = true)) {
            checkRewardTimer()
        }
    }

    @OnClick(R.id.lv_app_back, R.id.tv_great_video)
    protected fun onClick(view: View) {
        when (view.id) {
            R.id.lv_app_back -> {
                finish()
            }
            R.id.tv_great_video -> {
                if (NetworkUtil.isNetworkConnected(context)) {
                    val videoKey = PrefsHelper.loadString(context, LuckyConfig.greatVideoTimeLeftKey, "")!!
                    // An empty flag means no wait is pending, so the ad loads directly.
                    if (videoKey.equals("", ignoreCase = true)) {
                        showRewardedAd()
                    } else {
                        checkRewardTimer()
                    }
                } else {
                    NetworkUtil.showNoInternetToast(context)
                }
            }
        }
    }

    private fun showRewardedAd() {
        // The progress indicator stays up until AdEventHandler hears back, whether the ad arrived
        // or failed.
        ProgressDialog.showProgress(context)
        val ad = StartAppAd(context)
        // The video was watched completely, so the user gets the reward
        ad.setVideoListener {
            showWinDialog()
        }
        // Loading is asynchronous; the handler shows the ad itself once it is received.
        ad.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, AdEventHandler(ad))
    }

    private fun showWinDialog() {
        dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.greatvideoactivity_win_coins)
        // Not cancelable, so the reward is only credited through the done button.
        dialog.setCancelable(false)
        doneView = dialog.findViewById(R.id.tv_done) as TextView
        doneView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                dialog.dismiss()

                calendar = Calendar.getInstance()
                // This pattern must match the one checkRewardTimer parses, or the saved time
                // cannot be read back.
                dateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss")
                laterTime = dateFormat.format(calendar.time)

                // Flag and timestamp are written together; checkRewardTimer reads the timestamp
                // whenever the flag is "1".
                PrefsHelper.saveString(context, LuckyConfig.greatVideoTimeLeftKey, "1")
                PrefsHelper.saveString(context, LuckyConfig.greatVideoTimeKey, laterTime)

                // Coins are stored as a string, so the total is parsed, increased by earnLimit and
                // written back; a stored "0" becomes earnLimit.
                val coins = Integer.parseInt(PrefsHelper.loadString(context, LuckyConfig.coinKey, "0")) + LuckyConfig.earnLimit
                PrefsHelper.saveString(context, LuckyConfig.coinKey, "" + coins)

                tv_app_coin.text = "" + PrefsHelper.loadString(context, LuckyConfig.coinKey, "0")!!

                //set alarm
                val pm = context.packageManager
                // The receiver component is enabled before the alarm so its broadcast can be
                // delivered; DONT_KILL_APP keeps the process running through the change.
                pm.setComponentEnabledSetting(ComponentName(context, VideoReceiver::class.java), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)
                val mgr = getSystemService(Context.ALARM_SERVICE) as AlarmManager
                val intentToFire = Intent(applicationContext, VideoReceiver::class.java)
                val pending = PendingIntent.getBroadcast(applicationContext, 0, intentToFire, 0)
                // The first alarm fires now and repeats every 1000 ms, waking the device, through
                // a broadcast PendingIntent with request code 0.
                mgr.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 1000, pending)

                AppStateUpdater.update(context)
            }
        })
        dialog.show()
    }

    // Time since the last reward decides between a new video and the wait dialog
    private fun checkRewardTimer() {
        calendar = Calendar.getInstance()
        dateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss")
        laterTime = dateFormat.format(calendar.time)
        earlierTime = PrefsHelper.loadString(context, LuckyConfig.greatVideoTimeKey, "")!!

        diffDateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss")
        try {
            earlierDate = diffDateFormat.parse(earlierTime)
            laterDate = diffDateFormat.parse(laterTime)
            // Example: saved 10:00:00, now 10:20:30 gives 1,230,000 ms, so seconds 30, minutes 20,
            // hours 0, days 0.
            timeDiff = laterDate.time - earlierDate.time

            seconds = (timeDiff / 1000) % 60
            minutes = (timeDiff / (60 * 1000) % 60)
            hours = (timeDiff / (60 * 60 * 1000) % 24)
            days = (timeDiff / (24 * 60 * 60 * 1000))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            // Any gap of one hour or more passes: 25 hours gives hours 1 and days 1, exactly 24
            // hours gives hours 0 but days 1; only a gap under an hour shows the wait.
            if (hours >= 1 || days >= 1) {
                // Clearing both values puts the next click back on the direct ad path.
                PrefsHelper.saveString(context, LuckyConfig.greatVideoTimeLeftKey, "")
                PrefsHelper.saveString(context, LuckyConfig.greatVideoTimeKey, "")
                showRewardedAd()
            } else {
                showTimeLeftDialog(hours, minutes, seconds)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun showTimeLeftDialog(lHours: Long, lMinutes: Long, lSeconds: Long) {
        var lHours = lHours
        var lMinutes = lMinutes
        var lSeconds = lSeconds
        dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.greatvideoactivity_time_left)
        dialog.setCancelable(false)
        descView = dialog.findViewById(R.id.tv_desc) as TextView

        // Remaining part of the one-hour wait
        laterTime = "01:00:00"
        // Elapsed time as text, e.g. "0:20:30"; subtracting it from one hour gives 39 min 30 s,
        // shown as "0 : 39 : 30".
        earlierTime = "" + lHours + ":" + lMinutes + ":" + lSeconds
        diffDateFormat = SimpleDateFormat("HH:mm:ss")
        try {
            earlierDate = diffDateFormat.parse(earlierTime)
            laterDate = diffDateFormat.parse(laterTime)
            // Both strings parse onto the same day in the same time zone, so their difference is
            // just the time-of-day gap.
            timeDiff = laterDate.time - earlierDate.time

            lSeconds = (timeDiff / 1000) % 60
            lMinutes = (timeDiff / (60 * 1000) % 60)
            lHours = (timeDiff / (60 * 60 * 1000) % 24)
            // days is computed here but not shown in the text.
            days = (timeDiff / (24 * 60 * 60 * 1000))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        descView.text = "Try to watch next video after\n$lHours : $lMinutes : $lSeconds"
        doneView = dialog.findViewById(R.id.tv_done) as TextView
        doneView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Closing the screen is the only exit from this dialog, since it is not
                // cancelable.
                finish()
                dialog.dismiss()
            }
        })
        dialog.show()
    }

    override fun onResume() {
        super.onResume()
        // Refreshed on every resume because the win dialog and other screens change the stored
        // coin count.
        tv_app_coin.text = "" + PrefsHelper.loadString(context, LuckyConfig.coinKey, "0")!!
    }

    public override fun onPause() {
        super.onPause()
    }

    public override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Keeps the ad it was built with, because showing needs that StartAppAd instance, not the Ad
     * passed to the callback.
     */
    internal class AdEventHandler(private val ad: StartAppAd) : AdEventListener {

        override fun onReceiveAd(ad: Ad) {
            // The ad is shown before the progress indicator is hidden; the video listener set
            // earlier then handles completion.
            this.ad.showAd()
            ProgressDialog.hideProgress()
        }

        override fun onFailedToReceiveAd(ad: Ad) {
            // On failure only the progress indicator is hidden; no reward or wait state changes.
            ProgressDialog.hideProgress()
        }
    }
}
