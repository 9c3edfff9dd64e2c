/*
 * Arms the lucky spin wait's alarm through armWhilePending. While the wait flag under its key is
 * "1", that helper enables the given receiver and schedules it to fire every second from now.
 */
package unnamed

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

import makemoney.easymoney.paypal.cash.android.receiver.LuckySpinReceiver

//------------------------------------------
//-----------LUCKY SPIN WAIT ALARM----------
//------------------------------------------
object SpinAlarmScheduler
{

    //-----------------ARM THE ALARM WHILE THE SPIN WAIT IS PENDING-------------------
    fun scheduleSpinAlarm(context: Context)
    {
        armWhilePending(context, LuckyConfig.spinTimeLeftKey, LuckySpinReceiver::class.java)
    }

}

// While the wait under timeLeftKey is pending ("1"), enables the receiver and arms its repeating
// alarm, as the receivers' boot path does; each firing lets the receiver check whether it is over.
internal fun armWhilePending(context: Context, timeLeftKey: String, receiver: Class<*>)
{
    // The flag is compared to "1" ignoring case; an absent key reads as "" and returns without
    // touching the receiver or any alarm.
    if (!PrefsHelper.loadString(context, timeLeftKey, "")!!.equals("1", true))
    {
        return
    }
    context.packageManager.setComponentEnabledSetting(ComponentName(context, receiver), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)
    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    // Request code 0 and no flags give the same PendingIntent for the same receiver on every call,
    // so arming again replaces the earlier alarm instead of adding a second one.
    val pendingIntent = PendingIntent.getBroadcast(context, 0, Intent(context, receiver), 0)
    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 1000, pendingIntent)
}
