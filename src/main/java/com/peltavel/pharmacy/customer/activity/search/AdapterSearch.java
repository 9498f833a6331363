package com.peltavel.pharmacy.customer.activity.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peltavel.pharmacy.customer.R;
import com.peltavel.pharmacy.customer.data.product.ProductJM;
import com.peltavel.pharmacy.customer.data.shoppingCart.ShoppingCart;

import app.base.cart.CartItem;
import app.product.click.ProductAdapter;
import app.search.actions.SearchAddQuantityListener;
import app.search.actions.SearchItemClickListener;
import app.search.actions.SearchRemoveQuantityListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Search results: ProductAdapter's item_product rows, whose taps and quantity controls go through
 * the search listeners. Cart changes made here carry the note "AdapterSearch".
 */
public class AdapterSearch extends ProductAdapter {

    public AdapterSearch(Context context) {
        super(context);
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product, parent, false));

        // Bound once per holder; it reads the row's position when clicked.
        holder.productLayout.setOnClickListener(new SearchItemClickListener(this, holder));

        return holder;
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        ProductJM product = products.get(position);
        holder.increaseButton.setOnClickListener(new SearchAddQuantityListener(this, product, (ViewHolder) holder));
        holder.decreaseButton.setOnClickListener(new SearchRemoveQuantityListener(this, product, (ViewHolder) holder));
    }

    /**
     * ProductAdapter.updateQuantity for the search listeners: the fade plays only when an add brings
     * the quantity to exactly 1.
     */
    public void bindQuantity(ViewHolder holder, int productId, int position, boolean isAdding) {
        updateQuantity(holder, productId, position, isAdding);
    }

    /**
     * As ProductAdapter's, except that the changes already shown are this list's own ("AdapterSearch").
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShoppingCartItemChanged(CartItem event) {
        if (event.quantity == 40) {
            super.onShoppingCartItemChanged(event);
        } else if (!event.note.equals("AdapterSearch")) {
            int position = ShoppingCart.findPositionById(products, event.product.getId());
            if (position != -1) {
                products.get(position).copy(event.product);
                notifyItemChanged(position);
            }
        }
    }

    public class ViewHolder extends ProductViewHolder {

        public ViewHolder(View tView) {
            super(tView);
        }
    }
}
