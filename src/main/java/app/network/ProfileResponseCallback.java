package app.network;

import com.peltavel.pharmacy.customer.data.networkResponse.ResponseGeneric;
import app.event.response.ProfileResponseEvent;
import j.D;
import j.b_2;
import j.d_2;

/**
 * Every finished call posts exactly one ProfileResponseEvent, on success and on failure alike, and
 * subscribers tell the two outcomes apart by the first constructor argument.
 */
public class ProfileResponseCallback implements d_2<ResponseGeneric> {
    public ProfileResponseCallback(NetworkClient networkClient) {}

    @Override
    public void a(b_2<ResponseGeneric> call, D<ResponseGeneric> response) {

        k.a.b_2.c.a("Network Response ---> " + response.a.c + " " + call.request().a, new Object[0]);
        i.a.a.d_2.b().a(new ProfileResponseEvent(response.a.c,response.b));
    }

    @Override
    public void a(b_2<ResponseGeneric> call, Throwable t) {
        // -150 marks a failed call with no HTTP response
        i.a.a.d_2.b().a(new ProfileResponseEvent(-150,t));
        k.a.b_2.c.a("Network Response ---> Failed " + call.request().a, new Object[0]);
    }
}
