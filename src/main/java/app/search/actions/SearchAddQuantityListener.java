/*
 * Click handler on a search result row that adds one unit of a product to the shared ShoppingCart
 * while stock allows. It then redraws that row's quantity through the adapter.
 */
package app.search.actions;

import android.view.View;
import android.widget.Toast;

import com.peltavel.pharmacy.customer.R;
import com.peltavel.pharmacy.customer.activity.search.AdapterSearch;
import com.peltavel.pharmacy.customer.data.product.ProductJM;
import com.peltavel.pharmacy.customer.data.shoppingCart.ShoppingCart;

public class SearchAddQuantityListener implements View.OnClickListener {

    public final ProductJM product;
    public final AdapterSearch.ViewHolder holder;
    public final AdapterSearch adapter;

    public SearchAddQuantityListener(AdapterSearch adapter, ProductJM product, AdapterSearch.ViewHolder holder) {
        this.adapter = adapter;
        this.product = product;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The test is strictly greater than: with store 3 and quantity 3 the cart is left alone
        // and a short not-enough-goods toast is shown.
        if (product.getStoreQuantity() > product.getQuantity()) {
            // The "AdapterSearch" string is passed to the cart as the change's note.
            ShoppingCart.getInstance(adapter.context).increaseQuantity(product, "AdapterSearch");
            // The position is read at click time, so it matches the row's current place in the
            // list. true is passed here, and the remove listener passes false.
            adapter.bindQuantity(holder, product.getId(), holder.getAdapterPosition(), true);
        } else {
            Toast.makeText(adapter.context, adapter.context.getString(R.string.msg_not_enough_goods), Toast.LENGTH_SHORT).show();
        }

    }
}
