package app.network;

import com.peltavel.pharmacy.customer.data.product.ProductJM;

import app.network.response.ProductListQueryResponse;

import java.util.List;

public class ProductListQueryCallback implements j.d_2<List<ProductJM>> {
    public final String reqToken;

    public final int id;
    public final int sortBy;
    public final int count;

    public ProductListQueryCallback(NetworkClient client, String reqToken, int id, int sortBy, int count) {
        this.reqToken = reqToken;
        this.id = id;
        this.sortBy = sortBy;
        this.count = count;
    }

    @Override
    public void a(j.b_2<List<ProductJM>> call, j.D<List<ProductJM>> response) {
        k.a.b_2.c.a("Network Response ---> " + response.a.c + " " + call.request().a,
                new Object[0]);
        i.a.a.d_2.b().a(new ProductListQueryResponse(response.a.c, response.b, reqToken));
    }

    @Override
    public void a(j.b_2<List<ProductJM>> call, Throwable t) {
        i.a.a.d_2.b().a(new ProductListQueryResponse(-150, t, reqToken));
        k.a.b_2.c.a("Network Response ---> " + "Failed " + call.request().a +
                " id: " + id + " reqToken: " + reqToken + " sortBy: " + sortBy + " count: " + count,
                new Object[0]);
    }
}
