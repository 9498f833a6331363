/*
 * Handles a card's decrease button by removing one unit of the bound product from the cart under
 * the adapter's note, then refreshing that row from the cart.
 */
package app.product.click;

import android.view.View;

import com.peltavel.pharmacy.customer.data.product.ProductJM;
import com.peltavel.pharmacy.customer.data.shoppingCart.ShoppingCart;

public class RemoveFromCartListener implements View.OnClickListener {

    public final ProductJM product;
    public final ProductAdapter.ProductViewHolder holder;
    public final ProductAdapter adapter;

    public RemoveFromCartListener(ProductAdapter adapter, ProductJM product, ProductAdapter.ProductViewHolder holder) {
        this.adapter = adapter;
        this.product = product;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        ShoppingCart.getInstance(adapter.context).decreaseQuantity(product, "AdapterProducts");
        // isAdding is false, so this path never plays the fade; when the product is no longer in
        // the cart, the row shows 0 with a clear background.
        adapter.updateQuantity(holder, product.getId(), holder.getAdapterPosition(), false);
    }

}
