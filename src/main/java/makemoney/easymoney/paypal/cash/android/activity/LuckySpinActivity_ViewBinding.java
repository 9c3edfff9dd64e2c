/*
 * Fetches the lucky-spin screen's spin button, spin image, coin and title texts and back row into
 * the activity, and forwards button and back taps to its onClick. A binding serves one activity
 * only: once unbind has cleared the five fields and two listeners, the same instance cannot be
 * reused.
 */
package makemoney.easymoney.paypal.cash.android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import makemoney.easymoney.paypal.cash.android.R;

public final class LuckySpinActivity_ViewBinding implements Unbinder {
    private LuckySpinActivity target;
    private View spinView;
    private View backView;

    public LuckySpinActivity_ViewBinding(final LuckySpinActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if its id is not under source, so a failure partway through
        // leaves the earlier fields already set on the activity.
        view = Utils.findRequiredView(source, R.id.tv_spin, "field 'tv_spin' and method 'onClick'");
        target.tv_spin = Utils.castView(view, R.id.tv_spin, "field 'tv_spin'", TextView.class);
        spinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The spin image is only stored; this binding gives it no click handler.
        target.iv_spin = Utils.findRequiredViewAsType(source, R.id.iv_spin, "field 'iv_spin'", ImageView.class);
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
    }

    @Override
    public void unbind() {
        LuckySpinActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Emptying the binding first means later calls fail fast at the check above, instead of
        // reaching views that are already nulled.
        this.target = null;

        target.tv_spin = null;
        target.iv_spin = null;
        target.tv_app_coin = null;
        target.tv_app_title = null;
        target.lv_app_back = null;

        spinView.setOnClickListener(null);
        spinView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
