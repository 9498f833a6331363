package app.network;

import com.peltavel.pharmacy.customer.data.networkResponse.ResponseGeneric;

import app.network.response.GenericWithTokenResponse;

public class GenericWithTokenCallback implements j.d_2<ResponseGeneric> {
    public final String reqToken;
    public GenericWithTokenCallback(NetworkClient client, String reqToken) {
        this.reqToken = reqToken;
    }

    @Override
    public void a(j.b_2<ResponseGeneric> call, j.D<ResponseGeneric> response) {
        k.a.b_2.c.a("Network Response ---> " + response.a.c + " " + call.request().a,
                new Object[0]);
        i.a.a.d_2.b().a(new GenericWithTokenResponse(response.a.c, response.b, reqToken));
    }

    @Override
    public void a(j.b_2<ResponseGeneric> call, Throwable t) {
        i.a.a.d_2.b().a(new GenericWithTokenResponse(-150, t, reqToken));
        k.a.b_2.c.a("Network Response ---> " + "Failed " + call.request().a,
                new Object[0]);
        t.printStackTrace();
    }
}
