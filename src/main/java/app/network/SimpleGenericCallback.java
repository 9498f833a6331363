package app.network;

import com.peltavel.pharmacy.customer.data.networkResponse.ResponseGeneric;

import app.network.response.SimpleGenericResponse;

public class SimpleGenericCallback implements j.d_2<ResponseGeneric> {
    public SimpleGenericCallback(NetworkClient client) {

    }

    @Override
    public void a(j.b_2<ResponseGeneric> call, j.D<ResponseGeneric> response) {
        k.a.b_2.c.a("Network Response ---> " + response.a.c + " " + call.request().a,
                new Object[0]);
        i.a.a.d_2.b().a(new SimpleGenericResponse(response.a.c, response.b));
    }

    @Override
    public void a(j.b_2<ResponseGeneric> call, Throwable t) {
        i.a.a.d_2.b().a(new SimpleGenericResponse(-150, t));
        k.a.b_2.c.a("Network Response ---> " + "Failed " + call.request().a,
                new Object[0]);
        t.printStackTrace();
    }
}
