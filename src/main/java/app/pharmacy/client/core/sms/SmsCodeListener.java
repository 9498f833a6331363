package app.pharmacy.client.core.sms;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import androidx.core.app.ActivityCompat;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the login code out of incoming SMS messages while the login screen is open.
 */
public class SmsCodeListener {

    public interface Callback {
        void onCodeReceived(String smsCode);
    }

    private static final int REQUEST_RECEIVE_SMS = 100;
    private static final Pattern CODE = Pattern.compile("\\d+");

    private final Activity activity;
    private BroadcastReceiver receiver;

    public SmsCodeListener(Activity activity) {
        this.activity = activity;
    }

    /**
     * Listens for SMS messages from the sender (null: from anyone) and hands the code of each one
     * that holds a code to the callback.
     */
    public void start(String sender, Callback callback) {
        stop();
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                StringBuilder body = new StringBuilder();
                String from = null;
                for (SmsMessage message : Telephony.Sms.Intents.getMessagesFromIntent(intent)) {
                    from = message.getOriginatingAddress();
                    body.append(message.getMessageBody());
                }
                if (sender != null && (from == null || !from.contains(sender))) {
                    return;
                }
                String code = extractCode(body.toString());
                if (!code.isEmpty()) {
                    callback.onCodeReceived(code);
                }
            }
        };
        activity.registerReceiver(receiver, new IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION));
    }

    public void stop() {
        if (receiver != null) {
            activity.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    /**
     * The first run of digits in the message, e.g. "Your code: 12345" gives "12345"; "" when
     * there is none.
     */
    public static String extractCode(String sms) {
        Matcher matcher = CODE.matcher(sms);
        return matcher.find() ? matcher.group() : "";
    }

    /**
     * Asks the user for the permission to receive SMS messages.
     */
    public void requestReadSmsPermission(Activity activity) {
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.RECEIVE_SMS}, REQUEST_RECEIVE_SMS);
    }
}
