package app.network;

import com.peltavel.pharmacy.customer.data.product.ProductJM;
import app.event.response.ProductListResponse;
import j.D;
import j.b_2;
import j.d_2;

import java.util.List;

public class ProductListCallback2 implements d_2<List<ProductJM>> {

   public final NetworkClient store;

    public ProductListCallback2(NetworkClient store) {
        this.store = store;
    }

    @Override
    public void a(b_2<List<ProductJM>> call, D<List<ProductJM>> response) {

        // The new list replaces store.products before logging and posting, so subscribers see it.
        // A failed call leaves the previous list in place, and the event carries no list.
        store.products = response.b;

        k.a.b_2.c.a("Network Response ---> " + response.a.c + " " + call.request().a, new Object[0]);

        i.a.a.d_2.b().a(new ProductListResponse(response.a.c,response.b));
    }

    @Override
    public void a(b_2<List<ProductJM>> call, Throwable t) {
        // -150 marks a failed call with no HTTP response
        i.a.a.d_2.b().a(new ProductListResponse(-150,t));
        k.a.b_2.c.a("Network Response ---> Failed " + call.request().a, new Object[0]);
    }
}
