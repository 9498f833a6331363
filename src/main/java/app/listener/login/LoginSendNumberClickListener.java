/*
 * Sends a debounced tap on the login screen's send button to sendNumber on the activity. Rapid
 * repeat taps are dropped by the base class, so one burst of taps sends the number once.
 */
package app.listener.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.peltavel.pharmacy.customer.activity.login.ActivityLogin;
import com.peltavel.pharmacy.customer.activity.login.ActivityLogin_ViewBinding;

public class LoginSendNumberClickListener extends DebouncingOnClickListener {
    public final ActivityLogin activityLogin;

    public LoginSendNumberClickListener(ActivityLogin_ViewBinding viewBinding, ActivityLogin activityLogin) {
        this.activityLogin = activityLogin;
    }

    @Override
    public void doClick(View view) {
        activityLogin.sendNumber();
    }
}
