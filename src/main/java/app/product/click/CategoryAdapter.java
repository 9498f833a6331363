/*
 * Lists the root categories held by the CategoryManager singleton, showing each row's name and a
 * cross-faded Glide image. Each row is highlighted when its id matches the manager's selected
 * category. loadCategories pulls the list and redraws it. A click goes through
 * CategoryItemSelectClick, which updates the manager and redraws, so binding decides the highlight
 * from the manager rather than from any per-row memory.
 */
package app.product.click;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.GlideRequestBuilder;
import app.category.CategoryManager;

import common.util.Helpers;

import com.peltavel.pharmacy.customer.R;
import com.peltavel.pharmacy.customer.data.Category.Category;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter {

  /**
   * The list is replaced as a whole by loadCategories. It starts empty, so getItemCount is 0 until
   * the first load.
   */
  public List<Category> categories = new ArrayList<>();

  public CategoryAdapter(Context context) {
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
      int viewType) {

    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_category_small, parent, false);

    CategoryViewHolder categoryViewHolder = new CategoryViewHolder(view);
    categoryViewHolder.nameView.setSelected(true);

    // There is one listener per holder, and it looks up the position at click time, so a recycled
    // holder still selects the row it currently shows.
    categoryViewHolder.layoutMain.setOnClickListener(new CategoryItemSelectClick(this, categoryViewHolder));

    return categoryViewHolder;
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
    Context context = viewHolder.nameView.getContext();

    viewHolder.nameView.setText(categories.get(position).getName());
    GlideRequestBuilder<Drawable> crossFade =
        Helpers.glide(context).asDrawable();
    // Image fades in over 300 ms.
    DrawableTransitionOptions transitionOptions = new DrawableTransitionOptions();
    // Sets a 300 ms cross-fade in which the previous drawable fades out as the new one fades in.
    DrawableCrossFadeFactory transitions = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();
    transitionOptions.transition(transitions);
    crossFade.transition(transitionOptions);
    crossFade.load(categories.get(position).getImageUrl());
    // into starts the request and replaces any earlier request on this ImageView, so a recycled
    // row does not end up showing a stale image.
    crossFade.centerCrop().into(viewHolder.imageView);

    // Both branches are needed because a recycled holder may still carry another row's highlight.
    // A null selection clears every row.
    Category selectedCategory = CategoryManager.getInstance().selectedCategory;
    if (selectedCategory != null && selectedCategory.getId() == categories.get(position).getId()) {
      viewHolder.setSelectedState(true);
    } else {
      viewHolder.setSelectedState(false);
    }
  }

  @Override public int getItemCount() {
    return categories.size();
  }

  public void loadCategories() {
    CategoryManager categoryManager = CategoryManager.getInstance();
    categories = categoryManager.getRootCategories();
    notifyDataSetChanged();
  }

  class CategoryViewHolder extends RecyclerView.ViewHolder {

    public LinearLayout layoutMain;
    public ImageView imageView;
    public TextView nameView;

    public TextView selectedIndicator;

    /**
     * Holds the last applied state, starting as false, so setSelectedState only repaints the
     * indicator when the state actually changes.
     */
    public boolean selected;

    public CategoryViewHolder(View itemView) {
      super(itemView);
      layoutMain = itemView.findViewById(R.id.item_category_small_layout_main);
      imageView = itemView.findViewById(R.id.item_category_img);
      nameView = itemView.findViewById(R.id.item_category_tv);
      selectedIndicator = itemView.findViewById(R.id.item_category_small_tv_selected);
    }

    /**
     * Example: a holder already marked selected that is asked for true returns at once. Asked for
     * false, it flips the flag and paints the indicator transparent.
     */
    public void setSelectedState(boolean state) {
      if (selected == state) return;
      selected = state;

      if (state) {
        selectedIndicator.setBackgroundColor(nameView.getContext()
            .getResources()
            .getColor(R.color.colorAccent));
      } else {
        selectedIndicator.setBackgroundColor(nameView.getContext()
            .getResources()
            .getColor(android.R.color.transparent));
      }
    }
  }
}
