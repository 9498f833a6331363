/*
 * Robolectric tests of the report-problem and suggest-product screens opened from the drawer,
 * checking both what the screen shows and what the test server recorded. A successful send
 * finishes the activity and shows a toast; the newest entry in server.data.reports or suggestions
 * is then compared field by field. Empty fields are flagged with an error on the field and nothing
 * is sent. An unreachable server leaves the text in place and shows the internet error, found
 * through the shows helper.
 */
package jobs.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.peltavel.pharmacy.customer.R;
import com.peltavel.pharmacy.customer.activity.galleZa.ActivityGalleZa;
import com.peltavel.pharmacy.customer.activity.reportProblem.ActivityReportProblem;

import jobs.invite.DrawerScreenTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import server.Data;

/** Report a problem (drawer item nav_report_problem) and suggest a product (nav_suggest_product). */
public class FeedbackTest extends DrawerScreenTest {

    @Test
    public void reportsAProblem() throws Exception {
        signIn("09121100401");
        ActivityReportProblem report = openFromDrawer(R.id.nav_report_problem, ActivityReportProblem.class);
        report.mEdtProblemDescription.setText("The search finds nothing.");
        click(report.findViewById(R.id.report_problem_btn_send));
        // Success finishes the activity, so the test waits on isFinishing before reading the toast
        // and the server's list.
        waitUntil(report::isFinishing);
        assertEquals(report.getString(R.string.report_problem_sent_successfully), ShadowToast.getTextOfLatestToast());
        // The newest report is the last in the list; its userId must equal the signed-in user's
        // id, boxed as a Long.
        Data.Message sent = server.data.reports.get(server.data.reports.size() - 1);
        assertEquals("The search finds nothing.", sent.text);
        assertEquals(Long.valueOf(user("09121100401").id), sent.userId);
    }

    @Test
    public void suggestsAProduct() throws Exception {
        signIn("09121100402");
        ActivityGalleZa suggest = openFromDrawer(R.id.nav_suggest_product, ActivityGalleZa.class);
        suggest.mEdtName.setText("Sun cream 50");
        suggest.mEdtBrand.setText("Vitasun");
        click(suggest.findViewById(R.id.product_suggest_btn_send));
        waitUntil(suggest::isFinishing);
        assertEquals(suggest.getString(R.string.msg_request_sent_successfuly), ShadowToast.getTextOfLatestToast());
        // The suggestion stores the product name as title and the brand as text.
        Data.Message sent = server.data.suggestions.get(server.data.suggestions.size() - 1);
        assertEquals("Sun cream 50", sent.title);
        assertEquals("Vitasun", sent.text);
    }

    /** Empty fields are marked and nothing is sent. */
    @Test
    public void emptyFieldsAreRefused() throws Exception {
        signIn("09121100403");
        // The counts taken before the attempts must be unchanged at the end, proving that no empty
        // form reached the server.
        int reports = server.data.reports.size();
        int suggestions = server.data.suggestions.size();
        ActivityReportProblem report = open(ActivityReportProblem.class);
        // Sending with an empty description puts the fill-this error on that field and leaves the
        // progress bar INVISIBLE.
        click(report.findViewById(R.id.report_problem_btn_send));
        assertEquals(report.getString(R.string.msg_fill_this), report.mEdtProblemDescription.getError().toString());
        assertEquals(View.INVISIBLE, report.mProgressbar.getVisibility());

        ActivityGalleZa suggest = open(ActivityGalleZa.class);
        // Fields are checked one at a time: the name gets its error first, and only after it is
        // filled does the brand get one.
        click(suggest.findViewById(R.id.product_suggest_btn_send));
        assertEquals(suggest.getString(R.string.msg_fill_this), suggest.mEdtName.getError().toString());
        suggest.mEdtName.setText("Sun cream 50");
        click(suggest.findViewById(R.id.product_suggest_btn_send));
        assertEquals(suggest.getString(R.string.msg_fill_this), suggest.mEdtBrand.getError().toString());
        assertEquals(View.INVISIBLE, suggest.mProgressbar.getVisibility());

        assertEquals(reports, server.data.reports.size());
        assertEquals(suggestions, server.data.suggestions.size());
    }

    /** Without the server the text stays for another try and the internet error shows. */
    @Test
    public void unreachableServerKeepsTheReport() throws Exception {
        signIn("09121100404");
        connectionLost();
        ActivityReportProblem report = open(ActivityReportProblem.class);
        report.mEdtProblemDescription.setText("The search finds nothing.");
        click(report.findViewById(R.id.report_problem_btn_send));
        // shows walks every view of the window, so the message is found wherever it appears, a
        // snackbar included.
        waitUntil(() -> shows(report, report.getString(R.string.msg_error_internet)));
        assertEquals(View.INVISIBLE, report.mProgressbar.getVisibility());
        // The description and the open activity both stay, so the user can send again without
        // retyping.
        assertEquals("The search finds nothing.", report.mEdtProblemDescription.getText().toString());
        assertTrue(!report.isFinishing());
    }
}
