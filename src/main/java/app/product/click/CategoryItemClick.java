/*
 * Handles a click on a subcategory row. It records the row's category as the selection manager's
 * selected subcategory, announces the change on the default EventBus, logs the name at debug level
 * and then asks the adapter to reload.
 */
package app.product.click;

import android.view.View;

import com.peltavel.pharmacy.customer.data.Category.Category;

import app.base.extra.SubCategorySelectionEvent;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class CategoryItemClick implements View.OnClickListener {
  public final SubCategoryAdapter adapter;
  public final SubCategoryAdapter.SubCategoryViewHolder holder;

  public CategoryItemClick(SubCategoryAdapter adapter, SubCategoryAdapter.SubCategoryViewHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override
  public void onClick(View view) {
    Category clicked = adapter.categories.get(holder.getAdapterPosition());
    adapter.selectionManager.selectedSubCategory = clicked;
    // The event carries no data, so subscribers read the selection assigned just above, and these
    // two lines must stay in this order.
    EventBus.getDefault().post(new SubCategorySelectionEvent());
    String name = clicked.getName();
    Object[] args = new Object[0];
    Timber.d(name, args);
    adapter.loadCategories();
  }
}
