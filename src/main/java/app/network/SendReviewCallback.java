package app.network;

import com.peltavel.pharmacy.customer.data.networkResponse.ResponseGeneric;
import app.network.response.GenericResponseL;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;
import org.greenrobot.eventbus.EventBus;
import timber.log.Timber;

/**
 * Callback of sendComment (a review): every finished call posts exactly one GenericResponseL, which
 * ActivityUserReview.onSendReviewEvent handles; failures carry -150.
 */
public class SendReviewCallback implements Callback<ResponseGeneric> {
    public SendReviewCallback(NetworkClient networkClient) {}

    @Override
    public void onResponse(Call<ResponseGeneric> call, Response<ResponseGeneric> response) {

        Timber.d("Network Response ---> " + response.code() + " " + call.request().url(), new Object[0]);
        EventBus.getDefault().post(new GenericResponseL(response.code(), response.body()));
    }

    @Override
    public void onFailure(Call<ResponseGeneric> call, Throwable t) {
        // -150 marks a failed call with no HTTP response
        EventBus.getDefault().post(new GenericResponseL(-150, t));
        Timber.d("Network Response ---> Failed " + call.request().url(), new Object[0]);
    }
}
