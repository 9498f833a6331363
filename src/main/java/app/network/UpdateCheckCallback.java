/*
 * Turns a finished update check into exactly one UpdateCheckResponse event: the HTTP status and
 * body on a response, or -150 and the Throwable on failure.
 */
package app.network;

import com.peltavel.pharmacy.customer.data.other.CheckForUpdateResponse;
import app.network.response.UpdateCheckResponse;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;
import org.greenrobot.eventbus.EventBus;
import timber.log.Timber;

public class UpdateCheckCallback implements Callback<CheckForUpdateResponse> {
    public UpdateCheckCallback(NetworkClient networkClient) {}

    @Override
    public void onResponse(Call<CheckForUpdateResponse> call, Response<CheckForUpdateResponse> response) {

        Timber.d("Network Response ---> " + response.code() + " " + call.request().url(), new Object[0]);
        // A 404 or 500, for example, still arrives here rather than in onFailure, and posts its
        // code with a null body.
        EventBus.getDefault().post(new UpdateCheckResponse(response.code(),response.body()));
    }

    @Override
    public void onFailure(Call<CheckForUpdateResponse> call, Throwable t) {
        // -150 marks a failed call with no HTTP response
        EventBus.getDefault().post(new UpdateCheckResponse(-150,t));
        Timber.d("Network Response ---> Failed " + call.request().url(), new Object[0]);
    }
}
