/*
 * Handles a product card's increase button by adding one unit of the bound product to the shopping
 * cart when stock allows, then asking the adapter to redraw that row; when stock does not allow
 * it, a short toast says there are not enough goods.
 */
package app.product.click;

import android.view.View;
import android.widget.Toast;

import com.peltavel.pharmacy.customer.R;
import com.peltavel.pharmacy.customer.data.product.ProductJM;
import com.peltavel.pharmacy.customer.data.shoppingCart.ShoppingCart;

public class AddToCartListener implements View.OnClickListener {

    public final ProductJM product;
    public final ProductAdapter.ProductViewHolder holder;
    public final ProductAdapter adapter;

    public AddToCartListener(ProductAdapter adapter, ProductJM product, ProductAdapter.ProductViewHolder holder) {
        this.adapter = adapter;
        this.product = product;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {


        // A unit is added only while store stock is above the in-cart quantity. For example, stock
        // 5 with quantity 4 adds one, but stock 5 with quantity 5 shows the toast.
        if(product.getStoreQuantity() > product.getQuantity()) {
            // The note matches the one onShoppingCartItemChanged skips, so this row is not redrawn
            // twice. Passing isAdding as true lets the first unit play the fade.
            ShoppingCart.getInstance(adapter.context).increaseQuantity(product, "AdapterProducts");
            adapter.updateQuantity(holder, product.getId(), holder.getAdapterPosition(), true);
        } else {
            Toast.makeText(adapter.context, adapter.context.getString(R.string.msg_not_enough_goods), Toast.LENGTH_SHORT).show();
        }
    }

}
