/*
 * Connects the inflated cart layout to ActivityShoppingCart. It stores the clear button, the total
 * label and the address label in the activity's fields, and it attaches click listeners to the
 * clear button, the address container and the back button. Each lookup uses findRequiredView, so a
 * missing id fails while the activity binds rather than later.
 */
package com.peltavel.pharmacy.customer.activity.shoppingCart;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.shoppingcart.actions.CartBackClickListener;
import app.shoppingcart.actions.ClearCartClickListener;
import app.shoppingcart.actions.SelectAddressClickListener;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.peltavel.pharmacy.customer.R;

public class ActivityShoppingCart_ViewBinding implements Unbinder {
    public ActivityShoppingCart_ViewBinding(ActivityShoppingCart target, View source) {
        View view;
        view = Utils.findRequiredView(source, R.id.shopping_cart_img_clear_all, "field 'mBtnRemoveAll' and method 'clearData'");
        target.mBtnRemoveAll = Utils.castView(view, R.id.shopping_cart_img_clear_all, "field 'mBtnRemoveAll'", ImageButton.class);
        view.setOnClickListener(new ClearCartClickListener(this, target));
        target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'mTvTotalPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.selectAddress, "field 'mBtnChooseAddress' and method 'onClickSelectAddress'");
        // The cast only checks that the address container is a LinearLayout; the result stays
        // local, and only the click listener links the view to the activity.
        LinearLayout chooseAddress = Utils.castView(view, R.id.selectAddress, "field 'mBtnChooseAddress'", LinearLayout.class);
        view.setOnClickListener(new SelectAddressClickListener(this, target));
        target.mTvSelectAddress = Utils.findRequiredViewAsType(source, R.id.shopping_cart_tv_select_address, "field 'mTvSelectAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBackPressed'");
        view.setOnClickListener(new CartBackClickListener(this, target));
    }

    @Override
    public void unbind() {
    }
}
