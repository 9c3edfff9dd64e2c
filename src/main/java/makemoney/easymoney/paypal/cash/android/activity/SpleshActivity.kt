package makemoney.easymoney.paypal.cash.android.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.support.v7.app.AppCompatActivity
import android.view.Window
import android.view.WindowManager

import butterknife.ButterKnife

import makemoney.easymoney.paypal.cash.android.R

import unnamed.AdManager
import unnamed.LuckyConfig
import unnamed.NetworkUtil
import unnamed.PrefsHelper

/**
 * Splash screen that waits three seconds, then opens login or main screen depending on whether an
 * email is stored.
 */
class SpleshActivity : AppCompatActivity() {

    lateinit var context: Context
    private val handler = Handler()
    private lateinit var navigate: Runnable


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setContentView, since requesting a window feature after content is set
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.spleshactivity)
        ButterKnife.bind(this)

        context = this

        AdManager.initInterstitial(context)



        //Setting  some time Threshold
        navigate = Runnable {

            //Check if already logged into application or not
            var emailEntered = PrefsHelper.loadString(context, LuckyConfig.emailAddressValueKey, "")!!

            // An empty stored email means not logged in, and the "" default also covers a missing
            // key.
            if(emailEntered.equals("",true))
            {
                //Check if internet is available on device
                if(NetworkUtil.isNetworkConnected(context))
                {
                    //Navigating to Login Screen
                    var intentNavigatingToLoginActivity = Intent(context,LoginActivity::class.java)
                    startActivity(intentNavigatingToLoginActivity)
                    // Finishing keeps Back from returning to the splash.
                    finish()
                }
                else {

                    //No Internet Connection Available
                    // Offline, only a toast is shown and the splash stays open; it checks again
                    // only when it is left and opened again.
                    NetworkUtil.showNoInternetToast(context)
                }


            }else{
                //Already logged In
                //Check if internet is available on device
                if (NetworkUtil.isNetworkConnected(context)) {
                    //Navigating to Main Screen
                    var intentNavigatingToMainActivity = Intent(context, MainActivity::class.java)
                    startActivity(intentNavigatingToMainActivity)
                    finish()
                }
                else {

                    //No Internet Connection Available
                    NetworkUtil.showNoInternetToast(context)
                }

            }

        }
        handler.postDelayed(navigate, 3000) //3 seconds ahead

    }

    // A splash that is left opens nothing; opened again, it waits its three seconds anew.
    override fun onStop() {
        super.onStop()
        handler.removeCallbacks(navigate)
    }

    override fun onRestart() {
        super.onRestart()
        handler.postDelayed(navigate, 3000)
    }
}
