/*
 * Click handler for a category row. It opens ActivityProducts and passes the id of the tapped
 * category as the "categoryId" extra.
 */
package app.category;

import android.content.Intent;
import android.view.View;

import com.peltavel.pharmacy.customer.activity.category.AdapterCategory;
import com.peltavel.pharmacy.customer.activity.product.ActivityProducts;

public class CategoryClickListener implements View.OnClickListener {
    public final AdapterCategory adapter;
    public final AdapterCategory.ViewHolder holder;

    public CategoryClickListener(AdapterCategory adapter,
            AdapterCategory.ViewHolder holder){
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(view.getContext(), ActivityProducts.class);
        // The position is read at click time, so the id matches the row's current place in the
        // list rather than its place when it was bound.
        intent.putExtra("categoryId", adapter.categories.get(holder.getAdapterPosition()).getId());
        view.getContext().startActivity(intent);
    }
}
