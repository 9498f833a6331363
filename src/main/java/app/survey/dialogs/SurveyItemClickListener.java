package app.survey.dialogs;

import android.view.View;

import b.c.a.l;

import com.peltavel.pharmacy.customer.data.survey.SurveyAnswerJM;
import com.peltavel.pharmacy.customer.data.survey.SurveyJM;

/**
 * Opens a single-choice dialog listing the answers of the clicked survey.
 */
public class SurveyItemClickListener implements View.OnClickListener {
    public final SurveyListAdapter parent;
    public final SurveyListAdapter.SurveyViewHolder holder;

    public SurveyItemClickListener(SurveyListAdapter parent, SurveyListAdapter.SurveyViewHolder holder) {
        this.parent = parent;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The survey is read at click time because one listener is made per holder and holders are
        // reused across rows.
        SurveyJM survey = parent.surveys.get(holder.c());

        l.a_2 builder = new l.a_2(parent.context);
        // Index i here must equal answer-list index i. SurveyAnswerClickListener maps `which` back
        // through it.
        CharSequence[] answers3 = new CharSequence[survey.getAnswerList().size()];
        for(int i=0;i<survey.getAnswerList().size();i++){
            answers3[i] = ((SurveyAnswerJM) survey.getAnswerList().get(i)).getAnswer();
        }
        SurveyAnswerClickListener listener = new SurveyAnswerClickListener(this, survey);
        builder.a.v = answers3;
        builder.a.x = listener;
        builder.b();
    }
}
