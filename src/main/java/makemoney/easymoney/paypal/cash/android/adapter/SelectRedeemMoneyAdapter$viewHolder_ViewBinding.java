/*
 * Fills a redeem card holder's two TextView fields from its item view and clears them again on
 * unbind. A second unbind throws, because the first one sets target to null.
 */
package makemoney.easymoney.paypal.cash.android.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import makemoney.easymoney.paypal.cash.android.R;

/**
 * Binds a card of SelectRedeemMoneyAdapter: its dollars and its coins. ButterKnife finds it by the
 * inner class's binary name, SelectRedeemMoneyAdapter$viewHolder.
 */
public class SelectRedeemMoneyAdapter$viewHolder_ViewBinding implements Unbinder {
    private SelectRedeemMoneyAdapter.viewHolder target;

    public SelectRedeemMoneyAdapter$viewHolder_ViewBinding(SelectRedeemMoneyAdapter.viewHolder target, View source) {
        this.target = target;

        // Throws at bind time if the card layout lacks either id or if the view is not a TextView.
        target.tv_redeem_dollars = Utils.findRequiredViewAsType(source, R.id.tv_redeem_dollars, "field 'tv_redeem_dollars'", TextView.class);
        target.tv_redeem_coins = Utils.findRequiredViewAsType(source, R.id.tv_redeem_coins, "field 'tv_redeem_coins'", TextView.class);
    }

    @Override
    public void unbind() {
        SelectRedeemMoneyAdapter.viewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_redeem_dollars = null;
        target.tv_redeem_coins = null;
    }
}
