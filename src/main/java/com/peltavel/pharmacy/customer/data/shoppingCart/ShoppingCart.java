/*
 * Keeps the in-memory list of products the customer intends to buy and announces each change on
 * the default EventBus as a CartItem carrying the affected product, its list position, an event
 * type and a caller-supplied extra tag. Callers reach one shared cart through getInstance, then
 * change it by product or by index. Quantity changes go through the product's own increase and
 * decrease methods, and an entry whose quantity drops to zero or below is removed. getOrder and
 * getTotalPrice read the same list to build a checkout request and a price sum, and the static
 * helpers run the same id search over any list.
 */
package com.peltavel.pharmacy.customer.data.shoppingCart;

import android.content.Context;

import com.peltavel.pharmacy.customer.data.order.OrderItem;
import com.peltavel.pharmacy.customer.data.order.OrderJm;
import com.peltavel.pharmacy.customer.data.product.ProductJM;

import app.base.cart.CartItem;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

// Cart event types posted on the bus: 10 added, 20 removed, 30 updated, 40 all cleared.
public class ShoppingCart {

    /**
     * Live list also handed out by getProductList; it holds at most one entry per id as long as
     * entries arrive only through increaseQuantity(ProductJM), which looks the id up first.
     */
    public List<ProductJM> mProductList;
    /**
     * Created lazily by getInstance; later calls return this same cart whatever context they pass.
     */
    public static ShoppingCart mInstance;

    public ShoppingCart(Context context) {

        mProductList = new ArrayList<>();
    }

    public static ShoppingCart getInstance(Context context) {

        if (mInstance == null) {
            mInstance = new ShoppingCart(context);
        }

        return mInstance;
    }

    public void clearAll(String extra) {

        // Size is read before clearing so the event reports how many entries were dropped, e.g. a
        // three-item cart posts CartItem(null, 3, 40, extra) with no product.
        int size = mProductList.size();
        mProductList.clear();
        EventBus.getDefault().post(new CartItem(null, size, 40, extra));
    }

    public void decreaseQuantity(ProductJM product, String extra) {

        ProductJM productInCart = findProductById(product.getId());

        // When the id is not in the cart nothing is posted, and the step below then decrements
        // only the caller's object.
        if (productInCart != null) {

            // Position is taken before any removal so listeners learn where the entry sat, e.g. in
            // [A, B, C] taking B from 1 to 0 removes it and posts index 1 with type 20.
            int index = mProductList.indexOf(productInCart);
            productInCart.decreaseQuantity();

            if (productInCart.getQuantity() <= 0) {

                mProductList.remove(productInCart);
                EventBus.getDefault().post(new CartItem(productInCart, index, 20, extra));
            } else {
                EventBus.getDefault().post(new CartItem(productInCart, index, 30, extra));
            }
        }

        // The caller may hold its own copy of the product; keep that copy's quantity in step as well.
        if (productInCart == null || productInCart != product) {
            product.decreaseQuantity();
        }
    }

    /**
     * Linear scan returning the index of the first entry whose id matches, or -1 when none does or
     * the cart is empty.
     */
    public int findPositionById(int productId) {

        for (int i = 0; i < mProductList.size(); i++) {

            ProductJM product = mProductList.get(i);

            if (product.getId() == productId) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Same scan as findPositionById but returns the entry itself, or null when absent; the cart's
     * instance may be a different object from the caller's product with that id.
     */
    public ProductJM findProductById(int productId) {

        for (int i = 0; i < mProductList.size(); i++) {

            ProductJM product = mProductList.get(i);

            if (product.getId() == productId) {
                return product;
            }
        }
        return null;
    }

    /**
     * Builds a fresh order with one item per cart entry in list order, copying id, quantity and
     * price as they are at call time; an empty cart yields an order with nothing added.
     */
    public OrderJm getOrder() {

        OrderJm order = new OrderJm();

        for (ProductJM product : mProductList) {
            order.mItems.add(new OrderItem(product.getId(), product.getQuantity(), product.getPrice()));
        }

        return order;
    }

    /**
     * Returns the live list, not a copy, so changes made through it post no bus events.
     */
    public List<ProductJM> getProductList() {
        return mProductList;
    }

    /**
     * Adds up each entry's getTotalPrice in int arithmetic; an empty cart returns 0.
     */
    public int getTotalPrice() {

        int sum = 0;

        for (int i = 0; i < mProductList.size(); i++) {

            ProductJM product = mProductList.get(i);

            sum += product.getTotalPrice();
        }

        return sum;
    }

    /**
     * The index must lie within the list or ArrayList.get throws; the entry stays where it is, so
     * the update event reuses the same index.
     */
    public void increaseQuantity(int index, String extra) {

        ProductJM product = mProductList.get(index);
        product.increaseQuantity();

        EventBus.getDefault().post(new CartItem(mProductList.get(index), index, 30, extra));
    }

    public void increaseQuantity(ProductJM product, String extra) {

        ProductJM productInCart = findProductById(product.getId());

        // An unknown id adds the caller's own object after incrementing it, so the cart shares
        // that instance and the add event reports the last position, e.g. size 2 becomes 3 and
        // index 2 is posted.
        if (productInCart == null) {

            product.increaseQuantity();

            mProductList.add(product);

            EventBus.getDefault().post(new CartItem(product, mProductList.indexOf(product), 10, extra));

        } else {

            productInCart.increaseQuantity();

            // The caller may hold its own copy of the product; keep that copy's quantity in step as well.
            if (productInCart != product) {
                product.increaseQuantity();
            }

            EventBus.getDefault().post(new CartItem(productInCart, mProductList.indexOf(productInCart), 30, extra));
        }
    }

    /**
     * Static methods
     **/

    public static int findPositionById(List<ProductJM> products, int productId) {

        // Same first-match scan as the instance version but over any supplied list; -1 when
        // nothing matches.
        for (int i = 0; i < products.size(); i++) {

            ProductJM product = products.get(i);

            if (product.getId() == productId) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Static counterpart of findProductById over a given list; null when no entry has the id.
     */
    public static ProductJM findProductById(List<ProductJM> products, int productId) {

        for (int i = 0; i < products.size(); i++) {

            ProductJM product = products.get(i);

            if (product.getId() == productId) {
                return product;
            }
        }

        return null;
    }

    /**
     * Looks up entry and position by id; for an absent id these are null and -1, remove returns
     * false and no event is posted.
     */
    public void removeProduct(ProductJM product, String extra) {

        ProductJM productInCart = findProductById(product.getId());
        int index = findPositionById(product.getId());

        if (mProductList.remove(productInCart)) {
            EventBus.getDefault().post(new CartItem(productInCart, index, 20, extra));
        }
    }

    /**
     * Removes by position whatever the quantity; ArrayList.remove(int) shifts later entries down,
     * so the posted index is where the removed entry was.
     */
    public void removeProduct(int index, String extra) {

        ProductJM productInCart = mProductList.remove(index);
        EventBus.getDefault().post(new CartItem(productInCart, index, 20, extra));
    }

    /**
     * Copies price and old price from fresh product data onto cart entries matched by id, leaving
     * quantities alone; ids not in the cart are skipped and one update event is posted per match.
     */
    public void updateProducts(List<ProductJM> products, String extra) {

        for (ProductJM product : products) {

            ProductJM productInCart = findProductById(product.getId());

            if (productInCart != null) {

                productInCart.setPrice(product.getPrice());
                productInCart.setOldPrice(product.getOldPrice());

                EventBus.getDefault().post(new CartItem(productInCart, mProductList.indexOf(productInCart), 30, extra));
            }
        }
    }

    /**
     * Index-based twin of decreaseQuantity(ProductJM) with no id lookup and no caller copy to keep
     * in step; a quantity at or below zero after decrementing removes the entry at that index.
     */
    public void decreaseQuantity(int index, String extra) {

        ProductJM product = mProductList.get(index);

        product.decreaseQuantity();

        if (product.getQuantity() <= 0) {
            mProductList.remove(index);
            EventBus.getDefault().post(new CartItem(product, index, 20, extra));
        } else {
            EventBus.getDefault().post(new CartItem(product, index, 30, extra));
        }
    }
}
