/*
 * Re-arms the great video wait's repeating alarm to VideoReceiver through armWhilePending, and
 * does nothing unless greatVideoTimeLeftKey holds "1".
 */
package unnamed

import android.content.Context

import makemoney.easymoney.paypal.cash.android.receiver.VideoReceiver

//------------------------------------------
//-----------GREAT VIDEO WAIT ALARM---------
//------------------------------------------
object AppStateUpdater
{

    //-----------------ARM THE ALARM WHILE THE VIDEO WAIT IS PENDING-------------------
    fun update(context: Context)
    {
        armWhilePending(context, LuckyConfig.greatVideoTimeLeftKey, VideoReceiver::class.java)
    }

}
