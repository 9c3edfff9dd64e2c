/*
 * Reminds the user about lucky spins once two hours have passed since a start time saved in
 * preferences. Each broadcast, from the repeating alarm or from device boot, enters onReceive.
 * After a boot it first rearms the alarm if the flag under spinTimeLeftKey is "1", then compares
 * the current time with the string saved under spinTimeKey. Both times use the MM/dd/yyyy HH:mm:ss
 * pattern. When the gap reaches two hours, the receiver empties its spin keys, disables itself,
 * cancels its alarm and posts a notification that opens MainActivity.
 */
package makemoney.easymoney.paypal.cash.android.receiver

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import android.support.v4.app.NotificationCompat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import makemoney.easymoney.paypal.cash.android.R
import makemoney.easymoney.paypal.cash.android.activity.MainActivity
import unnamed.LuckyConfig
import unnamed.PrefsHelper

class LuckySpinReceiver : BroadcastReceiver() {

    lateinit var intent: Intent
    lateinit var notificationManager: NotificationManager
    lateinit var builder: NotificationCompat.Builder
    lateinit var context: Context
    lateinit var alarmManager: AlarmManager
    lateinit var calendar: Calendar
    lateinit var dateFormat: SimpleDateFormat
    lateinit var currentTime: String
    lateinit var savedTime: String
    lateinit var diffDateFormat: SimpleDateFormat
    lateinit var savedDate: Date
    lateinit var currentDate: Date
    private var elapsedMillis: Long = 0
    private var elapsedHours: Long = 0


    /**
     * The boot check always runs before the time check, and the time check runs for every action.
     * A boot broadcast therefore both rearms the alarm and tests the gap at once.
     */
    override fun onReceive(context: Context, intent: Intent) {
        // Every helper below reads the context from this field rather than a parameter. Calling
        // any of them before this assignment would throw UninitializedPropertyAccessException.
        this.context = context

        checkBootCompleted(intent)

        checkTimeDifference()
    }

    private fun checkBootCompleted(intent: Intent) {
        try {
            if (intent.action == Intent.ACTION_BOOT_COMPLETED) {
                // A missing key returns the default empty string, which is not "1", so no alarm is
                // set. Any exception raised here is dropped by the surrounding catch.
                val booted = PrefsHelper.loadString(context, LuckyConfig.spinTimeLeftKey, "")!!
                if (booted.equals("1", ignoreCase = true)) {
                    scheduleAlarm()
                }
            }
        } catch (e: Exception) {

        }


    }

    private fun scheduleAlarm() {
        alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        intent = Intent(context, LuckySpinReceiver::class.java)
        // Request code 0 plus an Intent for this class with no extras is the same PendingIntent
        // identity that disableReceiver rebuilds. That match is what lets its cancel call find
        // this alarm.
        val pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0)
        // The first delivery is due at the current wall-clock time. RTC_WAKEUP wakes the device
        // for each repeat.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 1000, pendingIntent)
    }

    private fun checkTimeDifference() {
        calendar = Calendar.getInstance()
        dateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss")
        // The current time is formatted and then parsed back with the same pattern, which drops
        // milliseconds. Both dates are therefore compared at whole-second precision in the default
        // time zone.
        currentTime = dateFormat.format(calendar.time)
        savedTime = PrefsHelper.loadString(context, LuckyConfig.spinTimeKey, "")!!
        diffDateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss")

        try {
            // An empty or malformed saved time makes parse throw. The catch prints it, and nothing
            // is cleared or shown, so once the keys are cleared, later deliveries do nothing.
            savedDate = diffDateFormat.parse(savedTime)
            currentDate = diffDateFormat.parse(currentTime)
            // For example, a saved 10:00:00 and a current 12:00:05 on the same day give 7,205,000
            // ms.
            elapsedMillis = currentDate.time - savedDate.time
            // Whole hours. For example, 2 h 30 min is 9,000,000 ms, giving 2, while 25 h gives 25.
            // A negative gap stays below 2.
            elapsedHours = (elapsedMillis / (60 * 60 * 1000))


            if (elapsedHours >= 2) {
                // Clearing first means a later boot finds no "1" and does not rearm. Disabling
                // stops further alarm and boot deliveries to this receiver, and cancelling the
                // alarm stops its wakeups.
                clearPreferences()
                disableReceiver()
                showNotification()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Empties the boot flag, the saved start time and spinLeftKey, each to an empty string.
     */
    private fun clearPreferences() {
        PrefsHelper.saveString(context, LuckyConfig.spinTimeLeftKey, "")
        PrefsHelper.saveString(context, LuckyConfig.spinTimeKey, "")
        PrefsHelper.saveString(context, LuckyConfig.spinLeftKey, "")
    }

    private fun disableReceiver() {
        val receiver = ComponentName(context, LuckySpinReceiver::class.java)
        val pm = context.packageManager
        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP)
        (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(
                PendingIntent.getBroadcast(context, 0, Intent(context, LuckySpinReceiver::class.java), 0))
    }

    private fun showNotification() {
        intent = Intent(context, MainActivity::class.java)
        // Starting an activity from a non-Activity context, such as this receiver's, needs
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)

        builder = NotificationCompat.Builder(context)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("Lucky Spin")
                .setContentText("Hurry up !!! Now Collect again lucky spin Coins!!")
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)

        val displaySound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        builder.setSound(displaySound)
        // These builder sound and vibration settings take effect below Android O. From O on, the
        // channel's settings govern instead.
        builder.setVibrate(longArrayOf(1000, 1000))

        notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // This must follow the assignment above. createChannel uses notificationManager and sets
        // the channel id on builder, and that id has to be in place before build() runs on the
        // next line.
        createChannel()
        // The channel's id is the notification's too, so neither receiver's notification replaces
        // the other's.
        notificationManager.notify(channelId.toInt(), builder.build())
    }

    private fun createChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Re-creating a channel whose id already exists leaves its importance as the user or
            // system last set it. That is why this can run on every notification.
            val notificationChannel = NotificationChannel(channelId, "Lucky Spin", NotificationManager.IMPORTANCE_DEFAULT)
            notificationChannel.enableLights(true)
            notificationChannel.description = "Hurry up !!! Now Collect again lucky spin Coins!!"
            notificationChannel.lightColor = Color.RED
            notificationChannel.enableVibration(true)
            // Values alternate between pause and vibrate durations in milliseconds, beginning with
            // a 100 ms pause.
            notificationChannel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)

            assert(notificationManager != null)
            builder.setChannelId(channelId)
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }

    /**
     * channelId must stay a numeric string, because showNotification converts it with toInt(). A
     * non-numeric value would throw NumberFormatException there.
     */
    companion object {


        /***
         * notification channel id used by this receiver
         */
        private val channelId = "1002"
    }
}
