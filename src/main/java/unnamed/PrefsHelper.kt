/*
 * Saves and reads string values in one private SharedPreferences file. The file is reopened from
 * the passed context on every call, so the object needs no setup before use.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

//------------------------------------
//----------PREFERENCE HELPER---------
//------------------------------------
object PrefsHelper
{

    //------------Preference Setup----------------
    private var prefsName = "Shared_Pref"
    lateinit var sharedPrefs: SharedPreferences
    lateinit var prefsEditor: SharedPreferences.Editor

    //-----------------SAVE STRING DATA-------------------
    fun saveString(context: Context, key: String, value: String)
    {
        sharedPrefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        prefsEditor = sharedPrefs.edit()
        prefsEditor.putString(key, value)
        // commit writes synchronously on the calling thread, so a loadString right after this call
        // sees the new value.
        prefsEditor.commit()
    }

    //-----------------LOAD STRING DATA-------------------
    fun loadString(context: Context, key: String, value: String): String?
    {
        sharedPrefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        return sharedPrefs.getString(key, value)
    }

}
