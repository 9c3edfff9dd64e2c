/*
 * Waits out a one-day bonus cooldown and then posts a notification that opens MainActivity. On
 * boot it starts a repeating alarm aimed back at itself if a saved flag says one was set. Every
 * broadcast, whether boot or alarm, then compares a saved timestamp with now. Once a full day has
 * passed it clears the saved values, disables itself, cancels the alarm and notifies. The helpers
 * share state through lateinit fields, so onReceive must set lucky_context before any of them run.
 */
package makemoney.easymoney.paypal.cash.android.receiver

import android.app.AlarmManager
import android.app.Notification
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

class BonusTaskReceiver : BroadcastReceiver() {
    companion object {
        /**
         * Serves as the Oreo channel id and, parsed to the number 1001, as the notification id.
         */
        private val channelId = "1001"
    }
    lateinit var lucky_intent: Intent
    lateinit var lucky_notimanager: NotificationManager
    lateinit var lucky_builder: NotificationCompat.Builder
    lateinit var lucky_context: Context
    lateinit var lucky_alarmManager: AlarmManager
    lateinit var lucky_calendar: Calendar
    lateinit var lucky_dateformat: SimpleDateFormat
    lateinit var lucky_current_time: String
    lateinit var lucky_saved_time: String
    lateinit var lucky_diff_dateformat: SimpleDateFormat
    lateinit var lucky_saved_date: Date
    lateinit var lucky_current_date: Date
    private var diffMillis: Long = 0
    private var diffDays: Long = 0
    /**
     * Boot handling runs before the day check, so an alarm restarted at boot is cancelled again at
     * once if a day has already passed.
     */
    override fun onReceive(context: Context, intent: Intent) {

        this.lucky_context = context
        handleBootIntent(intent)
        checkDaysElapsed()

    }

    private fun handleBootIntent(intent: Intent) {
        try {
            // Alarm broadcasts carry no action and skip this branch. The flag must be "1", and a
            // missing value reads as "", so no alarm starts. Any exception here is swallowed
            // silently.
            if (intent.action == "android.intent.action.BOOT_COMPLETED") {
                var isBonusTaskAlreadySetAlarm = PrefsHelper.loadString(lucky_context, LuckyConfig.bonusTaskTimeLeftKey, "")!!
                if (isBonusTaskAlreadySetAlarm.equals("1", true)) {
                    startAlarm()
                }
            }
        } catch (e: Exception) {

        }
    }

    private fun checkDaysElapsed() {
        lucky_calendar = Calendar.getInstance()
        // The pattern has second precision and no zone, so both times are read in the device's
        // default zone.
        lucky_dateformat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss")
        lucky_current_time = lucky_dateformat.format(lucky_calendar.getTime())
        lucky_saved_time = PrefsHelper.loadString(lucky_context, LuckyConfig.bonusTaskTimeKey, "")!!
        lucky_diff_dateformat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss")
        try {
            // With no saved time the stored value is "", parse throws, and the catch below ends
            // the broadcast quietly.
            lucky_saved_date = lucky_diff_dateformat.parse(lucky_saved_time)
            lucky_current_date = lucky_diff_dateformat.parse(lucky_current_time)
            diffMillis = lucky_current_date.getTime()-lucky_saved_date.getTime()
            // Integer division truncates, so 86,399,999 ms gives 0 days and 86,400,000 ms gives 1.
            diffDays = diffMillis / (24 * 60 * 60 * 1000)
            if (diffDays >= 1) {
                // Once the values are cleared, later broadcasts fail to parse, so each saved time
                // yields at most one notification.
                clearStoredDates()
                // Stops boot and alarm broadcasts reaching this receiver until re-enabled, and
                // cancels its alarm; DONT_KILL_APP keeps the process running.
                disableReceiver()
                showNotification()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * The PendingIntent is rebuilt with the same target, request code 0 and no extras as in
     * startAlarm, so it matches the scheduled alarm for cancel.
     */
    private fun disableReceiver() {
        var receiver = ComponentName(lucky_context, BonusTaskReceiver::class.java)

        var pm =  lucky_context.getPackageManager();

        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
        (lucky_context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(
                PendingIntent.getBroadcast(lucky_context, 0, Intent(lucky_context, BonusTaskReceiver::class.java), 0))
    }

    private fun clearStoredDates() {
        PrefsHelper.saveString(lucky_context, LuckyConfig.bonusTaskTimeLeftKey, "")
        PrefsHelper.saveString(lucky_context, LuckyConfig.bonusTaskTimeKey, "")
    }

    /**
     * The first alarm fires at once and then repeats about every second, running the day check
     * each time. Since API 19 the platform may deliver repeating alarms inexactly.
     */
    private fun startAlarm() {
        lucky_alarmManager =  lucky_context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        lucky_intent = Intent(lucky_context, BonusTaskReceiver::class.java)
        var pendingIntent = PendingIntent.getBroadcast(lucky_context, 0, lucky_intent, 0)
        lucky_alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 1000, pendingIntent)
    }

    private fun showNotification() {
        lucky_intent = Intent(lucky_context, MainActivity::class.java)
        // A broadcast context is not an activity, so a new task is needed to start MainActivity
        // from the notification tap.
        lucky_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // If a matching PendingIntent already exists, FLAG_UPDATE_CURRENT updates its extras
        // instead of creating a second one.
        var pendingIntent = PendingIntent.getActivity(lucky_context, 0, lucky_intent, PendingIntent.FLAG_UPDATE_CURRENT)
        lucky_builder = NotificationCompat.Builder(lucky_context)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("Bonus Task")
                .setContentText("Hurry up !!! Now Collect again Bonus Task!!")
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
        // The sound and vibration set on the builder only apply before Oreo; from Oreo on, the
        // channel's settings govern.
        var uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        lucky_builder.setSound(uri)
        lucky_builder.setVibrate(longArrayOf(1000, 1000))
        lucky_notimanager = lucky_context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        createNotificationChannel()
        // The channel's id is the notification's too: it replaces an earlier bonus notification
        // instead of stacking a new one, and leaves the other receivers' notifications.
        lucky_notimanager.notify(channelId.toInt(), lucky_builder.build())
    }
    /**
     * Must run before build(), because on Oreo and later it also sets the channel id on
     * lucky_builder. Creating a channel whose id already exists does not reset the user's settings
     * for it.
     */
    private fun createNotificationChannel() {
        var description = "Hurry up !!! Now Collect again Bonus Task!!"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            var importance: Int = NotificationManager.IMPORTANCE_DEFAULT
            var channel =  NotificationChannel(channelId, "Bonus Task", importance)

            channel.enableLights(true)

            channel.description = description

            channel.lightColor = Color.RED

            channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE

            channel.enableVibration(true)
            // Durations in ms alternate off and on, starting with a 100 ms delay.
            channel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
            assert(lucky_notimanager != null)
            lucky_builder.setChannelId(channelId)
            lucky_notimanager.createNotificationChannel(channel)
        }
    }

}
