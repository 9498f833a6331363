package app.network;

import com.peltavel.pharmacy.customer.data.order.OrderResponse;

import app.network.response.PlainOrderResponse;

public class OrderCallback implements j.d_2<OrderResponse> {
    public OrderCallback(NetworkClient client) {

    }

    @Override
    public void a(j.b_2<OrderResponse> call, j.D<OrderResponse> response) {
        k.a.b_2.c.a("Network Response ---> " + response.a.c + " " + call.request().a,
                new Object[0]);
        i.a.a.d_2.b().a(new PlainOrderResponse(response.a.c, response.b));
    }

    @Override
    public void a(j.b_2<OrderResponse> call, Throwable t) {
        i.a.a.d_2.b().a(new PlainOrderResponse(-150, t));
        k.a.b_2.c.a("Network Response ---> " + "Failed " + call.request().a,
                new Object[0]);
        t.printStackTrace();
    }
}
