/*
 * Fills one address row's views into AdapterMyAddress.ViewHolder: the clickable main layout, the
 * card whose colour marks selection, the delete icon and the address text. It runs when the
 * ViewHolder constructor calls ButterKnife.bind, and each required lookup throws if item_address
 * lacks the id or the view has another type.
 */
package com.peltavel.pharmacy.customer.activity.address.myAddress;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.peltavel.pharmacy.customer.R;

public class AdapterMyAddress$ViewHolder_ViewBinding implements Unbinder {

    public AdapterMyAddress$ViewHolder_ViewBinding(AdapterMyAddress.ViewHolder target, View source) {
        // Kept as a plain View, since the adapter only sets a click listener on it.
        target.mLayoutMain = Utils.findRequiredView(source, R.id.address_layout_main, "field 'mLayoutMain'");
        target.mMainCard = Utils.findRequiredViewAsType(source, R.id.item_address_main_card, "field 'mMainCard'", CardView.class);
        target.mImgDelete = Utils.findRequiredViewAsType(source, R.id.address_img_delete, "field 'mImgDelete'", ImageView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'mTvAddress'", TextView.class);
    }

    @Override
    public void unbind() {
    }

}
