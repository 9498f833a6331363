/*
 * Wires ActivitySearch's views for ButterKnife.bind. The constructor looks up each view in the
 * content view and stores it in the activity, then attaches the cart and voice listeners, so
 * onCreate can use mFab, mLoadingView and the rest right after binding.
 */
package com.peltavel.pharmacy.customer.activity.search;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltavel.pharmacy.customer.R;
import com.peltavel.pharmacy.customer.widget.LoadingView;

import app.search.actions.SearchCartClickListener;
import app.search.actions.VoiceSearchClickListener;

/**
 * Assigns the search screen's view fields and its cart and voice click listeners. Each
 * findRequired call throws if its id is missing from the layout.
 */
public class ActivitySearch_ViewBinding implements Unbinder {
    public ActivitySearch_ViewBinding(ActivitySearch target, View source) {
        target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.search_edt_search, "field 'mEdtSearch'", EditText.class);
        target.mBtnSearch = Utils.findRequiredView(source, R.id.search_btn_search, "field 'mBtnSearch'");
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.search_loading_view, "field 'mLoadingView'", LoadingView.class);
        View view;
        // The fab view is found once and used twice: it is cast into mFab and given the cart
        // listener. The description text appears in the exception when the id is missing.
        view = Utils.findRequiredView(source, R.id.fab, "field 'mFab' and method 'gotoShoppingCart'");
        target.mFab = Utils.castView(view, R.id.fab, "field 'mFab'", Button.class);
        view.setOnClickListener(new SearchCartClickListener(this, target));
        // The voice button has no field, so the local view is reused and only its listener is set.
        view = Utils.findRequiredView(source, R.id.search_btn_voice, "method 'voiceSearch'");
        view.setOnClickListener(new VoiceSearchClickListener(this, target));
    }

    /**
     * Unbinding leaves the activity's fields and the listeners as they are.
     */
    @Override
    public void unbind() {
    }
}
