/*
 * Reads and writes the app's preferences through PrefsHelper and steps Robolectric's main looper.
 * Posted work and delayed timers run only when a test calls idle or wait. The other helpers read
 * Robolectric shadows: the connectivity service, the latest toast and dialog, component enable
 * states and scheduled alarms.
 */
package makemoney.easymoney.paypal.cash.android

import android.app.Dialog
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import android.widget.Toast
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.PrefsHelper

// Shared by the tests: the app's stored values, the looper, the network and what is on screen.
val app: Context get() = RuntimeEnvironment.getApplication()

fun stored(key: String): String? = PrefsHelper.loadString(app, key, "")

fun store(key: String, value: String) = PrefsHelper.saveString(app, key, value)

/**
 * Runs what is already due on the main looper without moving its clock, so delayed posts stay
 * queued.
 */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Lets the time pass on the app's clock, running what falls due. */
fun wait(duration: java.time.Duration) = shadowOf(Looper.getMainLooper()).idleFor(duration)

fun goOffline() = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)

/** Clicks as a user does: ButterKnife's listeners take one click per main-loop pass. */
fun click(view: View) {
    view.performClick()
    idle()
}

/** The text of the latest CustomToast, or null when none was shown. */
fun toastText(): String? = (ShadowToast.getLatestToast() as Toast?)?.view?.findViewById<TextView>(R.id.toast_text)?.text?.toString()

/**
 * The return type is declared non-null, so this throws when no dialog has been shown.
 */
fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

fun Dialog.text(id: Int): String = findViewById<TextView>(id).text.toString()

fun Dialog.click(id: Int) = click(findViewById(id))

/** A stored wait's start, as the app writes it, the given hours ago. */
fun hoursAgo(hours: Int): String {
    val calendar = java.util.Calendar.getInstance()
    // Adding negative hours rolls the date back too: hoursAgo(3) at 01:00 gives 22:00 on the
    // previous day, in the default time zone.
    calendar.add(java.util.Calendar.HOUR_OF_DAY, -hours)
    return java.text.SimpleDateFormat("MM/dd/yyyy HH:mm:ss").format(calendar.time)
}

/**
 * Only an explicit enabled state counts: a component never changed at runtime reads DEFAULT here
 * and gives false.
 */
fun isEnabled(receiver: Class<*>): Boolean = app.packageManager.getComponentEnabledSetting(
    android.content.ComponentName(app, receiver)) == android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_ENABLED

/** The alarm armed for the receiver, or null when none is. */
fun alarmOf(receiver: Class<*>) =
    shadowOf(app.getSystemService(Context.ALARM_SERVICE) as android.app.AlarmManager).scheduledAlarms.firstOrNull {
        shadowOf(it.operation).savedIntent.component?.className == receiver.name
    }

fun alarmArmed(receiver: Class<*>): Boolean = alarmOf(receiver) != null
