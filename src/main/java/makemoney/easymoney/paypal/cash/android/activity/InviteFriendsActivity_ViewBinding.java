/*
 * Attaches the invite-friends screen's views to the activity: the invite code text, invite button,
 * copy icon, coin and title texts, back row and banner container. Three of them forward taps to
 * the activity's single onClick, which receives the clicked view and must tell them apart itself.
 * The constructor sets seven fields and three listeners, and unbind undoes each of them once.
 */
package makemoney.easymoney.paypal.cash.android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import makemoney.easymoney.paypal.cash.android.R;

public final class InviteFriendsActivity_ViewBinding implements Unbinder {
    private InviteFriendsActivity target;
    /**
     * There is one saved view per clickable widget. These three match the three setOnClickListener
     * calls and are the only views unbind detaches listeners from.
     */
    private View inviteFriendsView;
    private View copyInviteCodeView;
    private View backView;

    public InviteFriendsActivity_ViewBinding(final InviteFriendsActivity target, View source) {
        this.target = target;

        View view;
        // Lookups run in this order, so if several ids are missing, the first failure reported is
        // for the invite code text.
        target.tv_invite_code = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tv_invite_code'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_invite_friends, "field 'tv_invite_friends' and method 'onClick'");
        target.tv_invite_friends = Utils.castView(view, R.id.tv_invite_friends, "field 'tv_invite_friends'", TextView.class);
        inviteFriendsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The copy icon is cast to ImageView; if the layout has another widget type under this id,
        // castView throws with a message naming 'iv_copy_invite_code'.
        view = Utils.findRequiredView(source, R.id.iv_copy_invite_code, "field 'iv_copy_invite_code' and method 'onClick'");
        target.iv_copy_invite_code = Utils.castView(view, R.id.iv_copy_invite_code, "field 'iv_copy_invite_code'", ImageView.class);
        copyInviteCodeView = view;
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
        InviteFriendsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_invite_code = null;
        target.tv_invite_friends = null;
        target.iv_copy_invite_code = null;
        target.tv_app_coin = null;
        target.tv_app_title = null;
        target.lv_app_back = null;
        target.adview_banner = null;

        // Listeners are removed after the activity's fields are nulled, but this uses the
        // binding's own saved views, so it does not depend on those fields.
        inviteFriendsView.setOnClickListener(null);
        inviteFriendsView = null;
        copyInviteCodeView.setOnClickListener(null);
        copyInviteCodeView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
