package com.peltavel.pharmacy.customer.activity.search;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.peltavel.pharmacy.customer.R;
import com.peltavel.pharmacy.customer.data.product.ProductJM;
import com.peltavel.pharmacy.customer.data.shoppingCart.ShoppingCart;

import app.base.cart.CartItem;
import app.pharmacy.customer.core.util.TextFormatter;
import app.search.actions.SearchAddQuantityListener;
import app.search.actions.SearchItemClickListener;
import app.search.actions.SearchRemoveQuantityListener;

import common.util.Helpers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Search results in item_product rows whose quantity controls change the cart, with the same
 * rules as ProductAdapter. Cart changes made here carry the note "AdapterSearch".
 */
public class AdapterSearch extends RecyclerView.Adapter<AdapterSearch.ViewHolder> {

    public Context context;
    public Drawable placeholder;
    public List<ProductJM> products = new ArrayList<>();

    public AdapterSearch(Context context) {
        this.context = context;
        placeholder = context.getResources()
                .getDrawable(R.drawable.ic_placeholder_shop_150dp);
    }

    public void setProducts(List<ProductJM> products) {
        this.products = products;
        // A null list becomes empty so getItemCount never fails.
        if (this.products == null)
            this.products = new ArrayList<>();

        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product, parent, false);
        ViewHolder holder = new ViewHolder(itemView);

        // Bound once per holder; it reads the row's position when clicked.
        holder.productLayout.setOnClickListener(new SearchItemClickListener(this, holder));

        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ProductJM product = products.get(position);

        String brandName = "";
        if (product.getBrand() != null) {
            brandName = product.getBrand().getName();
        }
        holder.titleText.setText(TextFormatter.formatText(product.getName()) + " " + brandName);

        if (product.getDescription() != null && !product.getDescription().equals("")) {
            holder.descriptionText.setVisibility(View.VISIBLE);
            holder.descriptionText.setText(TextFormatter.formatText(product.getDescription()));
        } else
            holder.descriptionText.setVisibility(View.GONE);

        holder.priceText.setText(TextFormatter.formatPrice(product.getPrice(), true, true, context));
        if (product.hasDiscount()) {
            holder.oldPriceText.setVisibility(View.VISIBLE);
            holder.oldPriceText.setText(TextFormatter.formatPrice(product.getOldPrice(),
                    true, true, context));
            holder.oldPriceText.setPaintFlags(holder.oldPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else
            holder.oldPriceText.setVisibility(View.GONE);

        if (!product.isAvailable()) {
            holder.oldPriceText.setVisibility(View.GONE);
            holder.priceText.setText(R.string.unavailable);
            holder.priceText.setTextColor(context.getResources().getColor(R.color.colorRed));
        } else {
            holder.priceText.setTextColor(context.getResources().getColor(R.color.colorGreen));
        }

        DrawableTransitionOptions imageTransition = new DrawableTransitionOptions();
        imageTransition.transition(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build());
        Helpers.glide(context).asDrawable()
                .transition(imageTransition)
                .load(product.getImgLarge())
                .placeholder(placeholder)
                .centerCrop()
                .into(holder.imageView);

        holder.increaseButton.setEnabled(product.isAvailable());
        holder.decreaseButton.setEnabled(product.isAvailable());

        // false: scrolling never replays the highlight fade. The cart's quantity wins over the
        // list's.
        bindQuantity(holder, product.getId(), holder.getAdapterPosition(), false);

        holder.increaseButton.setOnClickListener(new SearchAddQuantityListener(this, product, holder));
        holder.decreaseButton.setOnClickListener(new SearchRemoveQuantityListener(this, product, holder));
    }

    /**
     * Copies the cart's product into the list item at position, or sets the item to 0 when the
     * cart lacks it. The fade plays only when an add brings the quantity to exactly 1.
     */
    public void bindQuantity(ViewHolder holder, int productId, int position, boolean isAdding) {
        ProductJM cartProduct = ShoppingCart.getInstance(context).findProductById(productId);
        int transparent = context.getResources().getColor(android.R.color.transparent);
        int highlight = context.getResources().getColor(R.color.colorPrimaryTransparent);

        if (cartProduct != null) {
            products.get(position).copy(cartProduct);
            holder.quantityText.setText(TextFormatter.formatNumber(cartProduct.getQuantity()));
            if (cartProduct.getQuantity() == 1 && isAdding) {
                TransitionDrawable fade = new TransitionDrawable(new Drawable[]{
                        new ColorDrawable(transparent), new ColorDrawable(highlight)});
                holder.backgroundView.setBackground(fade);
                fade.startTransition(200);
            } else if (cartProduct.getQuantity() > 0) {
                holder.backgroundView.setBackgroundColor(highlight);
            } else {
                holder.backgroundView.setBackgroundColor(transparent);
            }
        } else {
            products.get(position).setQuantity(0);
            holder.quantityText.setText(TextFormatter.formatNumber(0));
            holder.backgroundView.setBackgroundColor(transparent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShoppingCartItemChanged(CartItem event) {
        // Codes 10, 20 and 30 refresh one row; 40 clears every listed product.
        switch (event.quantity) {
            case 10:
            case 20:
            case 30:
                // Changes made from this adapter are already shown.
                if (!event.note.equals("AdapterSearch")) {
                    int position = ShoppingCart.findPositionById(products, event.product.getId());
                    if (position != -1) {
                        products.get(position).copy(event.product);
                        notifyItemChanged(position);
                    }
                }
                break;
            case 40:
                for (ProductJM product : products) {
                    product.clear();
                }
                notifyDataSetChanged();
                break;
        }
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public View productLayout;
        public TextView titleText,
                priceText,
                oldPriceText,
                descriptionText,
                backgroundView,
                quantityText;
        public ImageView decreaseButton,
                increaseButton,
                imageView;

        public ViewHolder(View tView) {
            super(tView);

            productLayout = tView.findViewById(R.id.products_layout);
            imageView = tView.findViewById(R.id.item_product_img);
            priceText = tView.findViewById(R.id.item_product_price);
            oldPriceText = tView.findViewById(R.id.item_product_price_old);
            titleText = tView.findViewById(R.id.item_product_tv_title);
            descriptionText = tView.findViewById(R.id.item_product_tv_description);
            backgroundView = tView.findViewById(R.id.item_product_tv_background_color);
            quantityText = tView.findViewById(R.id.item_product_quantity);
            increaseButton = tView.findViewById(R.id.item_product_increase);
            decreaseButton = tView.findViewById(R.id.item_product_decrease);
        }
    }
}
