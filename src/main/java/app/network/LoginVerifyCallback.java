package app.network;

import com.peltavel.pharmacy.customer.data.networkResponse.ResponseLoginVerify;

import app.network.response.LoginVerifyEvent;

public class LoginVerifyCallback implements j.d_2<ResponseLoginVerify> {
    public LoginVerifyCallback(NetworkClient client) {

    }

    @Override
    public void a(j.b_2<ResponseLoginVerify> call, j.D<ResponseLoginVerify> response) {
        k.a.b_2.c.a("Network Response ---> " + response.a.c + " " + call.request().a,
                new Object[0]);
        i.a.a.d_2.b().a(new LoginVerifyEvent(response.a.c, response.b));
    }

    @Override
    public void a(j.b_2<ResponseLoginVerify> call, Throwable t) {
        i.a.a.d_2.b().a(new LoginVerifyEvent(-150, t));

        k.a.b_2.c.a("Network Response ---> " + "Failed " + call.request().a, new Object[0]);
    }
}
