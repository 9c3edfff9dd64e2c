/*
 * Binds the profile screen: a save button, five text inputs for first name, last name, email,
 * mobile number and country, coin and title texts, a back row and a banner container. Only the
 * save button and the back row get listeners, and both call the activity's onClick with the tapped
 * view. unbind clears all ten fields and the two listeners, and works only once.
 */
package makemoney.easymoney.paypal.cash.android.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import makemoney.easymoney.paypal.cash.android.R;

public final class ProfileActivity_ViewBinding implements Unbinder {
    private ProfileActivity target;
    private View saveView;
    private View backView;

    public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
        this.target = target;

        View view;
        // The save button is bound first, so a layout that lacks it fails before any of the inputs
        // are assigned.
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onClick'");
        target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The five inputs are stored as EditText with no listeners; this binding only assigns
        // them.
        target.et_firstname = Utils.findRequiredViewAsType(source, R.id.et_firstname, "field 'et_firstname'", EditText.class);
        target.et_lastname = Utils.findRequiredViewAsType(source, R.id.et_lastname, "field 'et_lastname'", EditText.class);
        target.et_emailaddress = Utils.findRequiredViewAsType(source, R.id.et_emailaddress, "field 'et_emailaddress'", EditText.class);
        target.et_mobilenumber = Utils.findRequiredViewAsType(source, R.id.et_mobilenumber, "field 'et_mobilenumber'", EditText.class);
        target.et_country = Utils.findRequiredViewAsType(source, R.id.et_country, "field 'et_country'", EditText.class);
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
        // The banner container is expected to be a RelativeLayout; any other widget type under
        // this id makes findRequiredViewAsType throw.
        target.adview_banner = Utils.findRequiredViewAsType(source, R.id.adview_banner, "field 'adview_banner'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ProfileActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the activity's view fields are null, so any activity code that
        // dereferences them after unbind throws NullPointerException.
        target.tv_save = null;
        target.et_firstname = null;
        target.et_lastname = null;
        target.et_emailaddress = null;
        target.et_mobilenumber = null;
        target.et_country = null;
        target.tv_app_coin = null;
        target.tv_app_title = null;
        target.lv_app_back = null;
        target.adview_banner = null;

        // Listeners are removed through the saved views because the activity's fields were just
        // nulled.
        saveView.setOnClickListener(null);
        saveView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
