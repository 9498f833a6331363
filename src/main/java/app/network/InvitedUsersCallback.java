package app.network;

import com.peltavel.pharmacy.customer.data.invite.InvitedUserJM;
import app.network.response.InvitedUserListResponse;
import j.D;
import j.b_2;
import j.d_2;

import java.util.List;

/**
 * Every finished call posts exactly one InvitedUserListResponse, on success and on failure alike,
 * and subscribers tell the two outcomes apart by the first constructor argument.
 */
public class InvitedUsersCallback implements d_2<List<InvitedUserJM>> {
    public InvitedUsersCallback(NetworkClient networkClient) {}

    @Override
    public void a(b_2<List<InvitedUserJM>> call, D<List<InvitedUserJM>> response) {

        k.a.b_2.c.a("Network Response ---> " + response.a.c + " " + call.request().a, new Object[0]);
        i.a.a.d_2.b().a(new InvitedUserListResponse(response.a.c,response.b));
    }

    @Override
    public void a(b_2<List<InvitedUserJM>> call, Throwable t) {
        // -150 marks a failed call with no HTTP response
        i.a.a.d_2.b().a(new InvitedUserListResponse(-150,t));
        k.a.b_2.c.a("Network Response ---> Failed " + call.request().a, new Object[0]);
    }
}
