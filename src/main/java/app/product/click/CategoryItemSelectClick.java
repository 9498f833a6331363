/*
 * Makes the clicked row's category the selected one in CategoryManager and redraws the list so
 * that only that row stays highlighted.
 */
package app.product.click;

import android.view.View;

import app.category.CategoryManager;

public class CategoryItemSelectClick implements View.OnClickListener {
  public final CategoryAdapter adapter;
  public final CategoryAdapter.CategoryViewHolder holder;

  public CategoryItemSelectClick(CategoryAdapter adapter, CategoryAdapter.CategoryViewHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override
  public void onClick(View view) {
    CategoryManager.getInstance().selectCategory(
        adapter.categories.get(holder.getAdapterPosition()));
    // Rebinding clears the old highlight, and the next line marks this holder at once instead of
    // waiting for the rebind.
    adapter.notifyDataSetChanged();
    holder.setSelectedState(true);
  }
}
