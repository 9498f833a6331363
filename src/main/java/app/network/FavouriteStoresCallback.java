package app.network;

import com.peltavel.pharmacy.customer.data.store.FavouriteStoreJM;

import app.network.response.FavouriteStoreListResponse;

import java.util.List;

public class FavouriteStoresCallback implements j.d_2<List<FavouriteStoreJM>>{
    public final String reqToken;
    public FavouriteStoresCallback(NetworkClient client, String reqToken) {
        this.reqToken = reqToken;
    }

    @Override
    public void a(j.b_2<List<FavouriteStoreJM>> call, j.D<List<FavouriteStoreJM>> response) {
        k.a.b_2.c.a("Network Response ---> " + response.a.c + " " + call.request().a,
                new Object[0]);
        i.a.a.d_2.b().a(new FavouriteStoreListResponse(response.a.c, response.b, reqToken));
    }

    @Override
    public void a(j.b_2<List<FavouriteStoreJM>> call, Throwable t) {
        i.a.a.d_2.b().a(new FavouriteStoreListResponse(-150, t, reqToken));
        k.a.b_2.c.a("Network Response ---> " + "Failed " + call.request().a,
                new Object[0]);
        t.printStackTrace();
    }
}
