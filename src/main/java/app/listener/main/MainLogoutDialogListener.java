package app.listener.main;

import android.content.DialogInterface;

import com.peltavel.pharmacy.customer.activity.login.ActivityLogin;
import com.peltavel.pharmacy.customer.activity.main.ActivityMain;
import com.peltavel.pharmacy.customer.data.database.SPrefs;
import com.peltavel.pharmacy.customer.data.profile.UserAccountJM;

import app.common.ui.navigation.ActivityNavigator;

public class MainLogoutDialogListener implements DialogInterface.OnClickListener {
    public final ActivityMain activityMain;

    public MainLogoutDialogListener(ActivityMain activityMain) {
        this.activityMain = activityMain;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Overwrite the stored account with an empty one to log out
        UserAccountJM userAccount = new UserAccountJM();
        // Finishing first keeps the closing screen from asking the logout question again when
        // it hears of the saved empty account.
        activityMain.finish();
        // The empty account is saved before navigating. finish then closes the main screen, so
        // back from login does not return here.
        SPrefs.getInstance(activityMain).saveUserAccount(userAccount);
        ActivityNavigator.start(activityMain, ActivityLogin.class);
        activityMain.finish();
    }
}
