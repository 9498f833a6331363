package com.peltavel.pharmacy.customer.activity.address.myAddress;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import b.c.a.l;

import butterknife.ButterKnife;

import com.peltavel.pharmacy.customer.R;
import com.peltavel.pharmacy.customer.data.profile.AddressJM;

import app.pharmacy.client.core.data.response.RemoveAddressResponse;
import app.myaddress.MyAddressConfirmDeleteListener;
import app.myaddress.MyAddressDeleteListener;
import app.myaddress.MyAddressSelectListener;
import app.pharmacy.client.core.util.TextFormatter;
import app.shared.common.helpers.ActivityNavigator;

import i.a.a.m;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows the address rows. Rows can be picked only in mode 10; deletion works in every mode.
 * selectedAddress is what addAddressToOrder sends.
 */
public class AdapterMyAddress extends RecyclerView.a_2<AdapterMyAddress.ViewHolder> {
    public ActivityMyAddress activity;
    /**
     * Row of the pending delete. onRemoveAddressEvent removes this index on success, so it must
     * still point at the same row when the response arrives.
     */
    public int deletePosition;

    public List<AddressJM> addresses = new ArrayList<>();
    /**
     * addAddressToOrder refuses to send while this is null.
     */
    public AddressJM selectedAddress;

    public AlertDialog dialog;
    public int mode;

    public AdapterMyAddress(ActivityMyAddress activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    public class ViewHolder extends RecyclerView.w {
        public View mLayoutMain;
        public ImageView mImgDelete;
        public TextView mTvAddress;
        public CardView mMainCard;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.a(this, view);
        }
    }

    @m(threadMode = ThreadMode.MAIN)
    public void onRemoveAddressEvent(RemoveAddressResponse response) {
        // Closes the dialog from showProgressDialog whatever the response.
        if (dialog != null)
            dialog.dismiss();

        int statusCode = response.resolveStatusCode();
        switch (statusCode) {
            case 200:
                // Status 1 means removed, so the row at deletePosition is dropped from the list;
                // any other status shows the server message and keeps the row.
                if (response.first().getStatus() == 1) {
                    addresses.remove(deletePosition);
                    e(deletePosition);
                } else {
                    activity.showSnackbar(response.first().getMessage());
                }
                break;
            case -150:
            case 404:
                activity.showSnackbar(activity.getString(R.string.msg_error_server));
                break;
            case -200:
            case -100:
                activity.showSnackbar(activity.getString(R.string.msg_error_internet));
                break;
        }
    }

    @Override
    public AdapterMyAddress.ViewHolder b(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        View view = inflater.inflate(R.layout.item_address, parent, false);
        AdapterMyAddress.ViewHolder viewHolder = new AdapterMyAddress.ViewHolder(view);

        // mode 10: rows can be tapped to pick the address
        if (mode == 10)
            viewHolder.mLayoutMain.setOnClickListener(new MyAddressSelectListener(this, viewHolder));

        viewHolder.mImgDelete.setOnClickListener(new MyAddressDeleteListener(this, viewHolder));
        return viewHolder;
    }

    @Override
    public void b(final AdapterMyAddress.ViewHolder viewHolder, final int position) {
        Context context = viewHolder.mTvAddress.getContext();
        AddressJM addressItem = addresses.get(position);

        // Parts are appended in order: city, street text, plaque, floor, unit, postal code, each
        // skipped when empty. City and street text may be null; plaque, floor and unit must not
        // be. A postal code of 0 counts as absent.
        String address = "";
        if (addressItem.getCity() != null && !addressItem.getCity().equals(""))
            address = ActivityNavigator.builderFrom(address).append(TextFormatter.format(addressItem.getCity())).toString();
        if (addressItem.getAddressText() != null && !addressItem.getAddressText().equals(""))
            address = ActivityNavigator.builderJoining(address, "\n").append(TextFormatter.format(addressItem.getAddressText())).append("\n").toString();
        if (!addressItem.getPlaque().equals(""))
            address = ActivityNavigator.builderFrom(address).append(context.getString(R.string.address_pelak)).append(" ").append(TextFormatter.format(addressItem.getPlaque())).toString();
        if (!addressItem.getFloor().equals(""))
            address = ActivityNavigator.builderJoining(address, " - ").append(context.getString(R.string.address_floor)).append(" ").append(TextFormatter.format(addressItem.getFloor())).toString();
        if (!addressItem.getUnit().equals(""))
            address = ActivityNavigator.builderJoining(address, " - ").append(context.getString(R.string.address_unit)).append(" ").append(TextFormatter.format(addressItem.getUnit())).toString();
        if (addressItem.getPostalCode() != 0)
            address = ActivityNavigator.builderJoining(address, "\n").append(context.getString(R.string.postal_code)).append(" ").append(TextFormatter.format(addressItem.getPostalCode() + "")).toString();

        // The else branch resets recycled holders to white; without it a row could keep the color
        // of an earlier selected row.
        if (addressItem.isSelected())
            viewHolder.mMainCard.setCardBackgroundColor(b.j.b.a_2.a(activity, R.color.default_indicator_color_selected)
            );
        else
            viewHolder.mMainCard.setCardBackgroundColor(b.j.b.a_2.a(activity, android.R.color.white));

        viewHolder.mTvAddress.setText(address);
    }

    @Override
    public int a() {
        // Guards the null list setAddresses may store.
        return addresses == null ? 0 : addresses.size();
    }

    public void setAddresses(List<AddressJM> addresses) {
        // Keeps the caller's list itself, not a copy, so deletions change that same list.
        this.addresses = addresses;
        c();
    }

    public AddressJM getSelectedAddress() {
        return selectedAddress;
    }

    public final void showProgressDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        // Kept in the dialog field so onRemoveAddressEvent can dismiss it.
        dialog = ProgressDialog.show(activity, null, activity.getString(R.string.wait));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Asks before deleting; the row position goes to the confirm listener.
     */
    public final void showDeleteConfirmation(final int position) {
        l.a_2 builder = new l.a_2(activity);
        builder.a(R.string.msg_address_remove);
        builder.b(R.string.action_delete, new MyAddressConfirmDeleteListener(this, position));
        builder.a(R.string.action_cancel, null);
        builder.b();
    }
}
