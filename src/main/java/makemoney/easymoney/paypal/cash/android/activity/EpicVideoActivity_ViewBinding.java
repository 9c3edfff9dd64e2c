/*
 * Looks up the epic-video screen's views under a root view and stores them in the activity's
 * fields. Taps on the video text and the back row both go to one onClick. unbind may run at most
 * once, after construction, and it nulls the fields and removes both listeners.
 */
package makemoney.easymoney.paypal.cash.android.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import makemoney.easymoney.paypal.cash.android.R;

public final class EpicVideoActivity_ViewBinding implements Unbinder {
    private EpicVideoActivity target;
    private View epicVideoView;
    private View backView;

    public EpicVideoActivity_ViewBinding(final EpicVideoActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_epic_video, "field 'tv_epic_video' and method 'onClick'");
        target.tv_epic_video = Utils.castView(view, R.id.tv_epic_video, "field 'tv_epic_video'", TextView.class);
        epicVideoView = view;
        // DebouncingOnClickListener drops clicks that arrive before the main thread has re-enabled
        // it after the last one, so a rapid double tap normally reaches onClick only once.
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
    }

    @Override
    public void unbind() {
        EpicVideoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_epic_video = null;
        target.tv_app_coin = null;
        target.tv_app_title = null;
        target.lv_app_back = null;

        // The anonymous listeners capture target, so removing them stops these views from keeping
        // the activity reachable after unbind.
        epicVideoView.setOnClickListener(null);
        epicVideoView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
