/*
 * Sends a tap on the increase-credit screen's pay button to onClickPay on that activity.
 * ButterKnife's debouncing base class filters rapid repeat taps, so a double tap does not start
 * two payments.
 */
package app.listener.credit;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.peltavel.pharmacy.customer.activity.increaseCredit.ActivityIncreaseCredit;
import com.peltavel.pharmacy.customer.activity.increaseCredit.ActivityIncreaseCredit_ViewBinding;

public class IncreaseCreditPayClickListener extends DebouncingOnClickListener {
    public final ActivityIncreaseCredit activityIncreaseCredit;

    public IncreaseCreditPayClickListener(ActivityIncreaseCredit_ViewBinding viewBinding, ActivityIncreaseCredit activityIncreaseCredit) {
        this.activityIncreaseCredit = activityIncreaseCredit;
    }

    @Override
    public void doClick(View v) {
        activityIncreaseCredit.onClickPay();
    }
}
