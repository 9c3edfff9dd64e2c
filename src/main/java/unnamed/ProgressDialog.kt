/*
 * Shows a non-cancelable progress dialog with a transparent background and dismisses it later. The
 * dialog is held in the object, so hideProgress can only close the most recently shown one.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.ProgressBar
import makemoney.easymoney.paypal.cash.android.R

//------------------------------------
//----------CUSTOM PROGRESS ----------
//------------------------------------
object ProgressDialog
{

    //------------PROGRESSBAR PARAMS SETUP----------------
    lateinit var dialog: Dialog
    lateinit var progressBar: ProgressBar

    //-----------------SHOW PROGRESS-------------------
    fun showProgress(context: Context)
    {
        dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.progressbardata)
        // Back presses and outside touches leave the dialog up until hideProgress runs.
        dialog.setCancelable(false)
        progressBar = dialog.findViewById(R.id.progressbar_zone) as ProgressBar
        dialog.show()
    }

    //-----------------HIDE PROGRESS-------------------
    fun hideProgress()
    {
        // Needs a prior showProgress, because reading the unset lateinit before that throws.
        progressBar?.let{
            dialog.dismiss()
        }
    }

}
