/*
 * Robolectric tests of the survey screen. A signed-in user taps a survey row and picks an answer
 * from the list dialog, and the server's surveyAnswers records it. A second answer is refused with
 * the server's message, and a guest only gets a must-login dialog that closes the screen. loaded
 * waits for the loading view to go before rows are read, and answer combines the row tap with the
 * list pick.
 */
package jobs.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.peltavel.pharmacy.customer.R;
import com.peltavel.pharmacy.customer.activity.survey.ActivitySurvey;

import jobs.invite.DrawerScreenTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Answer a survey (drawer item nav_survey). */
public class SurveyTest extends DrawerScreenTest {

    static ActivitySurvey loaded(ActivitySurvey survey) {
        // The loading view going GONE means the surveys have loaded, so their rows exist.
        waitUntil(() -> survey.mLoadingView.getVisibility() == View.GONE);
        return survey;
    }

    /** Taps the survey's row and picks the answer at this place of its list. */
    static void answer(ActivitySurvey survey, int row, int answer) {
        click(row(survey.mRecyclerView, row));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The answer is picked by its position in the dialog's list, not by its text.
        shadowOf(dialog.getListView()).performItemClick(answer);
    }

    @Test
    public void answersASurvey() throws Exception {
        signIn("09121100301");
        ActivitySurvey survey = loaded(openFromDrawer(R.id.nav_survey, ActivitySurvey.class));
        View row = row(survey.mRecyclerView, 1);
        assertEquals("The app", text(row, R.id.survey_tv_name));
        assertEquals("Would you recommend the app to a friend?", text(row, R.id.survey_tv_content));

        click(row);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The second choice reads Maybe; picking it stores 5 under key 2 for row 1, so neither the
        // key nor the value is a list position.
        assertEquals("Maybe", dialog.getListView().getAdapter().getItem(1).toString());
        shadowOf(dialog.getListView()).performItemClick(1);
        waitUntil(() -> shows(survey, survey.getString(R.string.survey_sent_successfully)));
        assertTrue(!dialog.isShowing());
        assertEquals(Integer.valueOf(5), user("09121100301").surveyAnswers.get(2));
    }

    /** The server's refusal of a second answer is shown as its message. */
    @Test
    public void aSecondAnswerIsRefused() throws Exception {
        signIn("09121100302");
        ActivitySurvey survey = loaded(open(ActivitySurvey.class));
        // Position 0 of row 0 is stored as 1 under key 1; the later pick at position 2 is refused
        // and leaves that answer at 1.
        answer(survey, 0, 0);
        waitUntil(() -> shows(survey, survey.getString(R.string.survey_sent_successfully)));
        answer(survey, 0, 2);
        waitUntil(() -> shows(survey, "You have answered this survey already."));
        assertEquals(Integer.valueOf(1), user("09121100302").surveyAnswers.get(1));
    }

    /** Without a login nothing is asked for and the only way is out. */
    @Test
    public void guestsAreSentAway() {
        // Without signIn the screen shows a must-login dialog at once, and its positive button
        // finishes the activity.
        ActivitySurvey survey = open(ActivitySurvey.class);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(shows(dialog.getWindow().getDecorView(), survey.getString(R.string.msg_you_must_login)));
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(survey.isFinishing());
    }
}
