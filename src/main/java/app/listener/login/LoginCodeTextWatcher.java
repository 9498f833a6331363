/*
 * Watches the login code field and starts verification by itself once the typed text reaches the
 * length held in ActivityLogin.maxRetries. Only afterTextChanged does any work: it clears the
 * status text, queues a verification request for the stored phone number and code, and shows the
 * verify loading state.
 */
package app.listener.login;

import android.text.Editable;
import android.text.TextWatcher;

import com.peltavel.pharmacy.customer.activity.login.ActivityLogin;

import app.network.LoginVerifyCallback;
import app.network.NetworkClient;

public class LoginCodeTextWatcher implements TextWatcher {
    public final ActivityLogin activityLogin;

    public LoginCodeTextWatcher(ActivityLogin activityLogin) {
        this.activityLogin = activityLogin;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // This runs after every edit, so replacing a character while the length stays the same
        // sends the request again.
        String textCode = s.toString();
        // Verify as soon as the full code has been typed
        if (textCode.length() == ActivityLogin.maxRetries) {
            // Clears any earlier status message before the new attempt.
            ActivityLogin.accessStatusText(activityLogin).setText("");
            NetworkClient networkClient = NetworkClient.getInstance(activityLogin);
            // parseInt throws NumberFormatException unless the text is an optional sign followed
            // by digits. The reply is handled by a LoginVerifyCallback built on the same client.
            networkClient.apiInterface.requestVerification(
                    ActivityLogin.accessPhoneNumber(activityLogin),
                    Integer.parseInt(s.toString())
            ).enqueue(new LoginVerifyCallback(networkClient));
            // Loading is shown after the request has been queued.
            ActivityLogin.accessShowVerifyLoading(activityLogin);
        }
    }
}
