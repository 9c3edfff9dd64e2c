/*
 * Binds the login screen's email input and login button into the activity and sends button taps to
 * its onClick. unbind clears both fields and the button's listener, and throws if called twice.
 */
package makemoney.easymoney.paypal.cash.android.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import makemoney.easymoney.paypal.cash.android.R;

public final class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;
    private View loginView;

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // The email field has no listener, so only the login button's view is kept for unbind.
        target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onClick'");
        target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
        loginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_email = null;
        target.tv_login = null;

        // Dropping the listener releases the reference its anonymous class holds to the activity.
        loginView.setOnClickListener(null);
        loginView = null;
    }
}
