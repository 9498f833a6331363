/*
 * Turns a finished invited-users request into exactly one InvitedUserListResponse event: the HTTP
 * status and body on a response, or -150 and the Throwable on failure.
 */
package app.network;

import com.peltavel.pharmacy.customer.data.invite.InvitedUserJM;
import app.network.response.InvitedUserListResponse;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;
import org.greenrobot.eventbus.EventBus;
import timber.log.Timber;

import java.util.List;

public class InvitedUsersCallback implements Callback<List<InvitedUserJM>> {
    /**
     * The NetworkClient argument is ignored, so the callback holds no state.
     */
    public InvitedUsersCallback(NetworkClient networkClient) {}

    @Override
    public void onResponse(Call<List<InvitedUserJM>> call, Response<List<InvitedUserJM>> response) {

        Timber.d("Network Response ---> " + response.code() + " " + call.request().url(), new Object[0]);
        // Posted for every status, including error codes where body() is null, so subscribers must
        // check the code first.
        EventBus.getDefault().post(new InvitedUserListResponse(response.code(),response.body()));
    }

    @Override
    public void onFailure(Call<List<InvitedUserJM>> call, Throwable t) {
        // -150 marks a failed call with no HTTP response
        EventBus.getDefault().post(new InvitedUserListResponse(-150,t));
        Timber.d("Network Response ---> Failed " + call.request().url(), new Object[0]);
    }
}
