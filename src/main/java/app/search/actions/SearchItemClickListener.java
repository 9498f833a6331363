/*
 * Click handler on a search result row that opens ActivityProductDetail for the product shown in
 * that row.
 */
package app.search.actions;

import android.content.Intent;
import android.view.View;

import com.peltavel.pharmacy.customer.activity.productDetails.ActivityProductDetail;
import com.peltavel.pharmacy.customer.activity.search.AdapterSearch;

public class SearchItemClickListener implements View.OnClickListener {

    public final AdapterSearch.ViewHolder holder;
    public final AdapterSearch adapter;

    public SearchItemClickListener(AdapterSearch adapter, AdapterSearch.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, ActivityProductDetail.class);
        // The product is looked up by the holder's position at click time, so it matches the row
        // as it is now. It travels as the "product" extra, so ProductJM must be a type that
        // Intent.putExtra accepts.
        intent.putExtra("product", adapter.products.get(holder.getAdapterPosition()));
        // Uses the adapter's stored context to start the detail screen.
        adapter.context.startActivity(intent);
    }
}
