package support.widget;

import android.content.Context;
import android.widget.Toast;

/**
 * Short messages to the user.
 */
public final class Messages {

    private Messages() {
    }

    /**
     * Shows the message in a short toast.
     */
    public static void show(String message, Context context) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
