/*
 * Reminds the user about a video offer once two hours have passed since a start time saved in
 * preferences. It uses the same flow as LuckySpinReceiver. Each alarm or boot broadcast enters
 * onReceive. After a boot it rearms a repeating alarm when greatVideoTimeLeftKey holds "1", then
 * measures the time since the string stored under greatVideoTimeKey, in whole hours. At two hours
 * or more, the two video keys are emptied, the receiver disables itself and cancels its alarm, and
 * a notification opening MainActivity is posted on channel 1003.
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

class VideoReceiver : BroadcastReceiver() {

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
     * Both checks run in order on every delivery, so a boot broadcast rearms the alarm and
     * evaluates the elapsed time in the same call.
     */
    override fun onReceive(context: Context, intent: Intent) {

        // Every private method reads the context from this field. Calling any of them before this
        // line would throw UninitializedPropertyAccessException.
        this.context = context

        checkBootCompleted(intent)

        checkTimeDifference()

    }

    private fun checkBootCompleted(intent: Intent) {
        try {
            if (intent.action == Intent.ACTION_BOOT_COMPLETED) {
                // When the key is absent, the default empty string is returned, which fails the
                // "1" test. An exception here is swallowed by the empty catch.
                val booted = PrefsHelper.loadString(context, LuckyConfig.greatVideoTimeLeftKey, "")!!
                if (booted.equals("1", ignoreCase = true)) {
                    scheduleAlarm()
                }
            }
        } catch (e: Exception) {

        }

    }

    private fun scheduleAlarm() {
        alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        intent = Intent(context, VideoReceiver::class.java)
        // This PendingIntent (request code 0, this class, no extras) is the one disableReceiver
        // rebuilds to cancel the alarm. Changing either side would leave the alarm running.
        val pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0)
        // The first firing is due immediately, and each repeat wakes the device because of
        // RTC_WAKEUP.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 1000, pendingIntent)
    }

    private fun checkTimeDifference() {
        calendar = Calendar.getInstance()
        dateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss")
        // The current time is formatted and then re-parsed with the same pattern as the saved
        // time. This truncates both to whole seconds, so they compare on equal terms.
        currentTime = dateFormat.format(calendar.time)
        savedTime = PrefsHelper.loadString(context, LuckyConfig.greatVideoTimeKey, "")!!
        diffDateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss")

        try {
            // Once clearPreferences has emptied greatVideoTimeKey, parse throws here on every
            // later delivery. The catch only prints it, so nothing repeats.
            savedDate = diffDateFormat.parse(savedTime)
            currentDate = diffDateFormat.parse(currentTime)
            // For example, a saved 09:15:00 and a current 11:45:00 on the same day give 9,000,000
            // ms, which becomes 2 hours below.
            elapsedMillis = currentDate.time - savedDate.time
            // Whole hours. For example, 3 h gives 3 and triggers, and so do 24 h and 26 h.
            elapsedHours = (elapsedMillis / (60 * 60 * 1000))


            if (elapsedHours >= 2) {
                // Clearing only the two video keys stops a later boot from rearming. Disabling
                // then ends alarm and boot deliveries here, and cancelling the alarm ends its
                // wakeups.
                clearPreferences()
                disableReceiver()
                showNotification()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Only the boot flag and the start time are emptied. LuckySpinReceiver's keys are left as they
     * are.
     */
    private fun clearPreferences() {
        PrefsHelper.saveString(context, LuckyConfig.greatVideoTimeLeftKey, "")
        PrefsHelper.saveString(context, LuckyConfig.greatVideoTimeKey, "")
    }

    private fun disableReceiver() {
        val receiver = ComponentName(context, VideoReceiver::class.java)
        val pm = context.packageManager
        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP)
        (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(
                PendingIntent.getBroadcast(context, 0, Intent(context, VideoReceiver::class.java), 0))
    }

    private fun showNotification() {
        intent = Intent(context, MainActivity::class.java)
        // Launching an activity from a receiver's non-Activity context needs
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)

        builder = NotificationCompat.Builder(context)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("Great Video")
                .setContentText("Hurry up !!! Now Open Great Video Offer!!")
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)

        val displaySound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        builder.setSound(displaySound)
        // Sound and vibration on the builder apply below Android O. On O and later, the channel's
        // configuration decides them.
        builder.setVibrate(longArrayOf(1000, 1000))

        notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // This must come after notificationManager is assigned and before build(). createChannel
        // uses that field and also puts the channel id on builder.
        createChannel()
        // The channel's id is the notification's too, apart from LuckySpinReceiver's.
        notificationManager.notify(channelId.toInt(), builder.build())
    }

    private fun createChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // If channel 1003 already exists, creating it again keeps its current importance, so
            // calling this on each notification does not reset user choices.
            val notificationChannel = NotificationChannel(channelId, "Great Video", NotificationManager.IMPORTANCE_DEFAULT)
            notificationChannel.enableLights(true)
            notificationChannel.description = "Hurry up !!! Now Open Great Video Offer!!"
            notificationChannel.lightColor = Color.RED
            notificationChannel.enableVibration(true)
            // The pattern alternates pause and vibration lengths in milliseconds, starting with a
            // 100 ms pause.
            notificationChannel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)

            assert(notificationManager != null)
            builder.setChannelId(channelId)
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }

    /**
     * showNotification turns channelId into the notification id with toInt(), so it has to remain
     * a numeric string, or NumberFormatException is thrown there.
     */
    companion object {


        /***
         * notification channel id used by this receiver
         */
        private val channelId = "1003"
    }
}
