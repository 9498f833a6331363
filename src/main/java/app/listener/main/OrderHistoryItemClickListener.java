/*
 * Handles a tap on an order row. At click time it finds the order from the holder's current
 * adapter position. An order without an address opens ActivityMyAddress with mode 10 and the order
 * id; any other order opens ActivityMyOrderDetail with the whole order object.
 */
package app.listener.main;

import android.content.Intent;
import android.view.View;

import com.peltavel.pharmacy.customer.activity.address.myAddress.ActivityMyAddress;
import com.peltavel.pharmacy.customer.activity.myOrders.ActivityMyOrderDetail;
import com.peltavel.pharmacy.customer.data.order.OrderHistoryJM;

public class OrderHistoryItemClickListener implements View.OnClickListener {
    public final OrderHistoryAdapter orderHistoryAdapter;
    public final OrderHistoryAdapter.OrderHistoryViewHolder orderHistoryViewHolder;

    public OrderHistoryItemClickListener(OrderHistoryAdapter orderHistoryAdapter, OrderHistoryAdapter.OrderHistoryViewHolder orderHistoryViewHolder) {
        this.orderHistoryAdapter = orderHistoryAdapter;
        this.orderHistoryViewHolder = orderHistoryViewHolder;
    }

    @Override
    public void onClick(View v) {
        // The position is read when the tap happens, not when the row was bound, so a recycled
        // holder resolves to the order it shows now.
        OrderHistoryJM order = orderHistoryAdapter.orders.get(orderHistoryViewHolder.getAdapterPosition());
        // Orders without an address go to the address picker first
        if (order.getAddress() == null) {
            Intent intentAddAddress = new Intent(orderHistoryAdapter.activity, ActivityMyAddress.class);
            // The mode value and the order id are passed as intent extras for the address screen
            // to read.
            intentAddAddress.putExtra("mode", 10);
            intentAddAddress.putExtra("order_id", order.getId());
            orderHistoryAdapter.activity.startActivity(intentAddAddress);
        } else {
            // Orders that have an address go straight to the detail screen.
            Intent intentOrderDetail = new Intent(orderHistoryAdapter.activity, ActivityMyOrderDetail.class);
            // The position is looked up again, which gives the same order as above. Passing it as
            // an extra compiles only because OrderHistoryJM is Serializable or Parcelable.
            intentOrderDetail.putExtra("order", orderHistoryAdapter.orders.get(orderHistoryViewHolder.getAdapterPosition()));
            orderHistoryAdapter.activity.startActivity(intentOrderDetail);
        }

    }
}
