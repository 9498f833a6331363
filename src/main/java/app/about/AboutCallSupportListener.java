/*
 * Butter Knife click handler that passes a tap on the about screen's call-support view to the
 * activity's onClickCallSupport method.
 */
package app.about;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.peltavel.pharmacy.customer.activity.about.ActivityAbout;
import com.peltavel.pharmacy.customer.activity.about.ActivityAbout_ViewBinding;

public class AboutCallSupportListener extends DebouncingOnClickListener {

		public final ActivityAbout activity;

		public AboutCallSupportListener(
                ActivityAbout_ViewBinding binding, ActivityAbout target) {
			this.activity = target;
		}

		@Override
		public void doClick(View view) {
			activity.onClickCallSupport();
		}
	}
