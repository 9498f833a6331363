/*
 * Receives the profile requested by NetworkClient.loadUserProfile and marks it authenticated when
 * the server reports token status 1. On a 200 reply it stores the profile through SPrefs, then
 * posts it as a UserAccountResponse on the default EventBus. The owner client supplies the context
 * that SPrefs needs.
 */
package app.network;

import com.peltavel.pharmacy.customer.data.database.SPrefs;
import com.peltavel.pharmacy.customer.data.profile.UserAccountJM;

import app.network.response.UserAccountResponse;
import org.greenrobot.eventbus.EventBus;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class UserAccountCallback implements Callback<UserAccountJM> {
    public final NetworkClient owner;

    public UserAccountCallback(NetworkClient owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call<UserAccountJM> call, Response<UserAccountJM> response) {

        Timber.d("Network Response ---> " + response.code() + " " + call.request().url(),
                new Object[0]);

        UserAccountJM userAccount = response.body();
        // The null check covers non-2xx replies, whose body Retrofit leaves null. Any token status
        // other than 1 leaves the flag as parsed.
        if (userAccount != null && userAccount.getTokenStatus() == 1) {
            userAccount.setAuthenticated(true);
        }

        // The profile is stored only for status 200. Other statuses still reach subscribers
        // through the post below but are not stored.
        if (response.code() == 200) {
            SPrefs.getInstance(owner.context).saveUserAccount(userAccount);
        }


        EventBus
                .getDefault()
                .post(new UserAccountResponse(response.code(), userAccount));
    }

    @Override
    public void onFailure(Call<UserAccountJM> call, Throwable t) {
        // A failure posts -150 with the Throwable and stores nothing.
        EventBus.getDefault().post(new UserAccountResponse(-150, t));

        Timber.d("Network Response ---> " + "Failed " + call.request().url(), new Object[0]);
    }
}
