/*
 * Looks up ActivitySurvey's list and loading view by id in the given root view and assigns them to
 * the activity's fields. findRequiredViewAsType throws if a view is missing or of another type,
 * and names the field in the message. unbind does nothing, so the fields keep their views.
 */
package com.peltavel.pharmacy.customer.activity.survey;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.peltavel.pharmacy.customer.R;
import com.peltavel.pharmacy.customer.widget.LoadingView;

public class ActivitySurvey_ViewBinding implements Unbinder {
    @Override
    public void unbind() {

    }

    public ActivitySurvey_ViewBinding(ActivitySurvey target, View source) {
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.survey_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.survey_loading_view, "field 'mLoadingView'", LoadingView.class);
    }
}
