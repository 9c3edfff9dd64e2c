/*
 * Wires SelectRedeemMoneyActivity's views into its fields when the activity binds with
 * ButterKnife, and undoes that in unbind. The constructor looks up each view in source by id,
 * fails if one is absent or of the wrong type, and attaches listeners. The two views with
 * listeners are kept so that unbind can detach them. A binding is single use: unbind clears the
 * target and throws if it is called again.
 */
package makemoney.easymoney.paypal.cash.android.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import makemoney.easymoney.paypal.cash.android.R;

/**
 * Binds SelectRedeemMoneyActivity. lv_app_back calls onClick, and a tap on a card of the grid hands
 * its position to onItemClick.
 */
public final class SelectRedeemMoneyActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the null check in unbind relies on this to reject a second call.
     */
    private SelectRedeemMoneyActivity target;
    private View backView;
    private View redeemMoneyGridView;

    public SelectRedeemMoneyActivity_ViewBinding(final SelectRedeemMoneyActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is not in the layout or the view is not a
        // TextView, so a layout change surfaces here at bind time.
        target.tv_app_coin = Utils.findRequiredViewAsType(source, R.id.tv_app_coin, "field 'tv_app_coin'", TextView.class);
        target.tv_app_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title, "field 'tv_app_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lv_app_back, "field 'lv_app_back' and method 'onClick'");
        target.lv_app_back = Utils.castView(view, R.id.lv_app_back, "field 'lv_app_back'", LinearLayout.class);
        backView = view;
        // The debouncing listener drops taps that follow too closely on the first, so a burst of
        // taps reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.grid_select_redeem_money, "field 'grid_select_redeem_money' and method 'onItemClick'");
        target.grid_select_redeem_money = Utils.castView(view, R.id.grid_select_redeem_money, "field 'grid_select_redeem_money'", GridView.class);
        redeemMoneyGridView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View clicked, int position, long id) {
                // The row id is dropped; only the position reaches the activity.
                target.onItemClick(position);
            }
        });
        target.adview_banner = Utils.findRequiredViewAsType(source, R.id.adview_banner, "field 'adview_banner'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SelectRedeemMoneyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_app_coin = null;
        target.tv_app_title = null;
        target.lv_app_back = null;
        target.grid_select_redeem_money = null;
        target.adview_banner = null;

        // Detaching the listeners releases the references to target that the anonymous classes
        // captured.
        backView.setOnClickListener(null);
        backView = null;
        ((AdapterView<?>) redeemMoneyGridView).setOnItemClickListener(null);
        redeemMoneyGridView = null;
    }
}
