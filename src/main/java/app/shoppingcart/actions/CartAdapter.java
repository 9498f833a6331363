/*
 * RecyclerView adapter that shows each product in the shared ShoppingCart singleton as one row and
 * keeps the rows in step with cart changes posted on EventBus. The count and the bound data are
 * both read from cart.getProductList(), so rows follow the list as it is at bind time. The
 * increase and decrease buttons on each row get listeners that change the cart and then rebind
 * only that row's quantity and price text. The owner has to register this adapter with EventBus,
 * or onShoppingCartChanged never runs.
 */
package app.shoppingcart.actions;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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

import org.greenrobot.eventbus.ThreadMode;

public class CartAdapter extends RecyclerView.Adapter<CartAdapter.CartViewHolder> {

    /**
     * Kept for price formatting and for the toasts shown by the row listeners.
     */
    public Context context;
    /**
     * Loaded once in the constructor and reused for every row while its image loads.
     */
    public Drawable placeholderDrawable;
    /**
     * The same singleton the row listeners change, so the adapter and listeners always see one
     * list.
     */
    public ShoppingCart cart;

    public CartAdapter(Context context) {
        this.cart = ShoppingCart.getInstance(context);
        this.context = context;
        placeholderDrawable = context.getResources().getDrawable(R.drawable.ic_placeholder_shop_150dp);

    }

    /**
     * EventBus delivers this on the main thread, which the notify calls need. The quantity field
     * picks the kind of change and limit is the row index: 10 inserts, 20 removes, 30 changes, 40
     * redraws everything, and any other code does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShoppingCartChanged(CartItem cartItem) {
        switch (cartItem.quantity) {
            case 10:
                notifyItemInserted(cartItem.limit);
                break;
            case 20:
                notifyItemRemoved(cartItem.limit);
                break;

            case 30:
                // The row listener has already rebound quantity and price in place. A
                // notifyItemChanged would rebind the whole row again, including its image load.
                if (!cartItem.note.equals("AdapterShoppingCart")) {//don't update if sent by this adapter's listeners
                    notifyItemChanged(cartItem.limit);
                }
                break;
            case 40:
                notifyDataSetChanged();
                break;
        }
    }

    @Override
    public CartViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the view itself, while the parent still
        // supplies the layout params.
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_shopping_cart, viewGroup, false);
        final CartViewHolder holder = new CartViewHolder(v);

        /*When increase button is clicked*/
        holder.increaseButton.setOnClickListener(new CartIncreaseClickListener(this, holder));
        /*When decrease button is clicked*/
        holder.decreaseButton.setOnClickListener(new CartDecreaseClickListener(this, holder));

        return holder;
    }

    @Override
    public void onBindViewHolder(CartViewHolder holder, int i) {
        // i is less than getItemCount, and getItemCount is the size of this same list.
        ProductJM product = cart.getProductList().get(i);

        Context context = holder.nameView.getContext();
        // Name and brand are joined with one space, so getBrand must not return null.
        holder.nameView.setText(TextFormatter.formatText(product.getName() + " " + product.getBrand().getName()));
        holder.descriptionView.setText(TextFormatter.formatText(product.getDescription()));

        bindQuantityAndPrice(holder.quantityView, holder.priceView, product);
        // A new Glide request is built for each bind.
        GlideRequestBuilder<Drawable> builder = Helpers.glide(context).asDrawable();
        // cross-fade of 300 ms when the image appears
        DrawableTransitionOptions transitionOptions = new DrawableTransitionOptions();
        // setCrossFadeEnabled(true) also fades the placeholder out, instead of drawing the image
        // on top of it.
        DrawableCrossFadeFactory crossFadeFactory = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();
        transitionOptions.transition(crossFadeFactory);
        builder.setTransitionOptions(transitionOptions);
        // This reads the same list entry as product above.
        builder.loadString(cart.getProductList().get(i).getImgLarge());
        // into() replaces any earlier request on this ImageView, so a recycled row does not end up
        // with an older image. centerCrop fills the view and crops whatever overflows.
        builder.setPlaceholderDrawable(placeholderDrawable).centerCrop().into(holder.imageView);

    }

    public void clearCart() {
        // Nothing is notified here; the rows change only through onShoppingCartChanged.
        cart.clearAll(CartAdapter.class.getCanonicalName());
    }

    @Override
    public int getItemCount() {
        // Uses the same list as onBindViewHolder, so the positions always match.
        return cart.getProductList().size();
    }

    public final void bindQuantityAndPrice(TextView quantityView, TextView priceView, ProductJM product) {
        // Quantity and total both come from the product object, so callers change the cart first
        // and then call this, as the row listeners do.
        quantityView.setText(TextFormatter.formatNumber(product.getQuantity()));
        priceView.setText(TextFormatter.formatPrice(product.getTotalPrice(),
                true,
                true,
                context));
    }

    /**
     * Looks up each child view once, when the row is inflated.
     */
    public class CartViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView descriptionView;
        public TextView quantityView;
        public TextView priceView;
        public ImageView increaseButton;
        public ImageView decreaseButton;
        public ImageView imageView;

        public CartViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.item_cart_tv_product_name);
            descriptionView = itemView.findViewById(R.id.item_cart_tv_product_description);
            quantityView = itemView.findViewById(R.id.item_cart_tv_product_quantity);
            priceView = itemView.findViewById(R.id.item_cart_product_price);
            increaseButton = itemView.findViewById(R.id.item_cart_increase);
            decreaseButton = itemView.findViewById(R.id.item_cart_decrease);
            imageView = itemView.findViewById(R.id.product_img);
        }
    }
}
