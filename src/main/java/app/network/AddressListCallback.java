package app.network;

import com.peltavel.pharmacy.customer.data.profile.AddressJM;

import app.network.response.AddressListResponse;

import java.util.List;

public class AddressListCallback implements j.d_2<List<AddressJM>> {
    public AddressListCallback(NetworkClient client) {

    }

    @Override
    public void a(j.b_2<List<AddressJM>> call, j.D<List<AddressJM>> response) {
        k.a.b_2.c.a("Network Response ---> " + response.a.c + " " + call.request().a,
                new Object[0]);
        i.a.a.d_2.b().a(new AddressListResponse(response.a.c, response.b));
    }

    @Override
    public void a(j.b_2<List<AddressJM>> call, Throwable t) {
        i.a.a.d_2.b().a(new AddressListResponse(-150, t));

        k.a.b_2.c.a("Network Response ---> " + "Failed " + call.request().a, new Object[0]);
    }
}
