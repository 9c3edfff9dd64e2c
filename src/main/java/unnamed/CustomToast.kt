/*
 * Builds a Toast with a custom view inflated from a layout resource: it shows the given message,
 * with a background and icon chosen by the toast type constant. The Toast is returned without
 * being shown, so the caller must call show() on it.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import makemoney.easymoney.paypal.cash.android.R

//-----------------------------------------
//-------------TOAST NOTIFICATION----------
//-----------------------------------------
class CustomToast protected constructor() : Toast(null)
{

    companion object
    {

        //-----------TOAST TYPES---------------
        val successType = 1
        val errorType = 2

        //-----------BUILD TOAST MESSAGE ---------------
        fun makeToast(context: Context, message: String, duration: Int, toastType: Int, isCustomFont: Boolean): Toast
        {

            val toast = Toast(context)
            toast.setDuration(duration)

            val inflater = LayoutInflater.from(context)
            // The layout is inflated with no parent, so it stays detached until setView attaches
            // it to the toast.
            val layout = inflater.inflate(R.layout.toastdata, null, false)

            val textView = layout.findViewById(R.id.toast_text) as TextView
            val linearToast = layout.findViewById(R.id.toast_type) as LinearLayout
            val imageToast = layout.findViewById(R.id.toast_icon) as ImageView

            textView.text = message

            // Any type other than successType (1) or errorType (2) keeps the background and icon
            // the layout was inflated with; a value of 3, for example, only sets the text.
            if (toastType == successType)
            {
                linearToast.setBackgroundResource(R.drawable.successshape)
                imageToast.setImageResource(R.drawable.sucessicon)
            }
            else if (toastType == errorType)
            {
                linearToast.setBackgroundResource(R.drawable.errorshape)
                imageToast.setImageResource(R.drawable.erroricon)
            }

            toast.setView(layout)

            return toast

        }

    }

}
