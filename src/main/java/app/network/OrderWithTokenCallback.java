package app.network;

import com.peltavel.pharmacy.customer.data.order.OrderResponse;

import app.network.response.OrderWithTokenResponse;

public class OrderWithTokenCallback implements j.d_2<OrderResponse> {
    public final String reqToken;
    public OrderWithTokenCallback(NetworkClient client, String reqToken) {
        this.reqToken = reqToken;
    }

    @Override
    public void a(j.b_2<OrderResponse> call, j.D<OrderResponse> response) {
        k.a.b_2.c.a("Network Response ---> " + response.a.c + " " + call.request().a,
                new Object[0]);
        i.a.a.d_2.b().a(new OrderWithTokenResponse(response.a.c, response.b, reqToken));
    }

    @Override
    public void a(j.b_2<OrderResponse> call, Throwable t) {
        i.a.a.d_2.b().a(new OrderWithTokenResponse(-150, t, reqToken));
        k.a.b_2.c.a("Network Response ---> " + "Failed " + call.request().a,
                new Object[0]);
        t.printStackTrace();
    }
}
