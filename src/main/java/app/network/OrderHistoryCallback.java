package app.network;

import com.peltavel.pharmacy.customer.data.order.OrderHistoryJM;

import app.network.response.OrderHistoryListResponse;

import java.util.List;

public class OrderHistoryCallback implements j.d_2<List<OrderHistoryJM>>{
    public final String reqToken;
    public OrderHistoryCallback(NetworkClient client, String reqToken) {
        this.reqToken = reqToken;
    }

    @Override
    public void a(j.b_2<List<OrderHistoryJM>> call, j.D<List<OrderHistoryJM>> response) {
        k.a.b_2.c.a("Network Response ---> " + response.a.c + " " + call.request().a,
                new Object[0]);
        i.a.a.d_2.b().a(new OrderHistoryListResponse(response.a.c, response.b, reqToken));
    }

    @Override
    public void a(j.b_2<List<OrderHistoryJM>> call, Throwable t) {
        i.a.a.d_2.b().a(new OrderHistoryListResponse(-150, t, reqToken));
        k.a.b_2.c.a("Network Response ---> " + "Failed " + call.request().a,
                new Object[0]);
        t.printStackTrace();
    }
}
