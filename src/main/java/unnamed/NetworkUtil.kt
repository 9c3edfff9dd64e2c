/*
 * Reports connectivity from the active network info and shows an error-styled toast for the
 * offline case, built through CustomToast.makeToast and shown at once.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.widget.Toast

//------------------------------------------
//-----------CHECK NETWORK CLASS------------
//------------------------------------------
object NetworkUtil
{

    //-----------------GET CONNECTION STATE-------------------
    fun isNetworkConnected(context: Context): Boolean
    {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        // No active network gives false, while a network that is still connecting already counts
        // as connected.
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting

    }

    //-----------------SHOW NO INTERNET TOAST MESSAGE-------------------
    fun showNoInternetToast(context: Context)
    {
        CustomToast.makeToast(context, "Internet Connection Required", Toast.LENGTH_LONG, CustomToast.errorType, true).show()
    }

}
