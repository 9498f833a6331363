/*
 * Shows pharmacy products in a RecyclerView, each card with a title, a description, the price, a
 * struck-through old price, availability and an image loaded through Glide. Layouts other than the
 * two small variants also get quantity buttons. Their listeners change the shopping cart and then
 * call updateQuantity, which copies the cart's state for that product back into the list and tints
 * the card. Cart events received on the main thread keep rows in step with changes made elsewhere.
 * Events noted "AdapterProducts" are skipped because those rows were already redrawn.
 */
package app.product.click;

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

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import common.util.Helpers;

import com.peltavel.pharmacy.customer.R;
import com.peltavel.pharmacy.customer.data.product.ProductJM;
import com.peltavel.pharmacy.customer.data.shoppingCart.ShoppingCart;

import app.base.GlideRequestBuilder;
import app.base.cart.CartItem;
import app.pharmacy.customer.core.util.TextFormatter;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ProductViewHolder> {

    public Context context;
    public int layoutRes;
    /**
     * Decides whether holders look up and bind the quantity views. It must hold the same value
     * when holders are created and when they are bound, because views that were never looked up
     * stay null.
     */
    public boolean showQuantityControls;
    public Drawable placeholder;
    /**
     * This list is never null: setProducts swaps a null for an empty list, and getItemCount relies
     * on that.
     */
    public List<ProductJM> products = new ArrayList<>();


    public ProductAdapter(Context context) {
        placeholder = context.getResources()
                .getDrawable(R.drawable.ic_placeholder_shop_150dp);
        this.context = context;
        showQuantityControls = true;
        layoutRes = R.layout.item_product;
    }

    /**
     * Quantity controls are turned off only for the two small item layouts; any other layout id
     * keeps them.
     */
    public ProductAdapter(Context context, int layoutRes) {
        placeholder = context.getResources()
                .getDrawable(R.drawable.ic_placeholder_shop_150dp);
        this.context = context;
        this.layoutRes = layoutRes;

        if (layoutRes == R.layout.item_product_small_horizontal || layoutRes == R.layout.item_product_small_vertical)
            showQuantityControls = false;
        else
            showQuantityControls = true;
    }

    public void setProducts(List<ProductJM> products) {
        // The given list is kept by reference, not copied.
        this.products = products;
        if (this.products == null)
            this.products = new ArrayList<>();

        notifyDataSetChanged();
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        ProductViewHolder holder = new ProductViewHolder(itemView);

        // The listener is set once per holder and resolves the product from the holder's current
        // position on each click.
        holder.productLayout.setOnClickListener(new OpenProductDetailListener(this, holder));

        return holder;
    }

    @Override
    public void onBindViewHolder(ProductAdapter.ProductViewHolder holder, int position) {
        ProductJM product = products.get(position);

        // With no brand, the title ends in a single trailing space after the formatted name.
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

            // The strike-through flag is added here but never removed; recycled rows without a
            // discount hide this view instead.
            holder.oldPriceText.setPaintFlags(holder.oldPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else
            holder.oldPriceText.setVisibility(View.GONE);

        // Unavailability overrides the price just set and hides the old price, even for a
        // discounted product. Both branches set a colour, so a recycled row does not keep the red.
        if (!product.isAvailable()) {
            holder.oldPriceText.setVisibility(View.GONE);
            holder.priceText.setText(R.string.unavailable);
            holder.priceText.setTextColor(context.getResources().getColor(R.color.colorRed));
        } else {
            holder.priceText.setTextColor(context.getResources().getColor(R.color.colorGreen));
        }

        GlideRequestBuilder<Drawable> requestBuilder = Helpers.glide(context).asDrawable();

        DrawableTransitionOptions imageTransition = new DrawableTransitionOptions();
        // Images cross-fade in over 300 ms from the shared placeholder drawable.
        DrawableCrossFadeFactory transitionFactory = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();
        imageTransition.transition(transitionFactory);

        requestBuilder.setTransitionOptions(imageTransition);

        requestBuilder.loadString(product.getImgLarge());

        requestBuilder
                .setPlaceholderDrawable(placeholder)
                .centerCrop()
                .into(holder.imageView);

        // Small layouts stop here because their holder never looked up the quantity text or the
        // buttons.
        if (!showQuantityControls)
            return;

        if (!product.isAvailable()) {
            holder.increaseButton.setEnabled(false);
            holder.decreaseButton.setEnabled(false);
        } else {
            holder.increaseButton.setEnabled(true);
            holder.decreaseButton.setEnabled(true);
        }
        // Syncs the shown quantity with the cart before the listeners are attached. isAdding is
        // false, so binding never plays the fade.
        updateQuantity(holder, product.getId(), holder.getAdapterPosition(), false);

        // New listeners are made on every bind so that they hold the product bound now, not one
        // from an earlier row.
        holder.increaseButton.setOnClickListener(new AddToCartListener(this, product, holder));

        holder.decreaseButton.setOnClickListener(new RemoveFromCartListener(this, product, holder));
    }

    /**
     * Looks up productId in the cart and writes its state into products at position, then shows
     * the quantity and tints the card when the quantity is above zero. The fade from transparent
     * plays only when the first unit is added: for example, 0 to 1 with isAdding true animates,
     * while 1 to 2 sets the tint directly. A product missing from the cart is reset to quantity 0
     * with a clear background.
     */
    public final void updateQuantity(ProductViewHolder holder, int productId,
                               int position, boolean isAdding) {
        ProductJM product__ = ShoppingCart.getInstance(context).findProductById(productId);

        if (product__ != null) {
            products.get(position).copy(product__);
            holder.quantityText.setText(TextFormatter.formatNumber(product__.getQuantity()));
            if (product__.getQuantity() > 0) {
                TextView backgroundView = holder.backgroundView;
                if (product__.getQuantity() == 1 && isAdding) {
                    animateBackground(backgroundView,
                            context.getResources().getColor(android.R.color.transparent),
                            context.getResources().getColor(R.color.colorPrimaryTransparent));
                } else {
                    backgroundView.setBackgroundColor(context.getResources().getColor(R.color.colorPrimaryTransparent));
                }
            } else
                holder.backgroundView.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
        } else {
            ProductJM product_ = products.get(position);
            product_.setQuantity(0);
            holder.quantityText.setText(TextFormatter.formatNumber(product_.getQuantity()));
            holder.backgroundView.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));

        }


    }

    /**
     * Replaces the view's background with a two-layer TransitionDrawable and fades from the old
     * colour to the new one over 200 ms.
     */
    public void animateBackground(View view, int oldColor, int newColor) {

        ColorDrawable[] color = {new ColorDrawable(oldColor), new ColorDrawable(newColor)};
        TransitionDrawable trans = new TransitionDrawable(color);

        view.setBackground(trans);
        trans.startTransition(200);
    }


    /**
     * Runs on the main thread so it may touch the adapter. For quantity values 10, 20 and 30, the
     * changed product is copied into its matching row and only that row is rebound. For 40, every
     * listed product is cleared and the whole list is refreshed. Any other value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShoppingCartItemChanged(CartItem event) {
        switch (event.quantity) {
            case 10:
            case 20:
            case 30:
                // Changes made from this adapter are already shown
                if (!event.note.equals("AdapterProducts")) {
                    // A position of -1 means the product is not in this list, so nothing is
                    // updated.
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
                    notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    /**
     * This is an inner class, not a static one, so its constructor can read the adapter's
     * showQuantityControls.
     */
    public class ProductViewHolder extends RecyclerView.ViewHolder {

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

        public ProductViewHolder(View tView) {
            super(tView);

            productLayout = tView.findViewById(R.id.products_layout);
            CardView mainCard = tView.findViewById(R.id.product_main_card);
            imageView = tView.findViewById(R.id.item_product_img);

            priceText = tView.findViewById(R.id.item_product_price);
            oldPriceText = tView.findViewById(R.id.item_product_price_old);


            titleText = tView.findViewById(R.id.item_product_tv_title);
            descriptionText = tView.findViewById(R.id.item_product_tv_description);

            backgroundView = tView.findViewById(R.id.item_product_tv_background_color);

            // Without quantity controls, quantityText, increaseButton and decreaseButton stay
            // null.
            if (!showQuantityControls)
                return;

            quantityText = tView.findViewById(R.id.item_product_quantity);
            increaseButton = tView.findViewById(R.id.item_product_increase);
            decreaseButton = tView.findViewById(R.id.item_product_decrease);
        }

    }
}
