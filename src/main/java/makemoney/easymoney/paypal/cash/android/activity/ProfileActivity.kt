/*
 * Shows and edits the user's saved profile, backed entirely by PrefsHelper string preferences.
 * onCreate binds the views, starts a banner ad and an interstitial, and pre-fills the five fields
 * from stored values. Saving checks each field in turn, and only writes them when a network
 * connection is present. Two preference keys act as one-time markers: profileInfoKey gates the
 * intro dialog, and profileValueKey gates a coin bonus dialog. Both dialogs share the
 * profile_dialog and tv_done fields, and each call replaces them.
 */
package makemoney.easymoney.paypal.cash.android.activity

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

import makemoney.easymoney.paypal.cash.android.R

import unnamed.AdManager
import unnamed.CustomToast
import unnamed.LuckyConfig
import unnamed.NetworkUtil
import unnamed.PrefsHelper

class ProfileActivity : AppCompatActivity() {

    /**
     * Holds the activity itself, assigned in onCreate; every preference, toast, ad and dialog call
     * goes through it.
     */
    lateinit var context: Context

    @BindView(R.id.lv_app_back)
    lateinit var lv_app_back: LinearLayout
    @BindView(R.id.tv_app_title)
    lateinit var tv_app_title: TextView
    @BindView(R.id.tv_app_coin)
    lateinit var tv_app_coin: TextView
    @BindView(R.id.et_firstname)
    lateinit var et_firstname: EditText
    @BindView(R.id.et_lastname)
    lateinit var et_lastname: EditText
    @BindView(R.id.et_emailaddress)
    lateinit var et_emailaddress: EditText
    @BindView(R.id.et_mobilenumber)
    lateinit var et_mobilenumber: EditText
    @BindView(R.id.et_country)
    lateinit var et_country: EditText
    @BindView(R.id.tv_save)
    lateinit var tv_save: TextView
    /**
     * Container for the banner created in onCreate; it is hidden if the ad fails to load.
     */
    @BindView(R.id.adview_banner)
    lateinit var adview_banner: RelativeLayout

    lateinit var typeface: Typeface
    /**
     * Created in onCreate and released in onDestroy.
     */
    lateinit var adview: AdView
    /**
     * Both dialog builders overwrite these two fields, so they always refer to the most recently
     * shown dialog.
     */
    lateinit var tv_done: TextView
    lateinit var profile_dialog: Dialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android requires window features to be requested before setContentView, otherwise it
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.profileactivity)
        // Has to follow setContentView because the @BindView fields are looked up in the inflated
        // layout; reading them earlier throws UninitializedPropertyAccessException.
        ButterKnife.bind(this)
        this.context = this

        tv_app_title.text = "Profile"

        // The bold asset font is applied only to the five input fields, not to the title or
        // button.
        typeface = Typeface.createFromAsset(assets, "LATO-BOLD.TTF")
        et_firstname.setTypeface(typeface)
        et_lastname.setTypeface(typeface)
        et_emailaddress.setTypeface(typeface)
        et_mobilenumber.setTypeface(typeface)
        et_country.setTypeface(typeface)

        adview =AdView(context)
        adview.adSize = AdSize.SMART_BANNER
        adview.adUnitId = AdManager.bannerAdUnitId()
        adview_banner.addView(adview)
        val request = AdRequest.Builder().build()
        adview.loadAd(request)
        adview.adListener = object : AdListener() {
            override fun onAdLoaded() {
            }

            override fun onAdFailedToLoad(errorCode: Int) {
                // Collapsing the container keeps an empty banner area from taking up space.
                adview_banner.visibility = View.GONE
            }

            override fun onAdOpened() {
            }

            override fun onAdClosed() {
            }

            override fun onAdClicked() {
            }
        }

        // Preparing the interstitial here lets showWinDialog display it later without a further
        // load step.
        AdManager.initInterstitial(context)
        AdManager.loadInterstitial(context)

        // The info dialog is shown until the user has acknowledged it once
        val profile_info = PrefsHelper.loadString(context, LuckyConfig.profileInfoKey, "")
        // An empty value means the intro was never acknowledged; showInfoDialog stores "1" once
        // Done is tapped.
        if (profile_info!!.equals("", ignoreCase = true)) {
            showInfoDialog()
        }

        // Fields start blank when nothing has been saved yet, because every load defaults to an
        // empty string.
        et_emailaddress.setText(PrefsHelper.loadString(context, LuckyConfig.emailAddressKey, ""))
        et_firstname.setText(PrefsHelper.loadString(context, LuckyConfig.firstNameKey, ""))
        et_lastname.setText(PrefsHelper.loadString(context, LuckyConfig.lastNameKey, ""))
        et_mobilenumber.setText(PrefsHelper.loadString(context, LuckyConfig.mobileNumberKey, ""))
        et_country.setText(PrefsHelper.loadString(context, LuckyConfig.countryKey, ""))

    }

    /**
     * The dialog is not cancelable, so back presses and outside touches leave it open; Done is the
     * only path that dismisses it and records the marker.
     */
    private fun showInfoDialog() {
        profile_dialog = Dialog(context)
        profile_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        profile_dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        profile_dialog.setContentView(R.layout.profileactivity_info)
        profile_dialog.setCancelable(false)
        tv_done = profile_dialog.findViewById<View>(R.id.tv_done) as TextView
        tv_done.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                profile_dialog.dismiss()
                PrefsHelper.saveString(context, LuckyConfig.profileInfoKey, "1")
            }
        })

        profile_dialog.show()
    }

    /**
     * Fields are checked top to bottom, and the first failure shows a five-second error toast and
     * returns. For example, a filled first name with a blank last name reports only "Enter Last
     * Name", and later fields are not checked.
     */
    @OnClick(R.id.lv_app_back, R.id.tv_save)
    protected fun onClick(aView: View) {

        when (aView.id) {
            R.id.lv_app_back -> finish()

            R.id.tv_save -> {
                // The trim predicate strips every leading and trailing character at or below a
                // space, including tabs and newlines, so "  Ann\t" becomes "Ann" and an
                // all-whitespace entry counts as empty.
                val firstname = et_firstname.text.toString().trim { it <= ' ' }
                if (firstname.equals("", ignoreCase = true)) {
                    CustomToast.makeToast(context, "Enter First Name", 5000, CustomToast.errorType, true).show()
                    return
                }

                val lastname = et_lastname.text.toString().trim { it <= ' ' }
                if (lastname.equals("", ignoreCase = true)) {
                    CustomToast.makeToast(context, "Enter Last Name", 5000, CustomToast.errorType, true).show()
                    return
                }

                val emailaddress = et_emailaddress.text.toString().trim { it <= ' ' }
                if (emailaddress.equals("", ignoreCase = true)) {
                    CustomToast.makeToast(context, "Enter Email Address", 5000, CustomToast.errorType, true).show()
                    return
                }

                // Empty input was already rejected above, so this check only catches malformed
                // addresses.
                if (!isValidEmail(emailaddress)) {
                    CustomToast.makeToast(context, "Enter Valid Email Address", 5000, CustomToast.errorType, true).show()
                    return
                }

                val mobile_number = et_mobilenumber.text.toString().trim { it <= ' ' }
                if (mobile_number.equals("", ignoreCase = true)) {
                    CustomToast.makeToast(context, "Enter Mobile Number", 5000, CustomToast.errorType, true).show()
                    return
                }

                val country_name = et_country.text.toString().trim { it <= ' ' }
                if (country_name.equals("", ignoreCase = true)) {
                    CustomToast.makeToast(context, "Enter Country Name", 5000, CustomToast.errorType, true).show()
                    return
                }

                // Nothing is stored while offline; the user just gets the no-internet toast and
                // the edits stay on screen only.
                if (NetworkUtil.isNetworkConnected(context)) {

                    PrefsHelper.saveString(context, LuckyConfig.firstNameKey, firstname)
                    PrefsHelper.saveString(context, LuckyConfig.lastNameKey, lastname)
                    PrefsHelper.saveString(context, LuckyConfig.emailAddressKey, emailaddress)
                    PrefsHelper.saveString(context, LuckyConfig.mobileNumberKey, mobile_number.trim { it <= ' ' })
                    PrefsHelper.saveString(context, LuckyConfig.countryKey, country_name.trim { it <= ' ' })

                    CustomToast.makeToast(context, "Profile Save Successfully", 4000, CustomToast.successType, true).show()

                    // The bonus dialog appears only while profileValueKey is unset. It is set when
                    // Done is tapped in that dialog, so later saves show only the success toast.
                    val profile_value = PrefsHelper.loadString(context, LuckyConfig.profileValueKey, "")
                    if (profile_value!!.equals("", ignoreCase = true)) {
                        showWinDialog()
                    }
                } else {
                    NetworkUtil.showNoInternetToast(context)
                }
            }
        }
    }

    /**
     * Same non-cancelable dialog setup as showInfoDialog, but with the win layout; its Done
     * handler grants the bonus.
     */
    private fun showWinDialog() {

        profile_dialog = Dialog(context)
        profile_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        profile_dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        profile_dialog.setContentView(R.layout.profileactivity_win)
        profile_dialog.setCancelable(false)
        tv_done = profile_dialog.findViewById<View>(R.id.tv_done) as TextView
        tv_done.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {

                // One-time bonus for completing the profile
                PrefsHelper.saveString(context, LuckyConfig.profileValueKey, "1")

                var total_coin = PrefsHelper.loadString(context, LuckyConfig.coinKey, "0")
                // The stored count must be a decimal integer string; otherwise parseInt throws
                // NumberFormatException.
                var coin = Integer.parseInt(total_coin)
                // For example, a stored "120" with a referralLimit of 50 is saved back as "170".
                coin = coin + LuckyConfig.referralLimit
                PrefsHelper.saveString(context, LuckyConfig.coinKey, coin.toString() + "")
                // The header is refreshed from the value just stored rather than from the local
                // variable.
                tv_app_coin.text = PrefsHelper.loadString(context, LuckyConfig.coinKey, "0")!! + ""
                profile_dialog.dismiss()
                // The interstitial is requested only after the dialog is dismissed, so it does not
                // appear underneath the dialog.
                AdManager.showInterstitial(context)
            }
        })
        profile_dialog.show()
    }

    private fun isValidEmail(target: String): Boolean {
        return if (TextUtils.isEmpty(target)) {
            false
        } else {
            android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches()
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-reading the coin count on every resume shows changes made while this screen was in
        // the background.
        tv_app_coin.text = PrefsHelper.loadString(context, LuckyConfig.coinKey, "0")!! + ""
    }

    public override fun onPause() {
        super.onPause()
    }

    public override fun onDestroy() {
        // The ad view is destroyed before super.onDestroy so its resources are released while the
        // activity still exists.
        adview.destroy()
        super.onDestroy()
    }
}
