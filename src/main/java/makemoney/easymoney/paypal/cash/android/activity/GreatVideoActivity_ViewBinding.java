/*
 * Binds the great-video screen by fetching its video text, coin and title texts and back row from
 * a root view into the activity. Taps on the video text and the back row call the activity's
 * onClick with the tapped view. unbind clears all four fields and both listeners and refuses a
 * second call.
 */
package makemoney.easymoney.paypal.cash.android.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import makemoney.easymoney.paypal.cash.android.R;

public final class GreatVideoActivity_ViewBinding implements Unbinder {
    private GreatVideoActivity target;
    private View greatVideoView;
    private View backView;

    public GreatVideoActivity_ViewBinding(final GreatVideoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView followed by castView is used here instead of findRequiredViewAsType
        // because the untyped view must also be saved for listener cleanup in unbind.
        view = Utils.findRequiredView(source, R.id.tv_great_video, "field 'tv_great_video' and method 'onClick'");
        target.tv_great_video = Utils.castView(view, R.id.tv_great_video, "field 'tv_great_video'", TextView.class);
        greatVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // These display fields get no listener, so no view needs to be saved for them.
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
        GreatVideoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling this.target before clearing the fields makes the null check above trip on any
        // later call.
        this.target = null;

        target.tv_great_video = null;
        target.tv_app_coin = null;
        target.tv_app_title = null;
        target.lv_app_back = null;

        greatVideoView.setOnClickListener(null);
        greatVideoView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
