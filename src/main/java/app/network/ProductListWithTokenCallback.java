package app.network;

import com.peltavel.pharmacy.customer.data.product.ProductJM;

import app.network.response.ProductListWithTokenResponse;

import java.util.List;

public class ProductListWithTokenCallback implements j.d_2<List<ProductJM>> {
    public final String reqToken;
    public ProductListWithTokenCallback(NetworkClient client, String reqToken) {
        this.reqToken = reqToken;
    }

    @Override
    public void a(j.b_2<List<ProductJM>> call, j.D<List<ProductJM>> response) {
        k.a.b_2.c.a("Network Response ---> " + response.a.c + " " + call.request().a,
                new Object[0]);
        i.a.a.d_2.b().a(new ProductListWithTokenResponse(response.a.c, response.b, reqToken));
    }

    @Override
    public void a(j.b_2<List<ProductJM>> call, Throwable t) {
        i.a.a.d_2.b().a(new ProductListWithTokenResponse(-150, t));
        k.a.b_2.c.a("Network Response ---> " + "Failed " + call.request().a,
                new Object[0]);
    }
}
