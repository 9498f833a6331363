package app.network;

import com.peltavel.pharmacy.customer.data.order.OrderResponse;
import app.event.response.OrderResponseEvent;
import j.D;
import j.b_2;
import j.d_2;

/**
 * Every finished call posts exactly one OrderResponseEvent, on success and failure alike, and
 * subscribers tell the two outcomes apart by the first constructor argument.
 */
public class OrderResponseCallback implements d_2<OrderResponse> {
    public OrderResponseCallback(NetworkClient networkClient) {}

    @Override
    public void a(b_2<OrderResponse> call, D<OrderResponse> response) {

        k.a.b_2.c.a("Network Response ---> " + response.a.c + " " + call.request().a, new Object[0]);
        i.a.a.d_2.b().a(new OrderResponseEvent(response.a.c,response.b));
    }

    @Override
    public void a(b_2<OrderResponse> call, Throwable t) {
        // -150 marks a failed call with no HTTP response
        i.a.a.d_2.b().a(new OrderResponseEvent(-150,t));
        k.a.b_2.c.a("Network Response ---> Failed " + call.request().a, new Object[0]);
    }
}
