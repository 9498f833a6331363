/*
 * Turns a finished review list request into exactly one ReviewListResponse event: the HTTP status
 * and body on a response, or -150 and the Throwable on failure.
 */
package app.network;

import com.peltavel.pharmacy.customer.data.product.ReviewListJM;
import app.network.response.ReviewListResponse;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;
import org.greenrobot.eventbus.EventBus;
import timber.log.Timber;

import java.util.List;

public class ReviewListCallback implements Callback<List<ReviewListJM>> {
    public ReviewListCallback(NetworkClient networkClient) {}

    @Override
    public void onResponse(Call<List<ReviewListJM>> call, Response<List<ReviewListJM>> response) {

        Timber.d("Network Response ---> " + response.code() + " " + call.request().url(), new Object[0]);
        EventBus.getDefault().post(new ReviewListResponse(response.code(), response.body()));
    }

    @Override
    public void onFailure(Call<List<ReviewListJM>> call, Throwable t) {
        // -150 marks a failed call with no HTTP response
        EventBus.getDefault().post(new ReviewListResponse(-150, t));
        Timber.d("Network Response ---> Failed " + call.request().url(), new Object[0]);
        // Prints the failure's full stack trace to standard error, in addition to the Timber line,
        // which records only the URL.
        t.printStackTrace();
    }
}
