/*
 * Attaches ActivityReportProblem's description field and progress bar from the layout and wires
 * the send button to a ReportProblemSendListener that holds this binding and the activity. The
 * lookups are required, so a missing or mistyped id throws during binding.
 */
package com.peltavel.pharmacy.customer.activity.reportProblem;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltavel.pharmacy.customer.R;

import app.reportproblem.actions.ReportProblemSendListener;

public class ActivityReportProblem_ViewBinding implements Unbinder {
    public ActivityReportProblem_ViewBinding(ActivityReportProblem target, View view) {
        target.mEdtProblemDescription = Utils.findRequiredViewAsType(view, R.id.report_problem_edt_problem_description, "field 'mEdtProblemDescription'", EditText.class);
        target.mProgressbar = Utils.findRequiredViewAsType(view, R.id.report_problem_progressbar, "field 'mProgressbar'", ProgressBar.class);
        View report_problem_btn_send = Utils.findRequiredView(view, R.id.report_problem_btn_send, "method 'sendProblem'");
        report_problem_btn_send.setOnClickListener(new ReportProblemSendListener(this, target));
    }

    /**
     * Leaves the fields and listener in place.
     */
    @Override
    public void unbind() {
    }
}
