/*
 * Opens the product detail screen for whichever product a card shows at the moment it is tapped,
 * passing that product as the "product" intent extra.
 */
package app.product.click;

import android.content.Intent;
import android.view.View;

import com.peltavel.pharmacy.customer.activity.productDetails.ActivityProductDetail;
import com.peltavel.pharmacy.customer.data.product.ProductJM;

public class OpenProductDetailListener implements View.OnClickListener {

    public final ProductAdapter.ProductViewHolder holder;
    public final ProductAdapter adapter;

    public OpenProductDetailListener(ProductAdapter adapter, ProductAdapter.ProductViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, ActivityProductDetail.class);
        // The position is read at click time rather than stored, so a holder recycled for another
        // row opens that row's product.
        ProductJM product = adapter.products.get(holder.getAdapterPosition());
        intent.putExtra("product", product);
        adapter.context.startActivity(intent);
    }
}
