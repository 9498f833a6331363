package app.network;

import com.peltavel.pharmacy.customer.data.product.ReviewListJM;
import app.network.response.ReviewListResponse;
import j.D;
import j.b_2;
import j.d_2;

import java.util.List;

/**
 * Every finished call posts exactly one ReviewListResponse, on success and failure alike, and
 * subscribers tell the outcomes apart by the first constructor argument.
 */
public class ReviewListCallback implements d_2<List<ReviewListJM>> {
    public ReviewListCallback(NetworkClient networkClient) {}

    @Override
    public void a(b_2<List<ReviewListJM>> call, D<List<ReviewListJM>> response) {

        k.a.b_2.c.a("Network Response ---> " + response.a.c + " " + call.request().a, new Object[0]);
        i.a.a.d_2.b().a(new ReviewListResponse(response.a.c, response.b));
    }

    @Override
    public void a(b_2<List<ReviewListJM>> call, Throwable t) {
        // -150 marks a failed call with no HTTP response
        i.a.a.d_2.b().a(new ReviewListResponse(-150, t));
        k.a.b_2.c.a("Network Response ---> Failed " + call.request().a, new Object[0]);
        // The stack trace prints only after the event is posted and logged.
        t.printStackTrace();
    }
}
