// Stand-in for the Pushe push-notification SDK (co.ronash.pushe). There is no Pushe service to
// register with: the device's Pushe id is a random UUID made once and kept in SharedPreferences,
// and no push message ever arrives.
package co.ronash.pushe;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class Pushe {
    private static final String PREFERENCES = "co.ronash.pushe.stand_in";
    private static final String KEY_ID = "pushe_id";

    private Pushe() {
    }

    /** Makes the device's id if it has none yet; showGooglePlayDialog has nothing to show here. */
    public static void initialize(Context context, boolean showGooglePlayDialog) {
        getPusheId(context);
    }

    public static String getPusheId(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String id = preferences.getString(KEY_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString(KEY_ID, id).apply();
        }
        return id;
    }
}
