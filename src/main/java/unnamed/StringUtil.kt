/*
 * Compares two nullable strings, treating two nulls as equal and a null against a non-null as
 * unequal, and ignores case when asked.
 */
package unnamed

open class StringUtil : StringHelperBase()
{

    companion object
    {

        @JvmStatic
        fun stringsEqual(text: String?, anotherString: String?, ignoreCase: Boolean): Boolean
        {
            if (text == null)
            {
                return anotherString == null
            }
            else
            {
                return if (ignoreCase) text.equals(anotherString, true) else text == anotherString
            }
        }

    }

}
