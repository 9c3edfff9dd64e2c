/*
 * Takes an email address, records the user as logged in, and may then offer an optional
 * invite-code step before opening MainActivity. The tv_login handler validates the input, requires
 * a network connection, writes the email and a flag through PrefsHelper, and shows referralDialog
 * only while the referral flag is still empty. That dialog either skips or accepts a code equal to
 * R.string.invite_code; both paths set the flag to "1" so it is not offered again. Acceptance
 * leads to referralWinDialog, whose button adds LuckyConfig.referralBonus to the stored coins and
 * starts MainActivity in a fresh task.
 */
package makemoney.easymoney.paypal.cash.android.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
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
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import makemoney.easymoney.paypal.cash.android.R

import unnamed.CustomToast
import unnamed.LuckyConfig
import unnamed.NetworkUtil
import unnamed.PrefsHelper

class LoginActivity : AppCompatActivity() {

    lateinit var context: Context
    /**
     * Loaded once in onCreate and reused for the referral EditText, so it must exist before
     * showReferralDialog runs.
     */
    lateinit var typeface: Typeface
    /**
     * Both dialogs are built anew each time their show method runs, replacing any earlier
     * instance.
     */
    lateinit var referralDialog: Dialog
    lateinit var referralWinDialog: Dialog
    lateinit var tvSkip: TextView
    lateinit var tvNext: TextView
    lateinit var etReferralCode: EditText
    @BindView(R.id.tv_login)  lateinit var tv_login: TextView
    @BindView(R.id.et_email)  lateinit var et_email: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.loginactivity)
        ButterKnife.bind(this)
        context = this@LoginActivity

        // set data
        typeface = Typeface.createFromAsset(assets, "LATO-BOLD.TTF")
        et_email.setTypeface(typeface)
    }

    @OnClick(R.id.tv_login)
    protected fun onClick(aView: View) {
        when (aView.id) {
            R.id.tv_login -> {
                if (et_email.getText().toString().trim { it <= ' ' }.equals("")) {
                    CustomToast.makeToast(context, "Enter Email Address", 5000, CustomToast.errorType, true).show()
                    return
                }



                // Runs after the empty check so a blank field and a malformed address get
                // different messages.
                if (!isValidEmail(et_email.getText().toString().trim { it <= ' ' })) {
                    CustomToast.makeToast(context, "Enter Valid Email Address", 5000, CustomToast.errorType, true).show()
                    return
                }

                // The connection check only gates the local saves below; this method makes no
                // request itself.
                if (NetworkUtil.isNetworkConnected(context)) {
                    // A "1" under emailAddressValueKey marks the user as logged in, and the email
                    // is stored trimmed.
                    PrefsHelper.saveString(context, LuckyConfig.emailAddressValueKey, "1")
                    PrefsHelper.saveString(context, LuckyConfig.emailAddressKey, et_email.getText().toString().trim { it <= ' ' })
                    CustomToast.makeToast(context, "Login Successfully", 4000, CustomToast.successType, true).show()

                    val storedReferralCode = PrefsHelper.loadString(context, LuckyConfig.referralCodeValueKey, "")
                    // An empty default means the referral step was never answered; the !! throws
                    // if loadString returns null.
                    if (storedReferralCode!!.equals("")) {
                        showReferralDialog()
                    }

                } else {
                    NetworkUtil.showNoInternetToast(context)
                }
            }
        }
    }


    private fun showReferralDialog() {
        referralDialog = Dialog(context)
        referralDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = referralDialog.getWindow()
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        referralDialog.setContentView(R.layout.referralcode)
        // Not cancelable, so Back or an outside tap cannot close it; the user must press Skip or
        // Next.
        referralDialog.setCancelable(false)
        tvSkip = referralDialog.findViewById<View>(R.id.tv_skip) as TextView
        tvNext = referralDialog.findViewById<View>(R.id.tv_done) as TextView
        etReferralCode = referralDialog.findViewById<View>(R.id.et_referral_code) as EditText
        etReferralCode.setTypeface(typeface)

        tvSkip.setOnClickListener { referralDialog.dismiss()
            PrefsHelper.saveString(context, LuckyConfig.referralCodeValueKey, "1")
            val intent = Intent(context, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // setFlags replaces the flag added on the line above, leaving NEW_TASK and CLEAR_TASK,
            // which empty the back stack so Back from MainActivity cannot return here.
            intent .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK )
            startActivity(intent)
            finish()}

        tvNext.setOnClickListener {
            if (NetworkUtil.isNetworkConnected(context)) {

                if (etReferralCode.getText().toString().trim { it <= ' ' }.equals("")) {
                    CustomToast.makeToast(context, "Enter Invite Code", 4000, CustomToast.errorType, true).show()
                    // Exits only the lambda, so the dialog stays open for another entry.
                    return@setOnClickListener
                }

                // The trimmed input must match the resource string exactly, with case counted.
                if (etReferralCode.getText().toString().trim { it <= ' ' }.equals(getResources().getString(R.string.invite_code))) {
                    referralDialog.dismiss()
                    showReferralWinDialog()

                    PrefsHelper.saveString(context, LuckyConfig.referralCodeValueKey, "1")
                    CustomToast.makeToast(context, "Successfully", 4000, CustomToast.successType, true).show()
                } else {
                    // A wrong code leaves the dialog open and the flag unset.
                    CustomToast.makeToast(context, "Enter Correct Invite Code", 4000, CustomToast.errorType, true).show()
                }
            } else {
                NetworkUtil.showNoInternetToast(context)
            }
        }
        referralDialog.show()
    }

    private fun showReferralWinDialog() {
        referralWinDialog = Dialog(context)
        referralWinDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = referralWinDialog.getWindow()
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        referralWinDialog.setContentView(R.layout.referralcode_win)
        referralWinDialog.setCancelable(false)

        val tvNext = referralWinDialog.findViewById<View>(R.id.tv_next) as TextView
        tvNext.setOnClickListener {
            referralWinDialog.dismiss()

            // Coins are parsed from the stored decimal string, raised by the bonus and written
            // back; if the bonus were 50, "120" would become "170", and a non-numeric value would
            // throw NumberFormatException.
            val coin = Integer.parseInt(PrefsHelper.loadString(context, LuckyConfig.coinKey, "0")) + LuckyConfig.referralBonus
            PrefsHelper.saveString(context, LuckyConfig.coinKey, "" + coin)

            val intent = Intent(context, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK )
            startActivity(intent)
            finish()

        }

        referralWinDialog.show()
    }

    private fun isValidEmail(target: String): Boolean {
        // The empty check comes first, and the pattern must match the whole string, not only part
        // of it.
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches()
    }

}
