/*
 * Mutable cart line whose public fields hold a product, quantity, limit and note; note that the
 * constructor takes limit before quantity.
 */
package app.base.cart;

import app.base.BaseEntry;

import com.peltavel.pharmacy.customer.data.product.ProductJM;

public class CartItem extends BaseEntry {
  public int quantity;
  public ProductJM product;
  public int limit;
  public String note;

  public CartItem(ProductJM product, int limit, int quantity, String notes) {
    this.quantity = quantity;
    this.product = product;
    this.limit = limit;
    this.note = notes;
  }
}
