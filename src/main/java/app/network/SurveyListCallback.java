/*
 * Turns a finished survey list request into exactly one SurveyListResponse event: the HTTP status
 * and body on a response, or -150 and the Throwable on failure. The NetworkClient passed in is not
 * kept.
 */
package app.network;

import com.peltavel.pharmacy.customer.data.survey.SurveyJM;
import app.network.response.SurveyListResponse;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;
import org.greenrobot.eventbus.EventBus;
import timber.log.Timber;

import java.util.List;

public class SurveyListCallback implements Callback<List<SurveyJM>> {
    public SurveyListCallback(NetworkClient networkClient) {}

    @Override
    public void onResponse(Call<List<SurveyJM>> call, Response<List<SurveyJM>> response) {

        Timber.d("Network Response ---> " + response.code() + " " + call.request().url(), new Object[0]);
        EventBus.getDefault().post(new SurveyListResponse(response.code(),response.body()));
    }

    @Override
    public void onFailure(Call<List<SurveyJM>> call, Throwable t) {
        // -150 marks a failed call with no HTTP response
        EventBus.getDefault().post(new SurveyListResponse(-150,t));
        // Logged after the event is posted, and only the URL is written, not the Throwable.
        Timber.d("Network Response ---> Failed " + call.request().url(), new Object[0]);
    }
}
