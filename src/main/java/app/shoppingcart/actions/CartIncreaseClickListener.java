/*
 * Click handler for a cart row's increase button. It adds one unit when stock allows and refreshes
 * that row's quantity and price.
 */
package app.shoppingcart.actions;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.peltavel.pharmacy.customer.R;
import com.peltavel.pharmacy.customer.data.product.ProductJM;

public class CartIncreaseClickListener implements View.OnClickListener {

    public final CartAdapter.CartViewHolder holder;
    public final CartAdapter adapter;

    public CartIncreaseClickListener(CartAdapter adapter, CartAdapter.CartViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Without this check, NO_POSITION (-1) would be passed to get and throw
        // IndexOutOfBoundsException.
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return; // a row already removed
        ProductJM product = adapter.cart.getProductList().get(holder.getAdapterPosition());
        // With store 5 and quantity 4 the increase goes ahead. With store 5 and quantity 5 nothing
        // changes and a short not-enough-goods toast appears.
        if (product.getStoreQuantity() > product.getQuantity()) {
            // The "AdapterShoppingCart" note makes the adapter skip notifyItemChanged, because
            // this listener rebinds the row itself on the next line.
            adapter.cart.increaseQuantity(product, "AdapterShoppingCart");
            adapter.bindQuantityAndPrice(holder.quantityView, holder.priceView, product);
        } else {
            Toast.makeText(adapter.context, adapter.context.getString(R.string.msg_not_enough_goods), Toast.LENGTH_SHORT).show();
        }
    }
}
