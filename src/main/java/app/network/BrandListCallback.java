package app.network;

import com.peltavel.pharmacy.customer.data.product.BrandJM;
import app.event.response.BrandListResponse;
import j.D;
import j.b_2;
import j.d_2;

import java.util.List;

public class BrandListCallback implements d_2<List<BrandJM>> {

    public final NetworkClient store;

    public BrandListCallback(NetworkClient store) {
        this.store = store;
    }

    @Override
    public void a(b_2<List<BrandJM>> call, D<List<BrandJM>> response) {

        k.a.b_2.c.a("Network Response ---> " + response.a.c + " " + call.request().a, new Object[0]);

        // The new list replaces store.brands before the event is posted, so subscribers reading
        // the store see it. A failed call leaves the previous brands untouched.
        store.brands = response.b;

        i.a.a.d_2.b().a(new BrandListResponse(response.a.c,response.b));
    }

    @Override
    public void a(b_2<List<BrandJM>> call, Throwable t) {
        // -150 marks a failed call with no HTTP response
        i.a.a.d_2.b().a(new BrandListResponse(-150,t));
        k.a.b_2.c.a("Network Response ---> Failed " + call.request().a, new Object[0]);
    }
}
