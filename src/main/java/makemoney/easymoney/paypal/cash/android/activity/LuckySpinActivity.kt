/*
 * Runs a prize wheel screen. A tap on the spin button, when the device is online, either spins at
 * once or first checks a stored timestamp to see whether a two-hour wait has passed. A spin picks
 * a prize by weight, animates the wheel image onto that prize's segment, and when the animation
 * ends shows a win dialog whose button adds the prize's coins to the stored total. Two stored
 * string flags drive the cycle: one alternates between spins that end with a rewarded video and
 * spins that start the wait, and the other marks a pending wait alongside the time it began. All
 * coin totals and flags go through PrefsHelper, so the coin label is reloaded on resume and after
 * each award.
 */
package makemoney.easymoney.paypal.cash.android.activity

import android.app.AlarmManager
import android.app.Dialog
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.Window
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.startapp.android.publish.adsCommon.Ad
import com.startapp.android.publish.adsCommon.StartAppAd
import com.startapp.android.publish.adsCommon.VideoListener
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Random

import makemoney.easymoney.paypal.cash.android.R
import makemoney.easymoney.paypal.cash.android.receiver.LuckySpinReceiver

import unnamed.LuckyConfig
import unnamed.NetworkUtil
import unnamed.PrefsHelper
import unnamed.ProgressDialog
import unnamed.SpinAlarmScheduler
import unnamed.WheelSegment

class LuckySpinActivity : AppCompatActivity() {

    lateinit var context: Context
    @BindView(R.id.lv_app_back) lateinit var lv_app_back: LinearLayout
    @BindView(R.id.tv_spin) lateinit var tv_spin: TextView
    @BindView(R.id.iv_spin) lateinit var iv_spin: ImageView
    @BindView(R.id.tv_app_coin) lateinit var tv_app_coin: TextView
    @BindView(R.id.tv_app_title) lateinit var tv_app_title: TextView

    /**
     * Angle the wheel was left at after the last spin, reduced modulo 360 in spinWheel, so each
     * new animation starts where the previous one stopped; fill-after keeps the image at that
     * angle between spins.
     */
    private var lastRotation: Float = 0f
    private val random = Random()

    companion object {
        // Shared by every instance of this activity. The prize list is copied once from
        // WheelSegment.buildSegments().
        private var currentPrize: WheelSegment? = null
        private val prizes = ArrayList(WheelSegment.buildSegments())
    }

    /**
     * Reassigned by each dialog builder, and each done listener dismisses whichever dialog is
     * current in this field.
     */
    lateinit var spinDialog: Dialog
    lateinit var descView: TextView
    lateinit var doneView: TextView

    /**
     * Scratch values for the date arithmetic, overwritten by checkSpinAvailability,
     * showTimeLeftDialog and the win dialog's done button; nothing here carries over between calls
     * except through the stored strings.
     */
    lateinit var calendar: Calendar
    lateinit var dateFormat: SimpleDateFormat
    lateinit var laterTime: String
    lateinit var earlierTime: String
    lateinit var diffDateFormat: SimpleDateFormat
    lateinit var earlierDate: Date
    lateinit var laterDate: Date
    private var diffMillis: Long = 0
    private var elapsedHours: Long = 0
    private var elapsedMinutes: Long = 0
    private var elapsedSeconds: Long = 0


    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.luckyspinactivity)
        ButterKnife.bind(this)
        context = this
        tv_app_title.setText("Lucky Spin")

        // The !! throws if the helper returns null; a stored "1" means an earlier spin started a
        // wait, so opening the screen either unlocks and spins or shows the remaining time.
        val spinTime = PrefsHelper.loadString(context, LuckyConfig.spinTimeLeftKey, "")!!

        if (spinTime.equals("1", true)) {

            checkSpinAvailability()

        }

        // Called on every creation, whether or not a wait is pending.
        SpinAlarmScheduler.scheduleSpinAlarm(context)

    }

    @OnClick(R.id.lv_app_back, R.id.tv_spin)
    protected fun onClick(aView: View) {
        when (aView.getId()) {
            R.id.lv_app_back -> finish()
            R.id.tv_spin -> {
                if (NetworkUtil.isNetworkConnected(context)) {
                    val spinTime = PrefsHelper.loadString(context, LuckyConfig.spinTimeLeftKey, "")!!
                    // An empty flag means no wait is pending, so the wheel spins with no time
                    // check; any other value goes through the two-hour check.
                    if (spinTime.equals("", true)) {

                        spinWheel()


                    } else {

                        checkSpinAvailability()

                    }
                } else {
                    NetworkUtil.showNoInternetToast(context)
                }
            }
        }
    }

    private fun checkSpinAvailability() {
        calendar = Calendar.getInstance()
        dateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss")
        laterTime = dateFormat.format(calendar.time)
        // If no spin time was stored, the empty string fails to parse, the exception is caught
        // below, and neither a spin nor a dialog follows.
        earlierTime = PrefsHelper.loadString(context, LuckyConfig.spinTimeKey, "")!!

        diffDateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss")
        try {
            earlierDate = diffDateFormat.parse(earlierTime)
            laterDate = diffDateFormat.parse(laterTime)

            diffMillis = laterDate.time - earlierDate.time

            // Example: 5,025,000 ms elapsed gives 45 seconds, 23 minutes and 1 hour, which is
            // under the limit and leads to the wait dialog; hours are not wrapped, so whole days
            // count as hours.
            elapsedSeconds = diffMillis / 1000 % 60
            elapsedMinutes = diffMillis / (60 * 1000) % 60
            elapsedHours = diffMillis / (60 * 60 * 1000)

            // The wheel unlocks again two hours after the last spin
            if (elapsedHours >= 2) {
                // Both keys are cleared before spinning, so a later tap takes the direct-spin path
                // in onClick.
                PrefsHelper.saveString(context, LuckyConfig.spinTimeLeftKey, "")
                PrefsHelper.saveString(context, LuckyConfig.spinTimeKey, "")
                spinWheel()

            } else {


                showTimeLeftDialog(elapsedHours, elapsedMinutes, elapsedSeconds)

            }


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun spinWheel() {
        val chance = Math.random()
        // Math.random() is in [0, 1), and prizes[0] is the fallback if the running weights never
        // pass it. Example with weights 0.5, 0.3, 0.2 and chance 0.6: the first prize fails and
        // the cursor becomes 0.5, then the second wins because 0.6 < 0.8.
        currentPrize = prizes[0]
        var cursor = 0.0

        // Weighted pick: the first prize whose cumulative weight exceeds the random value
        for (prize in prizes) {
            if (chance < (cursor + prize.weight)) {
                currentPrize = prize
                break
            }
            cursor += prize.weight
        }

        // Three full turns, stopping on the chosen prize's segment
        val targetRotation =
            -(360 * prizes.indexOf(currentPrize) / prizes.size) + (360 * 3) - (360 / prizes.size)

        // Integer division is used here: with 8 prizes and index 1 the target is -45 + 1080 - 45 =
        // 990 degrees, and lastRotation becomes 990 % 360 = 270. The pivot is the image centre.
        val anim = RotateAnimation(
            lastRotation, targetRotation.toFloat(),
            RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f
        )

        anim.setFillEnabled(true)
        anim.setFillBefore(true)
        anim.setFillAfter(true)
        // nextInt(5000) yields 0 to 4999, so a spin lasts from 1,500 to 6,499 ms.
        anim.duration = (random.nextInt(5000) + 1500).toLong()
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                // The win dialog opens only after the animation ends, so currentPrize is already
                // set when the dialog reads its amount.
                showWinDialog()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        iv_spin.startAnimation(anim)

        lastRotation = targetRotation % 360f

    }


    private fun showWinDialog() {
        spinDialog = Dialog(context)
        spinDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        spinDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        spinDialog.setContentView(R.layout.luckyspin_win)
        // Not cancelable, so the done button is the only way out and every close goes through the
        // coin award below.
        spinDialog.setCancelable(false)
        descView = spinDialog.findViewById(R.id.tv_desc)
        descView.text = "You Have Earn + " + currentPrize!!.amount.toString() + " Coins"

        doneView = spinDialog.findViewById(R.id.tv_done)
        doneView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(aView: View) {

                val spinCount = PrefsHelper.loadString(context, LuckyConfig.spinLeftKey, "")!!

                // Every second spin starts the two-hour wait; the others show a rewarded video
                if (spinCount.equals("1", true)) {
                    // Any value other than "1", including the empty default, takes the else
                    // branch, which stores "1", so the flag alternates on every completed spin.
                    PrefsHelper.saveString(context, LuckyConfig.spinLeftKey, "0")

                    calendar = Calendar.getInstance()
                    dateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss")
                    laterTime = dateFormat.format(calendar.time)
                    PrefsHelper.saveString(context, LuckyConfig.spinTimeLeftKey, "1")
                    // The timestamp uses the same MM/dd/yyyy HH:mm:ss pattern that
                    // checkSpinAvailability parses, which is what lets the elapsed time be
                    // computed later.
                    PrefsHelper.saveString(context, LuckyConfig.spinTimeKey, laterTime)

                    val alarmManager = context.getSystemService(ALARM_SERVICE) as AlarmManager
                    val pendingIntent = PendingIntent.getBroadcast(context, 0, Intent(context, LuckySpinReceiver::class.java), 0)

                    // Registers a repeating RTC_WAKEUP broadcast to LuckySpinReceiver, starting
                    // now with a 1000 ms interval.
                    alarmManager.setRepeating(
                        AlarmManager.RTC_WAKEUP,
                        System.currentTimeMillis(),
                        1000,
                        pendingIntent
                    )

                    SpinAlarmScheduler.scheduleSpinAlarm(context)

                    spinDialog.dismiss()


                } else {

                    loadRewardAd()
                    PrefsHelper.saveString(context, LuckyConfig.spinLeftKey, "1")
                    spinDialog.dismiss()

                }

                // Runs after either branch, so the prize is added whether the spin ended with a
                // video or with the wait starting.
                addPrizeCoins()


            }
        })
        spinDialog.show()
    }

    private fun addPrizeCoins() {
        val coins = PrefsHelper.loadString(context, LuckyConfig.coinKey, "0")
        // Integer.parseInt throws NumberFormatException for a non-numeric stored value. Example: a
        // stored "120" and a 25-coin prize store "145".
        var totalCoins = Integer.parseInt(coins)

        totalCoins += (currentPrize!!.amount)

        PrefsHelper.saveString(context, LuckyConfig.coinKey, "" + totalCoins)

        // The label is refreshed from the stored value rather than from totalCoins.
        tv_app_coin.text = "" + PrefsHelper.loadString(context, LuckyConfig.coinKey, "0")!!

    }


    private fun loadRewardAd() {
        // The progress indicator stays up until the ad arrives, when it is shown at once, or fails
        // to load; both callbacks hide it.
        ProgressDialog.showProgress(context)
        val startAppAd = StartAppAd(context)

        startAppAd.setVideoListener(object : VideoListener {
            override fun onVideoCompleted() {
            }
        })

        startAppAd.loadAd(
            StartAppAd.AdMode.REWARDED_VIDEO,
            object : AdEventListener {
                override fun onReceiveAd(ad: Ad) {
                    startAppAd.showAd()
                    ProgressDialog.hideProgress()
                }

                override fun onFailedToReceiveAd(ad: Ad) {
                    ProgressDialog.hideProgress()
                }
            }
        )

    }

    private fun showTimeLeftDialog(hours: Long, minutes: Long, seconds: Long) {
        spinDialog = Dialog(context)
        spinDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        spinDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        spinDialog.setContentView(R.layout.luckyspin_time_left)
        spinDialog.setCancelable(false)
        doneView = spinDialog.findViewById(R.id.tv_done)
        descView = spinDialog.findViewById(R.id.tv_desc)

        // Remaining wait is two hours minus the time elapsed since the last spin
        laterTime = "02:00:00"
        // Example: 1 h 23 min 45 s elapsed gives "1:23:45". Both strings are parsed with HH:mm:ss
        // onto the same day, so 7,200,000 minus 5,025,000 is 2,175,000 ms, shown as 0 : 36 : 15.
        earlierTime = hours.toString() + ":" + minutes + ":" + seconds

        diffDateFormat = SimpleDateFormat("HH:mm:ss")
        try {
            earlierDate = diffDateFormat.parse(earlierTime)
            laterDate = diffDateFormat.parse(laterTime)

            diffMillis = laterDate.time - earlierDate.time

            val secondsLeft = diffMillis / 1000 % 60
            val minutesLeft = diffMillis / (60 * 1000) % 60
            val hoursLeft = diffMillis / (60 * 60 * 1000) % 24

            descView.text = "Sorry! try to some times" + "\n" + (hoursLeft.toString() + " : " + minutesLeft + " : " + secondsLeft)


        } catch (e: Exception) {
            // If parsing fails, the description keeps the layout's own text and the dialog is
            // still shown.
            e.printStackTrace()
        }


        doneView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(aView: View) {

                spinDialog.dismiss()

                // Closing this dialog also closes the activity, so a user who is still waiting
                // leaves the wheel screen.
                finish()

            }
        })
        spinDialog.show()
    }

    public override fun onResume() {
        super.onResume()

        // Reloaded on each resume, including right after onCreate, so the label matches the stored
        // total.
        tv_app_coin.text = "" + PrefsHelper.loadString(context, LuckyConfig.coinKey, "0")!!

    }

    public override fun onPause() {
        super.onPause()
    }

    public override fun onDestroy() {
        super.onDestroy()
    }
}
