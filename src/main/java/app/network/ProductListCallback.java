package app.network;

import com.peltavel.pharmacy.customer.data.product.ProductJM;

import app.network.response.ProductListResponse;

import java.util.List;

public class ProductListCallback implements j.d_2<List<ProductJM>> {
    public ProductListCallback(NetworkClient client) {

    }

    @Override
    public void a(j.b_2<List<ProductJM>> call, j.D<List<ProductJM>> response) {
        k.a.b_2.c.a("Network Response ---> " + response.a.c + " " + call.request().a,
                new Object[0]);
        i.a.a.d_2.b().a(new ProductListResponse(response.a.c, response.b));
    }

    @Override
    public void a(j.b_2<List<ProductJM>> call, Throwable t) {
        i.a.a.d_2.b().a(new ProductListResponse(-150, t));
        k.a.b_2.c.a("Network Response ---> " + "Failed " + call.request().a,
                new Object[0]);
    }
}
