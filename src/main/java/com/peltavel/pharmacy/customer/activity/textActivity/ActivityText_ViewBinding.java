/*
 * Assigns ActivityText's text view and loading view from the given root view by id, throwing with
 * the field name if either is missing or of the wrong type. unbind is empty, so the fields are
 * never cleared.
 */
package com.peltavel.pharmacy.customer.activity.textActivity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.peltavel.pharmacy.customer.R;
import com.peltavel.pharmacy.customer.widget.LoadingView;

public class ActivityText_ViewBinding implements Unbinder {

    @Override
    public void unbind() {

    }


    public ActivityText_ViewBinding(ActivityText activityText, View source) {
        activityText.mTv = Utils.findRequiredViewAsType(source, R.id.activity_text_tv, "field 'mTv'", TextView.class);
        activityText.mLoadingView = Utils.findRequiredViewAsType(source, R.id.activity_text_loading_view, "field 'mLoadingView'", LoadingView.class);

    }

}
