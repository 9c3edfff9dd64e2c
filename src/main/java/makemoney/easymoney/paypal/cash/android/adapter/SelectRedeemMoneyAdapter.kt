/*
 * Shows a list of redeem choices, pairing the dollar label and the coin label found at the same
 * index of the two arrays. The row count comes from the dollar array alone, so the coin array must
 * be at least as long or getView throws. getView inflates and binds a row only when none is
 * recycled, and otherwise reuses the holder kept in the row's tag. getItem and getItemId give no
 * real data back.
 */
package makemoney.easymoney.paypal.cash.android.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import makemoney.easymoney.paypal.cash.android.R

class SelectRedeemMoneyAdapter(private val mContext : Context, private val select_giftcard_dollar : Array<String>, private val select_giftcard_coin : Array<String>) : BaseAdapter(){


    override fun getCount(): Int {

        return select_giftcard_dollar.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {

        var view = convertView

        var holder : SelectRedeemMoneyAdapter.viewHolder? = null

        if(view == null)
        {
            var inflater : LayoutInflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // With a null parent, the layout params set on the row's root element in XML are not
            // applied.
            view = inflater.inflate(R.layout.selectredeemmoney_listitem,null)
            holder = viewHolder(view!!)
            view.setTag(holder)
        }
        else
        {
            holder = view.tag as viewHolder
        }

        // Setting the dollars
        holder!!.tv_redeem_dollars.setText(select_giftcard_dollar[position])

        // Setting the coins
        holder.tv_redeem_coins.setText(select_giftcard_coin[position] + "\n Coins")


        return view
    }

    override fun getItem(position: Int): Any? {

        return null
    }

    override fun getItemId(position: Int): Long {

        return 0
    }

    /**
     * Binds the two labels once per inflated row through ButterKnife, so recycled rows skip the
     * view lookups.
     */
    inner class viewHolder(view: View)
    {
        @BindView(R.id.tv_redeem_dollars)
        lateinit var tv_redeem_dollars : TextView
        @BindView(R.id.tv_redeem_coins)
        lateinit var tv_redeem_coins : TextView

        init {

            ButterKnife.bind(this,view)
        }

    }
}
