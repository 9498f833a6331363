package app.network;

import com.peltavel.pharmacy.customer.data.order.OrderResponse;
import app.event.response.OrderPlacedResponseEvent;
import j.D;
import j.b_2;
import j.d_2;

public class OrderPlacedCallback implements d_2<OrderResponse> {

    /**
     * The tag given at construction rides on both the success and the failure event, so
     * subscribers can tell which placement call an event answers, even when it failed.
     */
    public final String tag;

    public OrderPlacedCallback(NetworkClient networkClient, String tag) {

        this.tag = tag;
    }

    @Override
    public void a(b_2<OrderResponse> call, D<OrderResponse> response) {

        k.a.b_2.c.a("Network Response ---> " + response.a.c + " " + call.request().a, new Object[0]);
        i.a.a.d_2.b().a(new OrderPlacedResponseEvent(response.a.c,response.b,tag));
    }

    @Override
    public void a(b_2<OrderResponse> call, Throwable t) {
        // -150 marks a failed call with no HTTP response
        i.a.a.d_2.b().a(new OrderPlacedResponseEvent(-150,t,tag));
        k.a.b_2.c.a("Network Response ---> Failed " + call.request().a, new Object[0]);
        t.printStackTrace();
    }
}
