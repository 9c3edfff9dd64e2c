/*
 * Drives LoginActivity. An email must be non-blank and valid before it is stored, and a valid one
 * opens the invite-code dialog unless a code was already handled. The dialog either adds a
 * 300-coin bonus for the right code or is skipped, and both paths end on the dashboard.
 */
package makemoney.easymoney.paypal.cash.android

import android.widget.EditText
import makemoney.easymoney.paypal.cash.android.activity.LoginActivity
import makemoney.easymoney.paypal.cash.android.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.LuckyConfig

// Login, then the invite-code dialog.
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    /**
     * JUnit builds a new test instance for each test, so each test starts from a fresh
     * LoginActivity that has been created and resumed.
     */
    private val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    private fun logIn(email: String) {
        login.et_email.setText(email)
        click(login.tv_login)
    }

    private fun enterCode(code: String) {
        latestDialog().findViewById<EditText>(R.id.et_referral_code).setText(code)
        latestDialog().click(R.id.tv_done)
    }

    @Test
    fun emailIsCheckedBeforeItIsStored() {
        // A lone space counts as empty, so it gets the empty-field message rather than the
        // invalid-address one.
        logIn(" ")
        assertEquals("Enter Email Address", toastText())
        logIn("user@")
        assertEquals("Enter Valid Email Address", toastText())
        assertEquals("", stored(LuckyConfig.emailAddressKey))
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun validEmailIsStoredAndOpensTheInviteDialog() {
        // The surrounding spaces are trimmed before storing, and emailAddressValueKey is set to
        // "1".
        logIn(" user@example.com ")
        assertEquals("Login Successfully", toastText())
        assertEquals("user@example.com", stored(LuckyConfig.emailAddressKey))
        assertEquals("1", stored(LuckyConfig.emailAddressValueKey))
        assertTrue(latestDialog().isShowing)
        assertTrue(latestDialog().findViewById<EditText>(R.id.et_referral_code) != null)
    }

    @Test
    fun noInviteDialogOnceACodeWasHandled() {
        // A handled code, meaning "1" under referralCodeValueKey, suppresses the dialog.
        store(LuckyConfig.referralCodeValueKey, "1")
        logIn("user@example.com")
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun rightInviteCodeAddsTheBonusAndOpensTheDashboard() {
        store(LuckyConfig.coinKey, "20")
        logIn("user@example.com")
        enterCode("")
        assertEquals("Enter Invite Code", toastText())
        enterCode("WRONG")
        assertEquals("Enter Correct Invite Code", toastText())
        assertEquals("", stored(LuckyConfig.referralCodeValueKey))

        enterCode(app.getString(R.string.invite_code))
        assertEquals("1", stored(LuckyConfig.referralCodeValueKey))
        latestDialog().click(R.id.tv_next)
        // 20 stored plus the bonus gives 320, so the right code is worth 300 coins, credited by
        // the Next tap.
        assertEquals("320", stored(LuckyConfig.coinKey))
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        assertTrue(login.isFinishing)
    }

    @Test
    fun skipOpensTheDashboardWithoutBonus() {
        logIn("user@example.com")
        // Skipping closes the dialog and credits nothing, yet still marks the code as handled, so
        // the dialog won't come back.
        latestDialog().click(R.id.tv_skip)
        assertFalse(latestDialog().isShowing)
        assertEquals("", stored(LuckyConfig.coinKey))
        assertEquals("1", stored(LuckyConfig.referralCodeValueKey))
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
    }
}
