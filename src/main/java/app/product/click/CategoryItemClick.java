package app.product.click;

import android.view.View;

import com.peltavel.pharmacy.customer.data.Category.Category;

import app.base.extra.SimpleEntryB;

/**
 * Row click in the subcategory list. The position is read at click time, so the category matches
 * the row's current place.
 */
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
    // The selection is stored before the event is posted and the list reloaded, so those later
    // steps run after the choice is recorded.
    adapter.selectionManager.selectedSubCategory = clicked;
    i.a.a.d_2.b().a(new SimpleEntryB());
    String name = clicked.getName();
    // Empty array: the name is passed with no further arguments.
    Object[] args = new Object[0];
    k.a.b_2.c.a(name, args);
    adapter.loadCategories();
  }
}
