/*
 * Wires the bonus-task screen's widgets from a root view into the activity's fields, and sends
 * taps on the daily-bonus text and the back row to the activity's onClick. The constructor does
 * every lookup at once, so a missing id or a wrong widget type fails there. unbind later reverses
 * every field assignment and both listeners.
 */
package makemoney.easymoney.paypal.cash.android.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import makemoney.easymoney.paypal.cash.android.R;

public final class BonusTaskActivity_ViewBinding implements Unbinder {
    private BonusTaskActivity target;
    /**
     * Kept only so unbind can detach the listener set on it, because the activity's typed field is
     * cleared separately.
     */
    private View dailyBonusView;
    private View backView;

    public BonusTaskActivity_ViewBinding(final BonusTaskActivity target, View source) {
        this.target = target;

        View view;
        // If the id is absent from source, this description string goes into the exception
        // message, so the crash names the failing field.
        view = Utils.findRequiredView(source, R.id.tv_daily_bonus, "field 'tv_daily_bonus' and method 'onClick'");
        target.tv_daily_bonus = Utils.castView(view, R.id.tv_daily_bonus, "field 'tv_daily_bonus'", TextView.class);
        dailyBonusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tv_app_coin = Utils.findRequiredViewAsType(source, R.id.tv_app_coin, "field 'tv_app_coin'", TextView.class);
        target.tv_app_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title, "field 'tv_app_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lv_app_back, "field 'lv_app_back' and method 'onClick'");
        target.lv_app_back = Utils.castView(view, R.id.lv_app_back, "field 'lv_app_back'", LinearLayout.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.adview_banner = Utils.findRequiredViewAsType(source, R.id.adview_banner, "field 'adview_banner'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        BonusTaskActivity target = this.target;
        // A second unbind lands here because the first call nulled this.target, so unbinding twice
        // is reported instead of ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_daily_bonus = null;
        target.tv_app_coin = null;
        target.tv_app_title = null;
        target.lv_app_back = null;
        target.adview_banner = null;

        dailyBonusView.setOnClickListener(null);
        dailyBonusView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
