/*
 * Row click handler for the survey list. It builds a list dialog from the clicked survey's answers
 * and attaches a SurveyAnswerClickListener that sends the chosen answer.
 */
package app.survey.dialogs;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.peltavel.pharmacy.customer.data.survey.SurveyAnswerJM;
import com.peltavel.pharmacy.customer.data.survey.SurveyJM;

public class SurveyItemClickListener implements View.OnClickListener {
    public final SurveyListAdapter parent;
    public final SurveyListAdapter.SurveyViewHolder holder;

    public SurveyItemClickListener(SurveyListAdapter parent, SurveyListAdapter.SurveyViewHolder holder) {
        this.parent = parent;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The position is read at click time, so it follows rows that moved after binding; it must
        // be a valid index into surveys.
        SurveyJM survey = parent.surveys.get(holder.getAdapterPosition());

        AlertDialog.Builder builder = new AlertDialog.Builder(parent.context);
        // One label per answer, in list order, so dialog item i is answer i.
        CharSequence[] answers3 = new CharSequence[survey.getAnswerList().size()];
        for(int i=0;i<survey.getAnswerList().size();i++){
            answers3[i] = ((SurveyAnswerJM) survey.getAnswerList().get(i)).getAnswer();
        }
        // The survey is passed in so the answer handler uses the same list the labels came from.
        SurveyAnswerClickListener listener = new SurveyAnswerClickListener(this, survey);
        builder.setItems(answers3, listener);
        builder.show();
    }
}
