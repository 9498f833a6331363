/*
 * Drives the invite screen along the paths a user takes: sending an invite SMS to a typed number
 * or one picked from contacts, refusing malformed numbers and existing members, and sharing the
 * invite code through a chooser. Each test signs in a fresh number, opens the screen from the
 * drawer, acts on its views, and checks the message shown together with the newest entry in the
 * SMS outbox. The nested Contacts provider is registered under the contacts authority only in the
 * picker test, before the screen opens, so the screen's read of the picked entry reaches it.
 */
package jobs.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;

import com.peltavel.pharmacy.customer.R;
import com.peltavel.pharmacy.customer.activity.present.ActivityPresent;
import com.peltavel.pharmacy.customer.data.profile.UserAccountJM;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** Invite a friend by SMS and share my invite code (the invite screen, drawer item nav_present). */
public class InviteTest extends DrawerScreenTest {

    /** The system's contacts, holding one number as a person typed it. */
    public static class Contacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Every query gets the same one-column cursor with one row, whatever the URI, columns or
         * selection are, so the id at the end of the picked URI plays no part in which number
         * comes back.
         */
        @Override public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {Phone.NUMBER});
            // The stored number has a plus prefix, spaces and dashes; the picker test expects the
            // screen to turn it into the 11-digit 09121100198.
            cursor.addRow(new Object[] {"+98 912-110 0198"});
            return cursor;
        }
        /**
         * Answers the phone item type for any URI; insert, delete and update change nothing and
         * report no rows.
         */
        @Override public String getType(Uri uri) { return Phone.CONTENT_ITEM_TYPE; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * Types the number into the phone field and taps send, the two steps every send in these tests
     * takes.
     */
    static void send(ActivityPresent present, String phone) {
        present.mEdtPhone.setText(phone);
        click(present.findViewById(R.id.present_btn_send_sms));
    }

    @Test
    public void invitesATypedNumberBySms() throws Exception {
        UserAccountJM me = signIn("09121100101");
        ActivityPresent present = openFromDrawer(R.id.nav_present, ActivityPresent.class);
        // The code on screen must be the signed-in account's presenter value, which later also has
        // to appear in the SMS text.
        assertEquals(me.getPresenter(), present.mTvCode.getText().toString());

        send(present, "09121100199");
        waitUntil(() -> shows(present, "The invitation was sent to 09121100199."));
        // Once the success message shows, the send button is enabled again, so another invite can
        // follow.
        assertTrue(present.mBtnSendSMS.isEnabled());
        List<String> sent = outbox();
        // Only the newest outbox entry is checked, since that is the one this send produced.
        String sms = sent.get(sent.size() - 1);
        assertTrue(sms, sms.contains("to=09121100199") && sms.contains(me.getPresenter()));
    }

    @Test
    public void invitesANumberPickedFromContacts() throws Exception {
        signIn("09121100102");
        // The provider must be registered before the screen opens and before the picker result
        // arrives, or reading the picked URI would find no contacts provider.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        ActivityPresent present = openFromDrawer(R.id.nav_present, ActivityPresent.class);

        click(present.findViewById(R.id.present_btn_pick_from_contacts));
        // Robolectric only records the picker intent, so the test checks that it asks for a phone
        // entry and then hands back a result itself.
        ShadowActivity.IntentForResult picker = shadowOf(present).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
        assertEquals(Phone.CONTENT_TYPE, picker.intent.getType());
        shadowOf(present).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(Phone.CONTENT_URI, "1")));
        // The number from contacts shows up normalised to 11 digits starting with 0.
        assertEquals("09121100198", present.mEdtPhone.getText().toString());

        click(present.mBtnSendSMS);
        waitUntil(() -> shows(present, "The invitation was sent to 09121100198."));
        List<String> sent = outbox();
        assertTrue(sent.get(sent.size() - 1).contains("to=09121100198"));
    }

    /** The screen sends only 11 digits starting with 0; the server refuses members and shows why. */
    @Test
    public void refusedNumbersAreNotInvited() throws Exception {
        signIn("09121100103");
        ActivityPresent present = openFromDrawer(R.id.nav_present, ActivityPresent.class);
        // The outbox size is taken before any attempt, so the final check proves that none of the
        // refused numbers, the member's own included, produced an SMS.
        int before = outbox().size();
        // The cases in order: empty, ten digits, eleven digits not starting with 0, and dashes
        // that make the length wrong.
        for (String phone : new String[] {"", "0912110019", "91211001990", "0912-110-01"}) {
            send(present, phone);
            // The progress bar stays invisible after each tap, which shows the screen never
            // started a request for these numbers.
            assertEquals(View.INVISIBLE, present.mProgressBar.getVisibility());
        }
        waitUntil(() -> shows(present, present.getString(R.string.msg_phone_number_must_be_11_digits)));

        // A well-formed number passes the local check but belongs to a signed-in member, so this
        // refusal comes from the server.
        send(present, "09121100103");
        waitUntil(() -> shows(present, "09121100103 is a member already."));
        assertEquals(before, outbox().size());
    }

    @Test
    public void sharesMyInviteCode() throws Exception {
        UserAccountJM me = signIn("09121100104");
        ActivityPresent present = openFromDrawer(R.id.nav_present, ActivityPresent.class);

        click(present.findViewById(R.id.present_btn_share_code));
        // The share button starts a chooser; the actual share intent travels inside it as
        // EXTRA_INTENT.
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The code must sit on a line of its own inside the shared text, hence the newlines on
        // both sides.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("\n" + me.getPresenter() + "\n"));
    }
}
