/*
 * Click handler for a cart row's decrease button. It takes one unit off that row's product and
 * refreshes the row's quantity and price.
 */
package app.shoppingcart.actions;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.peltavel.pharmacy.customer.data.product.ProductJM;

public class CartDecreaseClickListener implements View.OnClickListener {

    public final CartAdapter.CartViewHolder holder;
    public final CartAdapter adapter;

    public CartDecreaseClickListener(CartAdapter adapter, CartAdapter.CartViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Without this check, NO_POSITION (-1) would be passed to get below and throw
        // IndexOutOfBoundsException.
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return; // a row already removed
        ProductJM product = adapter.cart.getProductList().get(holder.getAdapterPosition());
        // The "AdapterShoppingCart" note makes the adapter skip notifyItemChanged for this change.
        adapter.cart.decreaseQuantity(product, "AdapterShoppingCart");
        // For example, going from 1 to 0 leaves the row's text as it was, until an adapter
        // notification rebinds or removes the row.
        if (product.getQuantity() > 0)//if quantity is more than 0, bind quantity and price
            adapter.bindQuantityAndPrice(holder.quantityView, holder.priceView, product);
    }
}
