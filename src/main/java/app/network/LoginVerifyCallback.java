/*
 * Posts the outcome of a Retrofit call returning ResponseLoginVerify as a LoginVerifyEvent on the
 * default EventBus. A reply of any HTTP status is posted with its code and body, and the body is
 * null for non-2xx statuses. A call with no usable reply posts -150 and the Throwable.
 */
package app.network;

import com.peltavel.pharmacy.customer.data.networkResponse.ResponseLoginVerify;

import app.network.response.LoginVerifyEvent;
import org.greenrobot.eventbus.EventBus;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class LoginVerifyCallback implements Callback<ResponseLoginVerify> {
    public LoginVerifyCallback(NetworkClient client) {

    }

    @Override
    public void onResponse(Call<ResponseLoginVerify> call, Response<ResponseLoginVerify> response) {
        Timber.d("Network Response ---> " + response.code() + " " + call.request().url(),
                new Object[0]);
        EventBus.getDefault().post(new LoginVerifyEvent(response.code(), response.body()));
    }

    @Override
    public void onFailure(Call<ResponseLoginVerify> call, Throwable t) {
        EventBus.getDefault().post(new LoginVerifyEvent(-150, t));

        Timber.d("Network Response ---> " + "Failed " + call.request().url(), new Object[0]);
    }
}
