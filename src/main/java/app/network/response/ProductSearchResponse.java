/*
 * BaseResponse over ProductJM that carries either a list of search results or a Throwable,
 * together with the status code.
 */
package app.network.response;

import com.peltavel.pharmacy.customer.data.product.ProductJM;

import java.util.List;

public class ProductSearchResponse extends BaseResponse<ProductJM> {
  public ProductSearchResponse(int statusCode, List<ProductJM> items) {
    super(statusCode, items);
  }

  public ProductSearchResponse(int statusCode, Throwable t) {
    super(statusCode, t);
  }
}
