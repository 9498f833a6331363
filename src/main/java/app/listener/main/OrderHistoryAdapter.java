/*
 * RecyclerView adapter that shows a list of orders as rows inflated from item_my_orders. Row views
 * are created and looked up once per holder, and a click listener is attached at that time.
 * Binding then fills the reference code, the time and date, the price (hidden when zero) and a
 * coloured status. The public orders list starts empty and getItemCount reports its current size,
 * so whoever changes the list must notify the adapter.
 */
package app.listener.main;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peltavel.pharmacy.customer.R;
import com.peltavel.pharmacy.customer.activity.main.ActivityMain;
import com.peltavel.pharmacy.customer.data.order.OrderHistoryJM;

import app.pharmacy.customer.core.util.TextFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Raw RecyclerView.Adapter, so binding casts each holder back to OrderHistoryViewHolder.
 */
public class OrderHistoryAdapter extends RecyclerView.Adapter {
    /**
     * The main activity provides the context for strings, colours and price formatting, and the
     * item click listener uses it to start screens.
     */
    public ActivityMain activity;

    public OrderHistoryAdapter(ActivityMain activityMain) {
        this.activity = activityMain;
    }

    @Override
    public int getItemCount() {
        // The list is created when the adapter is constructed, so this returns 0 until orders are
        // added.
        return orders.size();
    }

    /**
     * Public and mutable: the item click listener reads from it by position, so replacing or
     * editing it must be followed by an adapter notification.
     */
    public List<OrderHistoryJM> orders = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast is safe because onCreateViewHolder only ever returns OrderHistoryViewHolder.
        OrderHistoryViewHolder orderHistoryViewHolder = (OrderHistoryViewHolder) holder;

        OrderHistoryJM order = orders.get(position);
        // Concatenating with an empty string turns the reference id into text before it is
        // formatted.
        String referID = "" + order.getRefId();
        orderHistoryViewHolder.referCode.setText(TextFormatter.format(referID));
        // Shown as time first, then date, for example "10:30 - 2024/01/05".
        orderHistoryViewHolder.date.setText(TextFormatter.format(order.getTime() + " - " + order.getDate()));
        // A last price of 0 hides both the price and its title, so a row never shows an empty
        // price label.
        if (order.getLastPrice() == 0) {
            orderHistoryViewHolder.totalPrice.setVisibility(View.GONE);
            orderHistoryViewHolder.totalPriceTitle.setVisibility(View.GONE);
        } else {
            // Both views are made visible again because a recycled holder may have been hidden by
            // an earlier zero-price order.
            orderHistoryViewHolder.totalPrice.setVisibility(View.VISIBLE);
            orderHistoryViewHolder.totalPriceTitle.setVisibility(View.VISIBLE);
            orderHistoryViewHolder.totalPrice.setText(TextFormatter.formatPrice(order.getLastPrice(), true, true, activity));
        }
        // An order with no address shows an add-address prompt in place of its status text. It
        // uses the same status colour in both branches.
        if (order.getAddress() == null) {
            orderHistoryViewHolder.status.setTextColor(order.getAbsoluteStatusColor(activity));
            orderHistoryViewHolder.status.setText(activity.getString(R.string.order_status_add_address));
        } else {
            orderHistoryViewHolder.status.setTextColor(order.getAbsoluteStatusColor(activity));
            orderHistoryViewHolder.status.setText(order.getAbsoluteStatusString(activity));
        }
        // Logs each order's JSON at debug level every time a row is bound.
        Log.d("Order ", order.toJson());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated with attachToRoot set to false, because RecyclerView attaches the
        // row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_orders, parent, false);
        OrderHistoryViewHolder viewHolder = new OrderHistoryViewHolder(view);
        // One listener is attached per holder when it is created. It reads the holder's position
        // when clicked, so it stays correct after the holder is recycled.
        viewHolder.mainContainer.setOnClickListener(new OrderHistoryItemClickListener(this,viewHolder));
        return viewHolder;
    }


    /**
     * An inner (non-static) class, so each holder keeps a reference to its adapter.
     */
    public class OrderHistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView referCode, date, totalPrice, status, totalPriceTitle;
        public View mainContainer;

        public OrderHistoryViewHolder(View itemView) {
            super(itemView);
            // The clickable container comes from the orders_main_recycler_view id inside the row
            // layout.
            mainContainer = itemView.findViewById(R.id.orders_main_recycler_view);
            referCode = itemView.findViewById(R.id.orders_refer_code_detail);
            date = itemView.findViewById(R.id.orders_date_detail);
            totalPrice = itemView.findViewById(R.id.orders_total_price_detail);
            totalPriceTitle = itemView.findViewById(R.id.orders_total_price_title);
            status = itemView.findViewById(R.id.orders_status_detail);
        }
    }

}
