package app.network;

import com.peltavel.pharmacy.customer.data.other.CheckForUpdateResponse;
import app.network.response.UpdateCheckResponse;
import j.D;
import j.b_2;
import j.d_2;

/**
 * Every finished call posts exactly one UpdateCheckResponse, on success and on failure alike, and
 * subscribers tell the two outcomes apart by the first constructor argument.
 */
public class UpdateCheckCallback implements d_2<CheckForUpdateResponse> {
    public UpdateCheckCallback(NetworkClient networkClient) {}

    @Override
    public void a(b_2<CheckForUpdateResponse> call, D<CheckForUpdateResponse> response) {

        k.a.b_2.c.a("Network Response ---> " + response.a.c + " " + call.request().a, new Object[0]);
        i.a.a.d_2.b().a(new UpdateCheckResponse(response.a.c,response.b));
    }

    @Override
    public void a(b_2<CheckForUpdateResponse> call, Throwable t) {
        // -150 marks a failed call with no HTTP response
        i.a.a.d_2.b().a(new UpdateCheckResponse(-150,t));
        k.a.b_2.c.a("Network Response ---> Failed " + call.request().a, new Object[0]);
    }
}
