/*
 * Connects the home screen's ten tappable entries and its coin text to the activity. Each entry is
 * looked up, cast to its widget type, stored in the activity's field, kept in a private field
 * here, and given a debounced listener that calls the activity's single onClick with the tapped
 * view. The coin text is only stored. unbind nulls the eleven activity fields, removes the ten
 * listeners, and throws if run twice. Adding an entry requires the lookup, the saved view, the
 * listener and both cleanup lines.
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

public final class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;
    /**
     * These ten saved views match the ten listeners set in the constructor. unbind dereferences
     * each one, and this works because construction either assigns all ten or throws.
     */
    private View redeemMoneyView;
    private View bonusTaskView;
    private View rateUsView;
    private View specialOfferView;
    private View greatVideoView;
    private View luckySpinView;
    private View appOfTheDayView;
    private View epicVideoView;
    private View profileTaskView;
    private View inviteFriendsView;

    /**
     * source is the root searched for every id. The first missing or mistyped id aborts
     * construction with an exception naming its field.
     */
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // The first five entries are cast to ImageView and the rest to LinearLayout, matching the
        // activity's field types. Changing a widget's type in the layout means changing the class
        // passed here.
        view = Utils.findRequiredView(source, R.id.iv_redeem_money, "field 'iv_redeem_money' and method 'onClick'");
        target.iv_redeem_money = Utils.castView(view, R.id.iv_redeem_money, "field 'iv_redeem_money'", ImageView.class);
        redeemMoneyView = view;
        // All ten listeners share one target method, so onClick receives the view and must
        // dispatch on it. The debounce keeps a fast double tap from running onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_bonus_task, "field 'iv_bonus_task' and method 'onClick'");
        target.iv_bonus_task = Utils.castView(view, R.id.iv_bonus_task, "field 'iv_bonus_task'", ImageView.class);
        bonusTaskView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_rate_us, "field 'iv_rate_us' and method 'onClick'");
        target.iv_rate_us = Utils.castView(view, R.id.iv_rate_us, "field 'iv_rate_us'", ImageView.class);
        rateUsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_special_offer, "field 'iv_special_offer' and method 'onClick'");
        target.iv_special_offer = Utils.castView(view, R.id.iv_special_offer, "field 'iv_special_offer'", ImageView.class);
        specialOfferView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_great_video, "field 'iv_great_video' and method 'onClick'");
        target.iv_great_video = Utils.castView(view, R.id.iv_great_video, "field 'iv_great_video'", ImageView.class);
        greatVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // From here on, the entries are LinearLayout containers, and the listener is set on the
        // container itself rather than on its children.
        view = Utils.findRequiredView(source, R.id.lv_lucky_spin, "field 'lv_lucky_spin' and method 'onClick'");
        target.lv_lucky_spin = Utils.castView(view, R.id.lv_lucky_spin, "field 'lv_lucky_spin'", LinearLayout.class);
        luckySpinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.lv_app_of_theday, "field 'lv_app_of_theday' and method 'onClick'");
        target.lv_app_of_theday = Utils.castView(view, R.id.lv_app_of_theday, "field 'lv_app_of_theday'", LinearLayout.class);
        appOfTheDayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.lv_epic_video, "field 'lv_epic_video' and method 'onClick'");
        target.lv_epic_video = Utils.castView(view, R.id.lv_epic_video, "field 'lv_epic_video'", LinearLayout.class);
        epicVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.lv_profile_task, "field 'lv_profile_task' and method 'onClick'");
        target.lv_profile_task = Utils.castView(view, R.id.lv_profile_task, "field 'lv_profile_task'", LinearLayout.class);
        profileTaskView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.lv_invite_friends, "field 'lv_invite_friends' and method 'onClick'");
        target.lv_invite_friends = Utils.castView(view, R.id.lv_invite_friends, "field 'lv_invite_friends'", LinearLayout.class);
        inviteFriendsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The coin text is the only view on this screen without a click handler, and the only
        // field without a saved view.
        target.tv_app_coin = Utils.findRequiredViewAsType(source, R.id.tv_app_coin, "field 'tv_app_coin'", TextView.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this.target first is what makes the check above reject a repeat call.
        this.target = null;

        target.iv_redeem_money = null;
        target.iv_bonus_task = null;
        target.iv_rate_us = null;
        target.iv_special_offer = null;
        target.iv_great_video = null;
        target.lv_lucky_spin = null;
        target.lv_app_of_theday = null;
        target.lv_epic_video = null;
        target.lv_profile_task = null;
        target.lv_invite_friends = null;
        target.tv_app_coin = null;

        // Each listener removed here is an anonymous class capturing the activity. Detaching all
        // ten stops these views from holding the activity after unbind.
        redeemMoneyView.setOnClickListener(null);
        redeemMoneyView = null;
        bonusTaskView.setOnClickListener(null);
        bonusTaskView = null;
        rateUsView.setOnClickListener(null);
        rateUsView = null;
        specialOfferView.setOnClickListener(null);
        specialOfferView = null;
        greatVideoView.setOnClickListener(null);
        greatVideoView = null;
        luckySpinView.setOnClickListener(null);
        luckySpinView = null;
        appOfTheDayView.setOnClickListener(null);
        appOfTheDayView = null;
        epicVideoView.setOnClickListener(null);
        epicVideoView = null;
        profileTaskView.setOnClickListener(null);
        profileTaskView = null;
        inviteFriendsView.setOnClickListener(null);
        inviteFriendsView = null;
    }
}
