package app.network;

import com.peltavel.pharmacy.customer.data.database.SPrefs;
import com.peltavel.pharmacy.customer.data.profile.UserAccountJM;

import app.network.response.UserAccountResponse;

public class UserAccountCallback implements j.d_2<UserAccountJM> {
    public final NetworkClient owner;

    public UserAccountCallback(NetworkClient owner) {
        this.owner = owner;
    }

    @Override
    public void a(j.b_2<UserAccountJM> call, j.D<UserAccountJM> response) {

        k.a.b_2.c.a("Network Response ---> " + response.a.c + " " + call.request().a,
                new Object[0]);

        UserAccountJM userAccount = response.b;
        if (userAccount != null && userAccount.getTokenStatus() == 1) {
            userAccount.setAuthenticated(true);
        }

        if (response.a.c == 200) {
            SPrefs.getInstance(owner.context).saveUserAccount(userAccount);
        }

        SPrefs.getInstance(owner.context).saveUserAccount(userAccount);

        i.a.a.d_2
                .b()
                .a(new UserAccountResponse(response.a.c, userAccount));
    }

    @Override
    public void a(j.b_2<UserAccountJM> call, Throwable t) {
        i.a.a.d_2.b().a(new UserAccountResponse(-150, t));

        k.a.b_2.c.a("Network Response ---> " + "Failed " + call.request().a, new Object[0]);
    }
}
