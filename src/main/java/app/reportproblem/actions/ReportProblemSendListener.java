/*
 * Debounced click handler that forwards a tap on the report-problem screen's send control to
 * ActivityReportProblem.sendProblem.
 */
package app.reportproblem.actions;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.peltavel.pharmacy.customer.activity.reportProblem.ActivityReportProblem;
import com.peltavel.pharmacy.customer.activity.reportProblem.ActivityReportProblem_ViewBinding;

public class ReportProblemSendListener extends DebouncingOnClickListener {

    public final ActivityReportProblem activity;

    public ReportProblemSendListener(ActivityReportProblem_ViewBinding repProblemAvty, ActivityReportProblem activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        // Repeat taps within the debounce window never reach this line, so one burst of taps sends
        // one report.
        activity.sendProblem();
    }
}
