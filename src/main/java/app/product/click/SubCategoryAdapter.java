/*
 * Lists the child categories of the current selection, taken from the shared CategoryManager, as
 * tappable labels, and highlights the one matching the selected sub category. When a
 * CategorySelectionEvent arrives on the main thread, the list scrolls back to its top and
 * loadCategories rebuilds it from the manager's selected category and sub category.
 */
package app.product.click;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peltavel.pharmacy.customer.R;
import com.peltavel.pharmacy.customer.data.Category.Category;

import app.base.extra.CategorySelectionEvent;
import app.category.CategoryManager;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.SubCategoryViewHolder> {

    public Context context;
    public List<Category> categories;
    public CategoryManager selectionManager;
    /**
     * Kept so that a selection change can scroll back to the first item.
     */
    public RecyclerView recyclerView;

    public SubCategoryAdapter(Context context, RecyclerView recyclerView) {
        this.context = context;
        this.recyclerView = recyclerView;
        selectionManager = CategoryManager.getInstance();
        // Empty until a category is selected, as getItemCount is called on the first layout.
        categories = new ArrayList<>();

        loadCategories();
    }

    @Override
    public SubCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_sub, parent, false);
        SubCategoryViewHolder viewHolder = new SubCategoryViewHolder(itemView);
        // This sets the TextView's own selected state, which is separate from the holder's
        // setSelected highlight.
        viewHolder.label.setSelected(true);
        viewHolder.label.setOnClickListener(new CategoryItemClick(SubCategoryAdapter.this, viewHolder));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SubCategoryAdapter.SubCategoryViewHolder holder, int position) {


        Category currentSelectedSubCategory = selectionManager.selectedSubCategory;


        // Rows are matched by id; with no selected sub category, every row is drawn unselected.
        if (currentSelectedSubCategory != null &&
                currentSelectedSubCategory.getId() == categories.get(position).getId()) {
            holder.setSelected(true);
        } else {
            holder.setSelected(false);
        }


        holder.label.setText(categories.get(position).getName());

    }

    /**
     * Children of the selected sub category take priority over those of the selected category.
     * With neither one selected, the list is left as it was, which is the empty list right after
     * construction.
     */
    public final void loadCategories() {
        Category currentSelectedSubCategory = selectionManager.selectedSubCategory;
        Category currentSelectedCategory = selectionManager.selectedCategory;

        // Keep the current list when the selected sub category has no children
        if (currentSelectedSubCategory != null) {
            List<Category> list = selectionManager.getChildCategories(currentSelectedSubCategory.getId());
            if(!list.isEmpty())
                categories = list;
        } else if (currentSelectedCategory != null) {
            categories = selectionManager.getChildCategories(currentSelectedCategory.getId());
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectedCategoryChanged(CategorySelectionEvent event) {
        // The scroll is requested before the reload, so the rebuilt list is shown from its first
        // item.
        recyclerView.scrollToPosition(0);
        loadCategories();
    }

    class SubCategoryViewHolder extends RecyclerView.ViewHolder {

        public TextView label;
        public boolean selected;

        public SubCategoryViewHolder(View tView) {
            super(tView);

            label = tView.findViewById(R.id.category_sub_tv);
        }

        public void setSelected(boolean selected) {
            // Skips redrawing when the state is unchanged. Because selected starts false, a fresh
            // holder bound as unselected keeps the look of its inflated layout.
            if (this.selected == selected) return;

            this.selected = selected;
            if (selected) {
                label.setTextColor(context.getResources().getColor(android.R.color.white));
                label.setBackground(context.getResources().getDrawable(R.drawable.shape_oval_outline_filled));
            } else {
                label.setTextColor(context.getResources().getColor(R.color.colorTextBlackBody));
                label.setBackground(context.getResources().getDrawable(R.drawable.shape_oval_outline));
            }
        }

    }


}
