/*
 * Checks the three wait receivers alike through a table of their keys, lengths and notification
 * titles. A wait is started by storing its pending flag and start time and by enabling its
 * receiver. A broadcast with no action acts as an alarm tick, and ACTION_BOOT_COMPLETED acts as a
 * reboot. A tick after the full length has passed must clear both keys, disable the receiver and
 * post a notification; an earlier tick changes nothing; boot arms an alarm only while a wait is
 * pending.
 */
package makemoney.easymoney.paypal.cash.android

import android.app.Notification
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import makemoney.easymoney.paypal.cash.android.receiver.BonusTaskReceiver
import makemoney.easymoney.paypal.cash.android.receiver.LuckySpinReceiver
import makemoney.easymoney.paypal.cash.android.receiver.VideoReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.LuckyConfig

// Each receiver ends its wait with a notification once the wait is over.
@RunWith(RobolectricTestRunner::class)
class ReceiversTest {

    /**
     * hours is how long the wait lasts: 24 for the bonus task and 2 each for the spin and the
     * video.
     */
    private class Wait(val receiver: Class<out BroadcastReceiver>, val timeLeftKey: String, val timeKey: String,
                       val hours: Int, val title: String)

    private val waits = listOf(
        Wait(BonusTaskReceiver::class.java, LuckyConfig.bonusTaskTimeLeftKey, LuckyConfig.bonusTaskTimeKey, 24, "Bonus Task"),
        Wait(LuckySpinReceiver::class.java, LuckyConfig.spinTimeLeftKey, LuckyConfig.spinTimeKey, 2, "Lucky Spin"),
        Wait(VideoReceiver::class.java, LuckyConfig.greatVideoTimeLeftKey, LuckyConfig.greatVideoTimeKey, 2, "Great Video"))

    /**
     * Read on each access, so it sees every notification posted so far.
     */
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    private fun start(wait: Wait, hoursAgo: Int) {
        store(wait.timeLeftKey, "1")
        store(wait.timeKey, hoursAgo(hoursAgo))
        app.packageManager.setComponentEnabledSetting(ComponentName(app, wait.receiver),
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)
    }

    private fun deliver(wait: Wait, action: String?) {
        // setClass makes the broadcast explicit, so only this receiver gets it; idle() lets it run
        // before the checks.
        app.sendBroadcast(Intent(action).setClass(app, wait.receiver))
        idle()
    }

    @Test
    fun waitThatIsOverClearsDisablesAndNotifies() {
        for (wait in waits) {
            // Exactly wait.hours ago counts as over; for example, a bonus task started 24 hours
            // ago has ended.
            start(wait, wait.hours)
            deliver(wait, null)
            assertEquals("", stored(wait.timeLeftKey))
            assertEquals("", stored(wait.timeKey))
            assertFalse(isEnabled(wait.receiver))
            assertTrue(notifications.any { it.extras.getString(Notification.EXTRA_TITLE) == wait.title })
        }
    }

    @Test
    fun waitNotYetOverChangesNothing() {
        for (wait in waits) {
            // One hour short, such as 23 of 24 hours for the bonus task, keeps the wait pending.
            start(wait, wait.hours - 1)
            deliver(wait, null)
            assertEquals("1", stored(wait.timeLeftKey))
            assertTrue(isEnabled(wait.receiver))
        }
        assertTrue(notifications.isEmpty())
    }

    @Test
    fun bootRearmsTheAlarmOfAPendingWait() {
        for (wait in waits) {
            deliver(wait, Intent.ACTION_BOOT_COMPLETED)
            assertFalse(alarmArmed(wait.receiver))
            start(wait, 0)
            deliver(wait, Intent.ACTION_BOOT_COMPLETED)
            assertTrue(alarmArmed(wait.receiver))
        }
        assertTrue(notifications.isEmpty())
        // once the wait is over, the alarm that boot armed stops too
        for (wait in waits) {
            store(wait.timeKey, hoursAgo(wait.hours))
            deliver(wait, null)
            assertFalse(alarmArmed(wait.receiver))
        }
    }
}
