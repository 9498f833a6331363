/*
 * Handles a tap on one answer in the survey dialog. It maps the tapped index to that answer's id
 * and sends the survey id and answer id, with the user's token, through NetworkClient. It then
 * closes the dialog without waiting for the reply.
 */
package app.survey.dialogs;

import android.content.DialogInterface;

import com.peltavel.pharmacy.customer.data.database.SPrefs;
import com.peltavel.pharmacy.customer.data.survey.SurveyAnswerJM;
import com.peltavel.pharmacy.customer.data.survey.SurveyJM;

import app.network.GenericResponseCallback2;
import app.network.NetworkClient;

public class SurveyAnswerClickListener implements DialogInterface.OnClickListener {
    public final SurveyJM survey;

    public final SurveyItemClickListener parent;

    public SurveyAnswerClickListener(SurveyItemClickListener parent, SurveyJM survey) {
        this.parent = parent;
        this.survey = survey;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The context comes from the adapter reached through the item listener.
        NetworkClient nc = NetworkClient.getInstance(parent.parent.context);
        String token = SPrefs.getInstance(parent.parent.context).getUserAccount().getToken();
        int survey_id = survey.getId();
        // which is the index of the tapped item, and it matches answer-list order because
        // SurveyItemClickListener built the labels in that order. Example: with answers whose ids
        // are 7 and 9, tapping the second gives which 1 and sends id 9.
        int selected_answer_id = ((SurveyAnswerJM) survey.getAnswerList().get(which)).getId();
        nc.apiInterface.
                registerSurveyAnswer(token, survey_id,selected_answer_id).enqueue(new GenericResponseCallback2(nc));
        // Dismissed right after enqueuing, so the dialog closes whether or not the request later
        // succeeds.
        dialog.dismiss();
    }
}
