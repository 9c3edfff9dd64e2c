/*
 * Covers ProfileActivity: a one-time info dialog, form prefill from stored values, field checks
 * before saving, and a 100-coin reward on the first save only. It then covers
 * SelectRedeemMoneyActivity's six cards. Tapping a card the balance covers deducts its cost and
 * thanks the user; tapping one it doesn't cover leaves the balance as is and offers the store
 * page.
 */
package makemoney.easymoney.paypal.cash.android

import android.content.Intent
import android.widget.TextView
import makemoney.easymoney.paypal.cash.android.activity.MainActivity
import makemoney.easymoney.paypal.cash.android.activity.ProfileActivity
import makemoney.easymoney.paypal.cash.android.activity.SelectRedeemMoneyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.LuckyConfig

// The profile, and redeeming coins for a gift card.
@RunWith(RobolectricTestRunner::class)
class ProfileRedeemTest {

    private fun profile() = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()

    private fun fill(profile: ProfileActivity, first: String, email: String) {
        profile.et_firstname.setText(first)
        profile.et_lastname.setText("Doe")
        profile.et_emailaddress.setText(email)
        // The spaces around the number check that it is trimmed before it is stored.
        profile.et_mobilenumber.setText(" 5550100 ")
        profile.et_country.setText("Canada")
    }

    @Test
    fun infoDialogShowsOnceAndStoredFieldsFillTheForm() {
        store(LuckyConfig.emailAddressKey, "user@example.com")
        profile()
        latestDialog().click(R.id.tv_done)
        assertEquals("1", stored(LuckyConfig.profileInfoKey))
        val again = profile()
        // The second profile() shows no new dialog, so the count stays at the first screen's
        // single dialog.
        assertEquals(1, ShadowDialog.getShownDialogs().size)
        assertEquals("user@example.com", again.et_emailaddress.text.toString())
    }

    @Test
    fun saveChecksTheFieldsThenStoresThemAndRewardsTheFirstTime() {
        // Marking the info dialog as seen keeps it out of getShownDialogs, so the counts below see
        // only the reward dialog.
        store(LuckyConfig.profileInfoKey, "1")
        store(LuckyConfig.coinKey, "50")
        val profile = profile()
        fill(profile, " ", "user@example.com")
        click(profile.tv_save)
        assertEquals("Enter First Name", toastText())
        fill(profile, "Jane", "user@example")
        click(profile.tv_save)
        assertEquals("Enter Valid Email Address", toastText())
        assertEquals("", stored(LuckyConfig.firstNameKey))
        // Rejected saves store nothing and open no dialog.
        assertEquals(0, ShadowDialog.getShownDialogs().size)

        fill(profile, "Jane", "jane@example.com")
        click(profile.tv_save)
        assertEquals("Profile Save Successfully", toastText())
        assertEquals(listOf("Jane", "Doe", "jane@example.com", "5550100", "Canada"),
            listOf(LuckyConfig.firstNameKey, LuckyConfig.lastNameKey, LuckyConfig.emailAddressKey,
                LuckyConfig.mobileNumberKey, LuckyConfig.countryKey).map { stored(it) })
        latestDialog().click(R.id.tv_done)
        // 50 plus the 100-coin first-save reward gives 150, which is written once Done is tapped.
        assertEquals("150", stored(LuckyConfig.coinKey))
        assertEquals("150", profile.tv_app_coin.text.toString())

        // A second save shows no new dialog and adds nothing, so the reward is paid only once.
        click(profile.tv_save)
        assertEquals(1, ShadowDialog.getShownDialogs().size)
        assertEquals("150", stored(LuckyConfig.coinKey))
    }

    private fun redeem(coins: String): SelectRedeemMoneyActivity {
        store(LuckyConfig.coinKey, coins)
        return Robolectric.buildActivity(SelectRedeemMoneyActivity::class.java).setup().get()
    }

    private fun tapCard(redeem: SelectRedeemMoneyActivity, position: Int) {
        val grid = redeem.grid_select_redeem_money
        // getView builds a card for the position, and performItemClick routes it through the
        // grid's item listener to the activity's onItemClick; idle() then lets queued work run
        // before the checks.
        grid.performItemClick(grid.adapter.getView(position, null, grid), position, 0)
        idle()
    }

    @Test
    fun sixCardsWithTheirDollarsAndCoins() {
        val grid = redeem("0").grid_select_redeem_money
        assertEquals(6, grid.adapter.count)
        val card = grid.adapter.getView(4, null, grid)
        assertEquals("$75", card.findViewById<TextView>(R.id.tv_redeem_dollars).text.toString())
        // Card 4 shows its dollars with a leading $ sign and its coins as the number, a line break
        // and " Coins".
        assertEquals("75000\n Coins", card.findViewById<TextView>(R.id.tv_redeem_coins).text.toString())
    }

    @Test
    fun cardTheCoinsCoverIsRedeemed() {
        val redeem = redeem("31000")
        // 31000 minus card 1's cost leaves 1000, so card 1 costs 30000.
        tapCard(redeem, 1)
        assertEquals("1000", stored(LuckyConfig.coinKey))
        assertEquals("1000", redeem.tv_app_coin.text.toString())
        assertTrue(latestDialog().text(R.id.tv_request_success_desc).startsWith("Thank You"))
        latestDialog().click(R.id.tv_request_success_more_coins)
        assertEquals(MainActivity::class.java.name, shadowOf(redeem).nextStartedActivity.component!!.className)
    }

    @Test
    fun cardTheCoinsDoNotCoverFailsAndTakesNothing() {
        val redeem = redeem("24999")
        // 24999 doesn't cover card 0, so the failure dialog shows and the balance is left as it
        // was.
        tapCard(redeem, 0)
        assertEquals("24999", stored(LuckyConfig.coinKey))
        assertTrue(latestDialog().text(R.id.tv_request_failed_desc).startsWith("You don't have enough coins"))
        latestDialog().click(R.id.tv_request_failed_rateus)
        val store = shadowOf(redeem).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/apps/details?id=" + app.packageName, store.dataString)
        // Rate us starts the store page but keeps this screen open.
        assertFalse(redeem.isFinishing)
    }
}
