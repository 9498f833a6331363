/*
 * Tests the login screen: entering a phone number, receiving or typing the SMS code, resending it,
 * changing the number, and refusing bad input. requestCode grants the SMS permission and waits for
 * the verify dialog, so later steps can type a code or broadcast an SMS into the running app.
 * incomingSms builds a raw 3GPP message so the app's own SMS reading is tested, not a shortcut.
 * Results are checked through the next started activity, the stored account, UserManager, toasts
 * and snackbars.
 */
package jobs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Telephony;
import android.view.View;

import app.pharmacy.customer.core.util.TextFormatter;

import com.peltavel.pharmacy.customer.R;
import com.peltavel.pharmacy.customer.activity.login.ActivityLogin;
import com.peltavel.pharmacy.customer.activity.main.ActivityMain;
import com.peltavel.pharmacy.customer.activity.profile.ActivityProfile;
import com.peltavel.pharmacy.customer.data.database.SPrefs;
import com.peltavel.pharmacy.customer.data.database.UserManager;
import com.peltavel.pharmacy.customer.data.profile.UserAccountJM;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import testing.AppTest;

/** Log in with the phone number and the SMS code, and the checks of that input. */
public class LoginTest extends AppTest {
    static final String NEW_USER = "09129030001";
    static final String KNOWN_USER = "09129030002";
    static final String RESENDING = "09129030003";
    static final String CHECKED = "09129030004";

    /**
     * The permission is granted before the click so the explanation dialog seen in
     * wrongOrEmptyInputIsRefused does not appear.
     */
    ActivityLogin requestCode(String phone) {
        shadowOf(app).grantPermissions(Manifest.permission.RECEIVE_SMS);
        ActivityLogin login = open(ActivityLogin.class);
        login.mEdtPhoneNumber.setText(phone);
        click(login.findViewById(R.id.login_btn_layout));
        waitUntil(() -> login.verifyDialog != null && login.verifyDialog.isShowing());
        return login;
    }

    /** The SMS broadcast a phone makes of an incoming message (a 3GPP SMS-DELIVER PDU, 7-bit text). */
    static Intent incomingSms(String from, String text) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.write(0x00);
        pdu.write(0x04);
        // The address length counts digits, not bytes: "3000123" gives 7.
        pdu.write(from.length());
        pdu.write(0x81);
        // Digits go in pairs with the second digit in the high nibble, and an odd last digit is
        // padded with 0xF. "3000123" becomes 0x03, 0x00, 0x21, 0xF3.
        for (int i = 0; i < from.length(); i += 2) {
            int high = i + 1 < from.length() ? from.charAt(i + 1) - '0' : 0xF;
            pdu.write(high << 4 | (from.charAt(i) - '0'));
        }
        pdu.writeBytes(new byte[] {0x00, 0x00, 0x42, 0x10, 0x10, 0x21, 0x00, 0x00, 0x00});
        // The user-data length counts characters, not bytes, which for 7-bit text is fewer than
        // the bytes that follow.
        pdu.write(text.length());
        int bits = 0;
        int pending = 0;
        for (char c : text.toCharArray()) {
            // Each character adds 7 bits above those still pending, and every full byte is flushed
            // low end first. Eight characters are 56 bits, so they fill exactly 7 bytes.
            pending |= (c & 0x7F) << bits;
            for (bits += 7; bits >= 8; bits -= 8) {
                pdu.write(pending & 0xFF);
                pending >>>= 8;
            }
        }
        // Writes the 1 to 7 bits left after the last character as a final byte.
        if (bits > 0) {
            pdu.write(pending);
        }
        // The PDUs go in an Object array under "pdus" with the format "3gpp", the extras an
        // SMS_RECEIVED broadcast carries.
        return new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                .putExtra("pdus", new Object[] {pdu.toByteArray()}).putExtra("format", "3gpp");
    }

    @Test
    public void theCodeReadFromTheSmsLogsANewUserInToCompleteTheProfile() throws Exception {
        ActivityLogin login = requestCode(NEW_USER);
        assertEquals(app.getString(R.string.code_sent, NEW_USER), login.statusText.getText().toString());
        // Right after sending, the resend button shows a 120 countdown and stays disabled.
        assertEquals(app.getString(R.string.action_send_code_again) + " (120)", login.resendButton.getText().toString());
        assertFalse(login.resendButton.isEnabled());

        app.sendBroadcast(incomingSms("3000123", "Your login code: " + lastCodeSentTo(NEW_USER)));

        Intent next = awaitStarted();
        assertEquals(ActivityProfile.class.getName(), next.getComponent().getClassName());
        // A new user goes to ActivityProfile with mode 10, not to home, and stays unauthenticated
        // until the profile is done.
        assertEquals(10, next.getIntExtra("mode", 0));
        assertTrue(login.isFinishing());
        assertEquals(NEW_USER, SPrefs.getInstance(app).getUserAccount().getMobile());
        assertFalse(UserManager.getInstance(app).isAuthenticated());
    }

    @Test
    public void aKnownUserTypesTheCodeAndLandsOnHome() throws Exception {
        signIn(KNOWN_USER);
        // Overwrites the account that signIn stored with a blank one, so the authenticated state
        // at the end must come from this login.
        SPrefs.getInstance(app).saveUserAccount(new UserAccountJM());
        ActivityLogin login = requestCode(KNOWN_USER);

        // Setting the full code is enough; no button is pressed, so the screen itself must react
        // to the typed code.
        login.codeEditText.setText(lastCodeSentTo(KNOWN_USER));

        assertEquals(ActivityMain.class.getName(), awaitStarted().getComponent().getClassName());
        assertTrue(UserManager.getInstance(app).isAuthenticated());
        assertEquals(app.getString(R.string.login_successful), ShadowToast.getTextOfLatestToast());
        assertFalse(login.verifyDialog.isShowing());
    }

    @Test
    public void theCodeCanBeSentAgainAfterTheCountdownAndTheNumberChanged() throws Exception {
        ActivityLogin login = requestCode(RESENDING);
        long sent = outbox().size();

        // 120000 ms runs the 120-second countdown to its end, which enables resend.
        passTime(120000);
        assertTrue(login.resendButton.isEnabled());
        click(login.resendButton);
        waitUntil(() -> login.statusText.getText().toString()
                .equals(app.getString(R.string.code_sent_again, RESENDING)));
        assertTrue(outbox().size() > sent);
        assertFalse("the countdown starts again", login.resendButton.isEnabled());

        // Changing the number closes the verify dialog and makes the phone field editable again.
        click(login.changeNumberButton);
        assertFalse(login.verifyDialog.isShowing());
        assertTrue(login.mEdtPhoneNumber.isEnabled());
    }

    @Test
    public void wrongOrEmptyInputIsRefused() throws Exception {
        ActivityLogin login = open(ActivityLogin.class);
        // Seven digits fail the local eleven-digit check, so only a snackbar appears and no dialog
        // or request is made.
        login.mEdtPhoneNumber.setText("0912903");
        click(login.findViewById(R.id.login_btn_layout));
        assertEquals(TextFormatter.formatText(app.getString(R.string.msg_phone_number_must_be_11_digits)),
                snackbar(login));
        assertNull("no dialog, no request", login.verifyDialog);

        // Without the SMS permission the app explains it; cancel sends the number anyway.
        login.mEdtPhoneNumber.setText("01234567890");
        click(login.findViewById(R.id.login_btn_layout));
        click(awaitDialog().getButton(DialogInterface.BUTTON_NEGATIVE));
        waitUntil(() -> login.mProgressBar.getVisibility() == View.GONE);
        // Eleven digits pass the local check; the refusal comes back as a toast, read once the
        // progress bar is hidden.
        assertEquals("Enter a valid mobile number.", ShadowToast.getTextOfLatestToast());
        closeScreens();

        ActivityLogin checked = requestCode(CHECKED);
        String code = lastCodeSentTo(CHECKED);
        // Changes only the fifth character, with 9 wrapping to 0, so the result is always wrong.
        // For example, 12345 becomes 12346 and 12349 becomes 12340. It needs a code of at least
        // five characters.
        String wrong = code.substring(0, 4) + (code.charAt(4) == '9' ? '0' : (char) (code.charAt(4) + 1));
        checked.codeEditText.setText(wrong.substring(0, 4));
        // Four characters must not start a check, so the verify progress stays invisible.
        assertEquals("four digits send nothing", View.INVISIBLE, checked.verifyProgress.getVisibility());
        checked.codeEditText.setText(wrong);
        waitUntil(() -> checked.statusText.getText().toString().equals(app.getString(R.string.verification_code_wrong)));
        // After a wrong code the field is cleared, the dialog stays open, and no activity is
        // started.
        assertEquals("", checked.codeEditText.getText().toString());
        assertTrue(checked.verifyDialog.isShowing());
        assertNull(nextStarted());
    }
}
