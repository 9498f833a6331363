/*
 * Adapter for the category grid. It inflates item_category_main rows, shows each category's name
 * and image loaded through Glide with a cross-fade and center crop, and sends clicks on the main
 * layout to a CategoryClickListener. Its list is replaced from outside by ActivityCategory.
 */
package com.peltavel.pharmacy.customer.activity.category;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import common.util.Helpers;

import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.peltavel.pharmacy.customer.R;
import com.peltavel.pharmacy.customer.data.Category.Category;

import app.category.CategoryClickListener;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class AdapterCategory extends RecyclerView.Adapter {

    /**
     * ActivityCategory assigns this field directly and then calls notifyDataSetChanged. It must
     * not be null because getItemCount reads its size.
     */
    public List<Category> categories = new ArrayList<>();

    public AdapterCategory(Context context) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final Context context = parent.getContext();
        final LayoutInflater inflater = LayoutInflater.from(context);

        final View view = inflater.inflate(R.layout.item_category_main, parent, false);

        final ViewHolder holder = new ViewHolder(view);
        holder.mLayoutMain.setOnClickListener(new CategoryClickListener(this, holder));

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // Context comes from the bound view because the adapter keeps none.
        final Context context = viewHolder.mTv.getContext();

        viewHolder.mTv.setText(categories.get(position).getName());

        Helpers.glide(context).
                asDrawable().
                transition(new DrawableTransitionOptions().crossFade()).
                load(categories.get(position).getImageUrl()).
                centerCrop().
                into(viewHolder.mImgCategory);
        // Logs the image URL on every bind.
        Timber.d("image " + categories.get(position).getImageUrl());
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public View mLayoutMain;
        public ImageView mImgCategory;
        public TextView mTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
