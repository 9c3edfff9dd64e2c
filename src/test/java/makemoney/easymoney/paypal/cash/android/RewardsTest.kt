/*
 * Exercises the four earning screens end to end. The daily bonus pays one of a fixed set of
 * amounts and then waits a day with a single alarm. The lucky spin pays a wheel amount and starts
 * its wait after every second spin. The great video pays 200 and then starts its wait, and the
 * epic video, opened from the dashboard, pays 50. Each test reads the reward from the dialog text,
 * taps Done and checks both the stored balance and the header; waits are staged by storing a
 * pending flag and a start time some hours back.
 */
package makemoney.easymoney.paypal.cash.android

import makemoney.easymoney.paypal.cash.android.activity.BonusTaskActivity
import makemoney.easymoney.paypal.cash.android.activity.EpicVideoActivity
import makemoney.easymoney.paypal.cash.android.activity.GreatVideoActivity
import makemoney.easymoney.paypal.cash.android.activity.LuckySpinActivity
import makemoney.easymoney.paypal.cash.android.activity.MainActivity
import makemoney.easymoney.paypal.cash.android.receiver.BonusTaskReceiver
import makemoney.easymoney.paypal.cash.android.receiver.LuckySpinReceiver
import makemoney.easymoney.paypal.cash.android.receiver.VideoReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.LuckyConfig
import unnamed.WheelSegment
import java.time.Duration

// Daily bonus, lucky spin, great video and epic video.
@RunWith(RobolectricTestRunner::class)
class RewardsTest {

    /**
     * Pulls the number before " Coins"; for example, "You have earn 30 Coins" gives 30, and text
     * without it fails the test at !!.
     */
    private fun coinsIn(text: String) = Regex("(\\d+) Coins").find(text)!!.groupValues[1].toInt()

    @Test
    fun dailyBonusOnceADay() {
        store(LuckyConfig.coinKey, "5")
        val bonus = Robolectric.buildActivity(BonusTaskActivity::class.java).setup().get()
        click(bonus.tv_daily_bonus)
        val reward = coinsIn(latestDialog().text(R.id.tv_desc))
        assertTrue(reward in listOf(10, 20, 30, 40, 100, 150, 200))
        latestDialog().click(R.id.tv_done)
        assertEquals("${5 + reward}", stored(LuckyConfig.coinKey))
        assertEquals("${5 + reward}", bonus.tv_app_coin.text.toString())
        assertEquals("1", stored(LuckyConfig.bonusTaskTimeLeftKey))
        assertTrue(isEnabled(BonusTaskReceiver::class.java))
        // one alarm, a day from now, not one every second
        val alarm = alarmOf(BonusTaskReceiver::class.java)!!
        assertEquals(0L, alarm.intervalMs)
        assertTrue(alarm.triggerAtMs - System.currentTimeMillis() in Duration.ofHours(24).minusMinutes(1).toMillis()..Duration.ofHours(24).toMillis())

        click(bonus.tv_daily_bonus)
        // Within the day a second tap only shows the time left, and Done there closes the screen
        // without paying.
        assertTrue(latestDialog().text(R.id.tv_desc).startsWith("Try to next daily bonus after\n"))
        latestDialog().click(R.id.tv_done)
        assertTrue(bonus.isFinishing)
        assertEquals("${5 + reward}", stored(LuckyConfig.coinKey))
    }

    @Test
    fun dailyBonusComesBackAfterADay() {
        store(LuckyConfig.bonusTaskTimeLeftKey, "1")
        // A start time 25 hours back is past the day, so creating the screen clears the flag and
        // pays the bonus at once.
        store(LuckyConfig.bonusTaskTimeKey, hoursAgo(25))
        Robolectric.buildActivity(BonusTaskActivity::class.java).setup()
        assertEquals("", stored(LuckyConfig.bonusTaskTimeLeftKey))
        assertTrue(latestDialog().text(R.id.tv_desc).startsWith("You have earn "))
    }

    @Test
    fun everySecondSpinStartsTheTwoHourWait() {
        val spin = Robolectric.buildActivity(LuckySpinActivity::class.java).setup().get()
        val amounts = WheelSegment.buildSegments().map { it.amount }
        var coins = 0
        for (round in 1..2) {
            click(spin.tv_spin)
            // The prize dialog appears only after the spin has run, so seven seconds are let pass
            // before it is read.
            wait(Duration.ofSeconds(7))
            val prize = coinsIn(latestDialog().text(R.id.tv_desc))
            assertTrue(prize in amounts)
            latestDialog().click(R.id.tv_done)
            coins += prize
            assertEquals("$coins", stored(LuckyConfig.coinKey))
            assertEquals("$coins", spin.tv_app_coin.text.toString())
            // The first spin leaves no wait; the second sets the flag to "1", arms the receiver's
            // repeating alarm and blocks a third spin.
            assertEquals(if (round == 1) "" else "1", stored(LuckyConfig.spinTimeLeftKey))
        }
        assertTrue(isEnabled(LuckySpinReceiver::class.java))
        assertTrue(alarmArmed(LuckySpinReceiver::class.java))

        click(spin.tv_spin)
        assertTrue(latestDialog().text(R.id.tv_desc).startsWith("Sorry! try to some times\n"))
        assertEquals("$coins", stored(LuckyConfig.coinKey))
    }

    @Test
    fun spinWaitShowsTheTimeLeftThenEndsAfterTwoHours() {
        store(LuckyConfig.spinTimeLeftKey, "1")
        store(LuckyConfig.spinTimeKey, hoursAgo(1))
        Robolectric.buildActivity(LuckySpinActivity::class.java).setup()
        // One hour into the two-hour wait, the remaining time prints as unpadded hours : minutes :
        // seconds. That gives 0 : 59 : 5x, or 1 : 0 : 0 when no second has passed yet.
        assertTrue(latestDialog().text(R.id.tv_desc).matches(Regex("Sorry! try to some times\n(0 : 59 : 5\\d|1 : 0 : 0)")))
        assertTrue(isEnabled(LuckySpinReceiver::class.java))

        store(LuckyConfig.spinTimeKey, hoursAgo(2))
        Robolectric.buildActivity(LuckySpinActivity::class.java).setup()
        // A start time two hours back ends the wait when the screen is created and lets the wheel
        // run, whose dialog reads "You Have Earn + ".
        assertEquals("", stored(LuckyConfig.spinTimeLeftKey))
        wait(Duration.ofSeconds(7))
        assertTrue(latestDialog().text(R.id.tv_desc).startsWith("You Have Earn + "))

        // a whole day and more counts as over too
        store(LuckyConfig.spinTimeLeftKey, "1")
        store(LuckyConfig.spinTimeKey, hoursAgo(25))
        Robolectric.buildActivity(LuckySpinActivity::class.java).setup()
        assertEquals("", stored(LuckyConfig.spinTimeLeftKey))
    }

    @Test
    fun greatVideoRewardsOncePerHour() {
        store(LuckyConfig.coinKey, "100")
        val video = Robolectric.buildActivity(GreatVideoActivity::class.java).setup().get()
        click(video.tv_great_video)
        latestDialog().click(R.id.tv_done)
        // 100 plus the 200-coin video reward gives 300; the reward also starts the wait and its
        // repeating alarm.
        assertEquals("300", stored(LuckyConfig.coinKey))
        assertEquals("300", video.tv_app_coin.text.toString())
        assertEquals("1", stored(LuckyConfig.greatVideoTimeLeftKey))
        assertTrue(isEnabled(VideoReceiver::class.java))
        assertTrue(alarmArmed(VideoReceiver::class.java))

        click(video.tv_great_video)
        assertTrue(latestDialog().text(R.id.tv_desc).startsWith("Try to watch next video after\n"))
        assertEquals("300", stored(LuckyConfig.coinKey))
    }

    @Test
    fun greatVideoPlaysAgainAfterTheHour() {
        store(LuckyConfig.greatVideoTimeLeftKey, "1")
        // A start time one hour back already lets the video play when the screen is created, and
        // with no stored coins the header then shows the 200 reward.
        store(LuckyConfig.greatVideoTimeKey, hoursAgo(1))
        val video = Robolectric.buildActivity(GreatVideoActivity::class.java).setup().get()
        latestDialog().click(R.id.tv_done)
        assertEquals("200", video.tv_app_coin.text.toString())
    }

    @Test
    fun epicVideoFromTheDashboardCreditsItsCoins() {
        store(LuckyConfig.coinKey, "10")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        click(main.lv_epic_video)
        val opened = shadowOf(main).nextStartedActivity
        // The screen is built from the very intent the dashboard tile started, so the test follows
        // the real navigation.
        val epic = Robolectric.buildActivity(EpicVideoActivity::class.java, opened).setup().get()
        assertEquals("Epic Video", epic.tv_app_title.text.toString())
        click(epic.tv_epic_video)
        latestDialog().click(R.id.tv_done)
        assertEquals("60", stored(LuckyConfig.coinKey))
        assertEquals("60", epic.tv_app_coin.text.toString())

        // Offline, the tap only shows a toast and the balance stays at 60.
        goOffline()
        click(epic.tv_epic_video)
        assertEquals("Internet Connection Required", toastText())
        assertEquals("60", stored(LuckyConfig.coinKey))
    }
}
