/*
 * Click handler on a search result row that takes one unit of a product out of the shared
 * ShoppingCart and redraws that row's quantity.
 */
package app.search.actions;

import android.view.View;

import com.peltavel.pharmacy.customer.activity.search.AdapterSearch;
import com.peltavel.pharmacy.customer.data.product.ProductJM;
import com.peltavel.pharmacy.customer.data.shoppingCart.ShoppingCart;

public class SearchRemoveQuantityListener implements View.OnClickListener {

    public final ProductJM product;
    public final AdapterSearch.ViewHolder holder;
    public final AdapterSearch adapter;

    public SearchRemoveQuantityListener(AdapterSearch adapter, ProductJM product, AdapterSearch.ViewHolder holder) {
        this.adapter = adapter;
        this.product = product;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Removing a unit needs no stock check. What happens at quantity zero is up to
        // ShoppingCart.decreaseQuantity; the change is noted "AdapterSearch".
        ShoppingCart.getInstance(adapter.context).decreaseQuantity(product, "AdapterSearch");
        // The position is read at click time. false is passed here, where the add listener passes
        // true.
        adapter.bindQuantity(holder, product.getId(), holder.getAdapterPosition(), false);
    }
}
