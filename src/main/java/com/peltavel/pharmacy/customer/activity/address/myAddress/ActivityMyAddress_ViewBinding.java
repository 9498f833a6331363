/*
 * Connects the my_address layout to ActivityMyAddress: the recycler view, loading view, checkout
 * layout, explanation text and add button are looked up and stored in the activity's fields, and
 * two click listeners are attached. The select_payment_method view gets MyAddressAddListener,
 * whose description names addAddressToOrder, and the fab gets MyAddressNewListener, whose
 * description names gotoAddAddressActivity. Every lookup uses ButterKnife's required-view helpers,
 * which throw when the id is missing from the layout or the view has another type.
 */
package com.peltavel.pharmacy.customer.activity.address.myAddress;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.peltavel.pharmacy.customer.R;
import com.peltavel.pharmacy.customer.widget.LoadingView;

import app.myaddress.MyAddressAddListener;
import app.myaddress.MyAddressNewListener;

public class ActivityMyAddress_ViewBinding implements Unbinder {

    public ActivityMyAddress_ViewBinding(ActivityMyAddress target, View view) {
        target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.my_address_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mProfileLoadingView = Utils.findRequiredViewAsType(view, R.id.profile_loading_view, "field 'mProfileLoadingView'", LoadingView.class);
        View view1 = Utils.findRequiredView(view, R.id.select_payment_method, "field 'mBtnSelectPaymentMethod' and method 'addAddressToOrder'");
        LinearLayout layout = Utils.castView(view1, R.id.select_payment_method, "field 'mBtnSelectPaymentMethod'", LinearLayout.class);
        view1.setOnClickListener(new MyAddressAddListener(this, target));
        target.mLayoutCheckout = Utils.findRequiredViewAsType(view, R.id.my_address_layout_checkout, "field 'mLayoutCheckout'", LinearLayout.class);
        TextView view2 = Utils.findRequiredViewAsType(view, R.id.my_address_post_cost, "field 'mTvPostCost'", TextView.class);
        target.mTvExplain = Utils.findRequiredViewAsType(view, R.id.my_address_tv_explain, "field 'mTvExplain'", TextView.class);
        View view3 = Utils.findRequiredView(view, R.id.fab, "field 'mFab' and method 'gotoAddAddressActivity'");
        target.mFab = Utils.castView(view3, R.id.fab, "field 'mFab'", FloatingActionButton.class);
        view3.setOnClickListener(new MyAddressNewListener(this, target));
    }

    @Override
    public void unbind() {
    }

}
