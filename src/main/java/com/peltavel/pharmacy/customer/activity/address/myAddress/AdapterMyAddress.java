/*
 * Supplies the rows of the address list: it keeps the list the activity sets, builds one
 * multi-line text per address and colours the selected row. Every row gets a delete listener, and
 * rows get a select listener in mode 10 only; showDeleteConfirmation and showProgressDialog are
 * the dialogs on the delete path. The delete result comes back as a GenericResponseFf event,
 * received because the activity registers this adapter on EventBus, and a success removes the
 * entry at deletePosition. deletePosition and dialog are therefore shared between the start of a
 * delete and its response.
 */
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

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.peltavel.pharmacy.customer.R;
import com.peltavel.pharmacy.customer.data.profile.AddressJM;

import app.network.response.GenericResponseFf;
import app.myaddress.MyAddressConfirmDeleteListener;
import app.myaddress.MyAddressDeleteListener;
import app.myaddress.MyAddressSelectListener;
import app.pharmacy.customer.core.util.TextFormatter;
import app.common.ui.navigation.ActivityNavigator;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class AdapterMyAddress extends RecyclerView.Adapter<AdapterMyAddress.ViewHolder> {
    public ActivityMyAddress activity;
    /**
     * Index that onRemoveAddressEvent removes on success; it must still point at the same row when
     * the response arrives.
     */
    public int deletePosition;

    /**
     * Starts empty so that the count is 0 before the first load; setAddresses replaces this
     * reference, possibly with null.
     */
    public List<AddressJM> addresses = new ArrayList<>();
    public AddressJM selectedAddress;

    /**
     * Holds the progress dialog from showProgressDialog until onRemoveAddressEvent dismisses it.
     */
    public AlertDialog dialog;
    public int mode;

    public AdapterMyAddress(ActivityMyAddress activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public View mLayoutMain;
        public ImageView mImgDelete;
        public TextView mTvAddress;
        public CardView mMainCard;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoveAddressEvent(GenericResponseFf response) {
        // Dismissed before the status is checked, so success, errors and unlisted codes all end
        // the wait.
        if (dialog != null)
            dialog.dismiss();

        int statusCode = response.resolveStatusCode();
        switch (statusCode) {
            case 200:
                // Item status 1 removes the entry and animates only that row out; for example,
                // with [A, B, C] and deletePosition 1 the list becomes [A, C]. Any other status
                // shows the server's message.
                if (response.first().getStatus() == 1) {
                    addresses.remove(deletePosition);
                    notifyItemRemoved(deletePosition);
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
    public AdapterMyAddress.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = inflater.inflate(R.layout.item_address, parent, false);
        AdapterMyAddress.ViewHolder viewHolder = new AdapterMyAddress.ViewHolder(view);

        // mode 10: rows can be tapped to pick the address
        if (mode == 10)
            viewHolder.mLayoutMain.setOnClickListener(new MyAddressSelectListener(this, viewHolder));

        viewHolder.mImgDelete.setOnClickListener(new MyAddressDeleteListener(this, viewHolder));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final AdapterMyAddress.ViewHolder viewHolder, final int position) {
        Context context = viewHolder.mTvAddress.getContext();
        AddressJM addressItem = addresses.get(position);

        // Pieces are added in a fixed order: city, address text, plaque, floor, unit, then postal
        // code, each labelled from resources and each skipped when empty.
        String address = "";
        if (addressItem.getCity() != null && !addressItem.getCity().equals(""))
            address = ActivityNavigator.builder(address).append(TextFormatter.format(addressItem.getCity())).toString();
        if (addressItem.getAddressText() != null && !addressItem.getAddressText().equals(""))
            address = ActivityNavigator.builderJoining(address, "\n").append(TextFormatter.format(addressItem.getAddressText())).append("\n").toString();
        if (!addressItem.getPlaque().equals(""))
            address = ActivityNavigator.builder(address).append(context.getString(R.string.address_pelak)).append(" ").append(TextFormatter.format(addressItem.getPlaque())).toString();
        if (!addressItem.getFloor().equals(""))
            address = ActivityNavigator.builderJoining(address, " - ").append(context.getString(R.string.address_floor)).append(" ").append(TextFormatter.format(addressItem.getFloor())).toString();
        if (!addressItem.getUnit().equals(""))
            address = ActivityNavigator.builderJoining(address, " - ").append(context.getString(R.string.address_unit)).append(" ").append(TextFormatter.format(addressItem.getUnit())).toString();
        // The postal code is numeric, so 0 rather than an empty string marks it absent; it is
        // turned into text with + "" before formatting.
        if (addressItem.getPostalCode() != 0)
            address = ActivityNavigator.builderJoining(address, "\n").append(context.getString(R.string.postal_code)).append(" ").append(TextFormatter.format(addressItem.getPostalCode() + "")).toString();

        // Both branches set a colour, so a recycled holder never keeps the previous row's
        // highlight.
        if (addressItem.isSelected())
            viewHolder.mMainCard.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.default_indicator_color_selected)
            );
        else
            viewHolder.mMainCard.setCardBackgroundColor(ContextCompat.getColor(activity, android.R.color.white));

        viewHolder.mTvAddress.setText(address);
    }

    @Override
    public int getItemCount() {
        // setAddresses can store null, which is counted as no rows.
        return addresses == null ? 0 : addresses.size();
    }

    /**
     * The caller's list itself is kept, and notifyDataSetChanged redraws every row.
     */
    public void setAddresses(List<AddressJM> addresses) {
        this.addresses = addresses;
        notifyDataSetChanged();
    }

    public AddressJM getSelectedAddress() {
        return selectedAddress;
    }

    public final void showProgressDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        // Not cancelable, so the dialog stays up until onRemoveAddressEvent dismisses it.
        dialog = ProgressDialog.show(activity, null, activity.getString(R.string.wait));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    public final void showDeleteConfirmation(final int position) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
        builder.setMessage(R.string.msg_address_remove);
        // The tapped position is passed to the confirm listener; the cancel button has no listener
        // and only closes the dialog.
        builder.setPositiveButton(R.string.action_delete, new MyAddressConfirmDeleteListener(this, position));
        builder.setNegativeButton(R.string.action_cancel, null);
        builder.show();
    }
}
