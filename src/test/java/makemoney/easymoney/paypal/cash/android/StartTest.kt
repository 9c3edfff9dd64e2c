/*
 * Builds the launcher activity from the package manager's launch intent, then advances the main
 * looper's clock to see which screen the splash opens. The after3s helper checks the 3 s delay
 * from both sides: nothing may start by 2.9 s, and whatever has started by 3 s is returned. A
 * stored email leads to MainActivity and no email to LoginActivity. A stopped splash starts
 * nothing, and with no network it shows a toast and stays open.
 */
package makemoney.easymoney.paypal.cash.android

import android.content.Intent
import makemoney.easymoney.paypal.cash.android.activity.LoginActivity
import makemoney.easymoney.paypal.cash.android.activity.MainActivity
import makemoney.easymoney.paypal.cash.android.activity.SpleshActivity
import makemoney.easymoney.paypal.cash.android.constantdata.AppData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.LuckyConfig
import java.time.Duration

// The launcher, started as Android starts it, after AppData.
@RunWith(RobolectricTestRunner::class)
class StartTest {

    /**
     * setup() takes the activity through create, start and resume, so any delay the splash posts
     * is already queued when this returns.
     */
    private fun launch(): SpleshActivity {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return Robolectric.buildActivity(SpleshActivity::class.java, launcher).setup().get()
    }

    private fun after3s(splash: SpleshActivity): Intent? {
        wait(Duration.ofMillis(2900))
        assertNull("nothing opens before 3 s", shadowOf(splash).nextStartedActivity)
        wait(Duration.ofMillis(100))
        // Robolectric hands out each started intent only once, so this sees only what started
        // after the check above.
        return shadowOf(splash).nextStartedActivity
    }

    @Test
    fun launcherOpensLoginWithoutStoredEmail() {
        assertTrue(app is AppData)
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SpleshActivity::class.java.name, launcher.component!!.className)
        val splash = launch()
        assertEquals(LoginActivity::class.java.name, after3s(splash)!!.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun launcherOpensMainWithStoredEmail() {
        store(LuckyConfig.emailAddressValueKey, "1")
        val splash = launch()
        assertEquals(MainActivity::class.java.name, after3s(splash)!!.component!!.className)
    }

    @Test
    fun leftSplashOpensNothingUntilItIsBack() {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SpleshActivity::class.java, launcher).setup()
        // The splash is stopped before its 3 s pass, and it still starts nothing after 4 s.
        splash.pause().stop()
        wait(Duration.ofSeconds(4))
        assertNull(shadowOf(splash.get()).nextStartedActivity)
        // after3s again sees nothing for 2.9 s, so the delay starts over from the resume.
        splash.restart().resume()
        assertEquals(LoginActivity::class.java.name, after3s(splash.get())!!.component!!.className)
    }

    @Test
    fun offlineLauncherToastsAndStays() {
        goOffline()
        val splash = launch()
        assertNull(after3s(splash))
        assertEquals("Internet Connection Required", toastText())
        assertTrue(!splash.isFinishing)
    }
}
