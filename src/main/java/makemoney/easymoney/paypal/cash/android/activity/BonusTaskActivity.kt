/*
 * Runs a once-a-day coin bonus: tapping the bonus button credits a randomly chosen amount, then
 * blocks another claim until 24 hours have passed. State lives in PrefsHelper under three keys: a
 * "1"/empty flag saying a claim is pending, the formatted time of the last claim, and the coin
 * balance, all stored as strings. onCreate and onClick route into checkBonusTimer, which either
 * resets the keys and opens the win dialog or opens the time-left dialog. Confirming the win
 * dialog writes the keys, credits coins and sets a one-shot alarm for BonusTaskReceiver a day
 * later.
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
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Random

import makemoney.easymoney.paypal.cash.android.R
import makemoney.easymoney.paypal.cash.android.receiver.BonusTaskReceiver

import unnamed.AdManager
import unnamed.LuckyConfig
import unnamed.NetworkUtil
import unnamed.PrefsHelper

class BonusTaskActivity : AppCompatActivity() {

    /**
     * Chosen once per activity instance in onCreate, so the win dialog's text and the amount
     * credited on Done are always the same number.
     */
    private var rewardCoins: Int = 0
    private val luckyCoinsList = ArrayList<Int>()
    lateinit var random: Random
    lateinit var bonusTaskDialog: Dialog
    lateinit var tvDesc: TextView
    lateinit var tvDone: TextView
    /**
     * Scratch fields shared by checkBonusTimer and showTimeLeftDialog: the first fills them with
     * elapsed time, the second overwrites them with time remaining.
     */
    private var diffMillis: Long = 0
    private var diffSeconds: Long = 0
    private var diffMinutes: Long = 0
    private var diffHours: Long = 0
    private var diffDays: Long = 0

    /**
     * Reused as scratch by several methods; each method reassigns them before reading, so no value
     * carries between calls.
     */
    internal lateinit var luckyCalendar: Calendar
    internal lateinit var luckySimpleDateFormat: SimpleDateFormat
    internal lateinit var luckyLaterTime: String
    internal lateinit var luckyEarlierTime: String
    internal lateinit var luckyDiffDateFormat: SimpleDateFormat
    internal lateinit var luckyEarlierDate: Date
    internal lateinit var luckyLaterDate: Date


    @BindView(R.id.lv_app_back)
    lateinit var lv_app_back: LinearLayout
    @BindView(R.id.tv_app_title)
    lateinit var tv_app_title: TextView
    @BindView(R.id.tv_daily_bonus)
    lateinit var tv_daily_bonus: TextView
    @BindView(R.id.tv_app_coin)
    lateinit var tv_app_coin: TextView
    @BindView(R.id.adview_banner)
    lateinit var adview_banner: RelativeLayout
    lateinit var adView: AdView
    internal lateinit var context: Context

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.bonustaskactivity)
        ButterKnife.bind(this)
        context = this
        tv_app_title.text = "Daily Bonus"

        adView = AdView(context)
        adView.setAdSize(AdSize.SMART_BANNER)
        adView.adUnitId = AdManager.bannerAdUnitId()
        adview_banner.addView(adView)
        val adRequest = AdRequest.Builder().build()

        adView.loadAd(adRequest)

        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {}

            // Hiding the container keeps an empty banner slot from taking layout space when no ad
            // arrives.
            override fun onAdFailedToLoad(errorCode: Int) {
                adview_banner.visibility = View.GONE

            }

            override fun onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }

            override fun onAdLeftApplication() {
                // Code to be executed when the user has left the app.
            }

            override fun onAdClosed() {
                // Code to be executed when when the user is about to return
                // to the app after tapping on an ad.
            }
        }

        AdManager.initInterstitial(context)
        AdManager.loadInterstitial(context)


        luckyCoinsList.add(10)
        luckyCoinsList.add(20)
        luckyCoinsList.add(30)
        luckyCoinsList.add(40)
        luckyCoinsList.add(100)
        luckyCoinsList.add(150)
        luckyCoinsList.add(200)

        random = Random()
        // nextInt(size) returns an index from 0 to 6, so each of the seven amounts has a 1 in 7
        // chance, from 10 to 200 coins.
        rewardCoins = luckyCoinsList[random.nextInt(luckyCoinsList.size)]


        // A "1" flag means a claim was made and has not been reset, so opening the screen goes
        // straight to the timer check, which either re-grants the bonus or shows the wait.
        var time_left = PrefsHelper.loadString(context, LuckyConfig.bonusTaskTimeLeftKey, "")

        if (time_left!!.equals("1", ignoreCase = true)) {
            checkBonusTimer()
        }
    }

    @OnClick(R.id.lv_app_back, R.id.tv_daily_bonus)
    protected fun onClick(aView: View) {
        when (aView.id) {

            R.id.lv_app_back -> finish()

            // Claims go ahead only with a network connection. An empty flag means nothing is
            // pending, so the win dialog opens directly.
            R.id.tv_daily_bonus -> if (NetworkUtil.isNetworkConnected(context)) {
                val time = PrefsHelper.loadString(context, LuckyConfig.bonusTaskTimeLeftKey, "")
                if (time!!.equals("", ignoreCase = true)) {
                    showWinDialog()
                } else {
                    checkBonusTimer()
                }
            } else {
                NetworkUtil.showNoInternetToast(context)
            }
            else -> {
            }
        }
    }

    /**
     * Compares the stored claim time with now, both in the same pattern, and splits the gap into
     * days, hours, minutes and seconds. Example: a gap of 90,061,000 ms gives 1 day, 1 hour, 1
     * minute and 1 second, so the bonus is granted again.
     */
    private fun checkBonusTimer() {

        luckyCalendar = Calendar.getInstance()
        luckySimpleDateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss")
        luckyLaterTime = luckySimpleDateFormat.format(luckyCalendar.time)

        luckyEarlierTime = PrefsHelper.loadString(context, LuckyConfig.bonusTaskTimeKey, "")!!
        luckyDiffDateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss")
        try {
            luckyEarlierDate = luckyDiffDateFormat.parse(luckyEarlierTime)
            luckyLaterDate = luckyDiffDateFormat.parse(luckyLaterTime)

            diffMillis = luckyLaterDate.time - luckyEarlierDate.time
            diffSeconds = diffMillis / 1000 % 60
            diffMinutes = diffMillis / (60 * 1000) % 60
            diffHours = diffMillis / (60 * 60 * 1000) % 24
            diffDays = diffMillis / (24 * 60 * 60 * 1000)

            // Any gap of at least 24 hours counts. Clearing both keys returns to the unclaimed
            // state, and Done in the win dialog then writes them again.
            if (diffDays >= 1) {

                PrefsHelper.saveString(context, LuckyConfig.bonusTaskTimeLeftKey, "")

                PrefsHelper.saveString(context, LuckyConfig.bonusTaskTimeKey, "")

                showWinDialog()
            } else {
                showTimeLeftDialog(diffHours, diffMinutes, diffSeconds)
            }

        } catch (e: Exception) {
            // If the stored time fails to parse, for example when it is empty, the exception is
            // printed and no dialog appears.
            e.printStackTrace()
        }
    }

    /**
     * Works out the time left as 24:00:00 minus the elapsed hours, minutes and seconds, parsing
     * both as times of day. Lenient SimpleDateFormat reads "24:00:00" as the next midnight, so the
     * difference is a full day less the elapsed time. Example: 5:30:0 elapsed gives 18 : 30 : 0.
     */
    private fun showTimeLeftDialog(aHoursLeft: Long, aMinutesLeft: Long, aSecondsLeft: Long) {

        bonusTaskDialog = Dialog(context)
        bonusTaskDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        bonusTaskDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        bonusTaskDialog.setContentView(R.layout.bonustaskactivity_time_left)
        bonusTaskDialog.setCancelable(false)
        tvDesc = bonusTaskDialog.findViewById(R.id.tv_desc) as TextView

        luckyLaterTime = "24:00:00"

        luckyEarlierTime = aHoursLeft.toString() + ":" + aMinutesLeft + ":" + aSecondsLeft
        luckyDiffDateFormat = SimpleDateFormat("HH:mm:ss")
        try {

            luckyEarlierDate = luckyDiffDateFormat.parse(luckyEarlierTime)
            luckyLaterDate = luckyDiffDateFormat.parse(luckyLaterTime)

            diffMillis = luckyLaterDate.time - luckyEarlierDate.time
            diffSeconds = diffMillis / 1000 % 60
            diffMinutes = diffMillis / (60 * 1000) % 60
            diffHours = diffMillis / (60 * 60 * 1000) % 24

            // Fields are not zero-padded, so one minute and five seconds left reads "0 : 1 : 5".
            tvDesc.text = "Try to next daily bonus after\n" + diffHours + " : " + diffMinutes + " : " + diffSeconds
        } catch (e: Exception) {
            e.printStackTrace()
        }

        tvDone = bonusTaskDialog.findViewById(R.id.tv_done) as TextView
        tvDone.setOnClickListener {
            bonusTaskDialog.dismiss()
            // Done closes the whole activity, not just the dialog.
            finish()
        }

        bonusTaskDialog.show()

    }

    private fun showWinDialog() {
        bonusTaskDialog = Dialog(context)
        bonusTaskDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        bonusTaskDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        bonusTaskDialog.setContentView(R.layout.bonustaskactivity_win)
        bonusTaskDialog.setCancelable(false)
        tvDesc = bonusTaskDialog.findViewById(R.id.tv_desc) as TextView

        tvDesc.text = "You have earn " + rewardCoins + " Coins"

        tvDone = bonusTaskDialog.findViewById(R.id.tv_done) as TextView
        tvDone.setOnClickListener {
            bonusTaskDialog.dismiss()

            // The claim time is taken when Done is tapped, not when the dialog opens, so the
            // 24-hour window starts at confirmation.
            luckyCalendar = Calendar.getInstance()
            luckySimpleDateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss")
            luckyLaterTime = luckySimpleDateFormat.format(luckyCalendar.time)

            PrefsHelper.saveString(context, LuckyConfig.bonusTaskTimeLeftKey, "1")
            PrefsHelper.saveString(context, LuckyConfig.bonusTaskTimeKey, luckyLaterTime)

            // The balance is kept as a decimal string: parse it, add the reward, save it back,
            // then reread it for the header.
            var coins = Integer.parseInt(PrefsHelper.loadString(context, LuckyConfig.coinKey, "0"))
            coins = coins + rewardCoins
            PrefsHelper.saveString(context, LuckyConfig.coinKey, "" + coins)
            tv_app_coin.text = "" + PrefsHelper.loadString(context, LuckyConfig.coinKey, "0")!!

            // Enables the BonusTaskReceiver component before the alarm is set. DONT_KILL_APP keeps
            // the running process from being stopped by the change.
            context.packageManager.setComponentEnabledSetting(ComponentName(context, BonusTaskReceiver::class.java), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)


            // Set the alarm here: once, when the day is over.

            val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val alarmIntent = Intent(applicationContext, BonusTaskReceiver::class.java)
            // Request code 0 with no flags returns a matching PendingIntent on every claim, so
            // AlarmManager.set replaces any earlier alarm for it instead of adding another.
            val pendingIntent = PendingIntent.getBroadcast(applicationContext, 0, alarmIntent, 0)
            // RTC_WAKEUP uses wall-clock time and can wake the device. The broadcast is due one
            // day after the tap.
            alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + AlarmManager.INTERVAL_DAY,
                    pendingIntent)



        }



        bonusTaskDialog.show()
    }

    override fun onResume() {
        super.onResume()
        // Rereads the balance on every return to the screen, so coins credited while away show up.
        tv_app_coin.text = "" + PrefsHelper.loadString(context, LuckyConfig.coinKey, "0")!!
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        // The banner is destroyed before super.onDestroy so the ad view releases its resources
        // while the activity still exists.
        adView.destroy()
        super.onDestroy()
    }


}
