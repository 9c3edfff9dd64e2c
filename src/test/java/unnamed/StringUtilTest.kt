/*
 * Checks stringsEqual's contract: two nulls are equal, and a null and a string never are. The
 * third argument switches between exact and case-insensitive comparison, and the case-insensitive
 * form still rejects a prefix such as Coin for Coins.
 */
package unnamed

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

// StringUtil.stringsEqual, a public helper.
class StringUtilTest {

    @Test
    fun nullsAreEqualOnlyToEachOther() {
        assertTrue(StringUtil.stringsEqual(null, null, false))
        assertFalse(StringUtil.stringsEqual(null, "a", false))
        assertFalse(StringUtil.stringsEqual("a", null, true))
    }

    @Test
    fun caseIsIgnoredOnlyWhenAsked() {
        assertTrue(StringUtil.stringsEqual("Coins", "Coins", false))
        assertFalse(StringUtil.stringsEqual("Coins", "coins", false))
        assertTrue(StringUtil.stringsEqual("Coins", "coins", true))
        assertFalse(StringUtil.stringsEqual("Coins", "Coin", true))
    }
}
