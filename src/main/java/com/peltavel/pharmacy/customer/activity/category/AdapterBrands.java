/*
 * Adapter for the brand grid. It holds the current brand list, inflates item_brand rows, and shows
 * each brand's name and large image, loaded with Glide using a cross-fade and center crop. Row
 * clicks go to a BrandClickListener built from this adapter and the holder.
 */
package com.peltavel.pharmacy.customer.activity.category;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import common.util.Helpers;

import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.peltavel.pharmacy.customer.R;
import com.peltavel.pharmacy.customer.data.product.BrandJM;

import app.category.BrandClickListener;

import java.util.ArrayList;
import java.util.List;

public class AdapterBrands extends RecyclerView.Adapter {

    /**
     * Declares no methods; ActivityBrands passes a BrandsActivityListener as this listener.
     */
    public interface OnBrandClickListener {
    }

    public Context context;
    public OnBrandClickListener listener;
    public BrandJM selectedBrand;
    public List<BrandJM> brands = new ArrayList<>();


    public AdapterBrands(Context context, OnBrandClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Replaces the list and redraws every row. Null becomes an empty list, so getItemCount and
     * onBindViewHolder never meet null.
     */
    public void setBrands(List<BrandJM> brands) {
        this.brands = brands;
        if (this.brands == null) this.brands = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final Context context = parent.getContext();
        final LayoutInflater inflater = LayoutInflater.from(context);

        final View view = inflater.inflate(R.layout.item_brand, parent, false);

        final ViewHolder holder = new ViewHolder(view);
        // The click listener is set once, when the holder is created rather than on each bind, and
        // gets the holder itself rather than a fixed position.
        holder.mLayout.setOnClickListener(new BrandClickListener(this, holder));

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final BrandJM brand = brands.get(position);

        viewHolder.mTvName.setText(brand.getName());

        // Loads with the context given to the constructor, not the parent's.
        Helpers.glide(context).asDrawable().transition(new DrawableTransitionOptions().crossFade()).
                load(brand.getImgLarge()).
                centerCrop().
                into(viewHolder.mImgBrand);

    }

    @Override
    public int getItemCount() {
        return brands.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView mTvName;
        public ImageView mImgBrand;
        public LinearLayout mLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
