/*
 * Drives the dashboard under Robolectric with a stored balance of 450. It checks that each tile
 * starts its own screen, that the offer tiles only show a toast, that rate us opens the app's
 * store page, and that offline taps start nothing. It also checks that the invite screen shows the
 * code from the string resource, copies the share message to the clipboard and shares it through a
 * chooser.
 */
package makemoney.easymoney.paypal.cash.android

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import makemoney.easymoney.paypal.cash.android.activity.BonusTaskActivity
import makemoney.easymoney.paypal.cash.android.activity.EpicVideoActivity
import makemoney.easymoney.paypal.cash.android.activity.GreatVideoActivity
import makemoney.easymoney.paypal.cash.android.activity.InviteFriendsActivity
import makemoney.easymoney.paypal.cash.android.activity.LuckySpinActivity
import makemoney.easymoney.paypal.cash.android.activity.MainActivity
import makemoney.easymoney.paypal.cash.android.activity.ProfileActivity
import makemoney.easymoney.paypal.cash.android.activity.SelectRedeemMoneyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.LuckyConfig

// The dashboard, and inviting friends.
@RunWith(RobolectricTestRunner::class)
class DashboardTest {

    private fun dashboard(): MainActivity {
        // Stored before the activity is built, so the header reads this balance when the screen is
        // created.
        store(LuckyConfig.coinKey, "450")
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @Test
    fun tilesOpenTheirScreens() {
        val main = dashboard()
        assertEquals("450", main.tv_app_coin.text.toString())
        val screens = mapOf(
            main.lv_lucky_spin to LuckySpinActivity::class.java,
            main.iv_great_video to GreatVideoActivity::class.java,
            main.iv_redeem_money to SelectRedeemMoneyActivity::class.java,
            main.lv_epic_video to EpicVideoActivity::class.java,
            main.lv_profile_task to ProfileActivity::class.java,
            main.lv_invite_friends to InviteFriendsActivity::class.java,
            main.iv_bonus_task to BonusTaskActivity::class.java)
        // nextStartedActivity takes the oldest started intent off the shadow's queue, so after
        // each click it yields that tile's intent alone.
        for ((tile, screen) in screens) {
            click(tile)
            assertEquals(screen.name, shadowOf(main).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun offersToastAndRateUsOpensTheStorePage() {
        val main = dashboard()
        click(main.lv_app_of_theday)
        assertEquals("Today app offer not available. please try to next day", toastText())
        click(main.iv_special_offer)
        assertEquals("Offer not available right now.", toastText())
        // Both offers only show a toast, so no intent is queued.
        assertNull(shadowOf(main).nextStartedActivity)

        click(main.iv_rate_us)
        val store = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/apps/details?id=" + app.packageName, store.dataString)
    }

    @Test
    fun offlineTilesToastInstead() {
        val main = dashboard()
        // After going offline the network check fails, so neither tile starts anything and the
        // last toast is the connection message.
        goOffline()
        click(main.lv_lucky_spin)
        click(main.iv_bonus_task)
        assertNull(shadowOf(main).nextStartedActivity)
        assertEquals("Internet Connection Required", toastText())
    }

    @Test
    fun inviteFriendsCopiesAndSharesTheMessage() {
        val invite = Robolectric.buildActivity(InviteFriendsActivity::class.java).setup().get()
        val code = app.getString(R.string.invite_code)
        assertEquals(code, invite.tv_invite_code.text.toString())
        // The share message must quote the code; for example, a code ABC appears as "ABC".
        assertTrue(invite.shareMessage.contains("\"$code\""))

        click(invite.iv_copy_invite_code)
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(invite.shareMessage, clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("Copy Invite Code Successfully", toastText())

        click(invite.tv_invite_friends)
        val chooser = shadowOf(invite).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT, so the text is checked on
        // the inner intent.
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals(invite.shareMessage, share.getStringExtra(Intent.EXTRA_TEXT))
    }
}
