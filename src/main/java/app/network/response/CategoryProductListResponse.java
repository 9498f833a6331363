/*
 * BaseResponse over ProductJM that also carries a tag string. Both constructors store tag, so it
 * is kept on success and on failure.
 */
package app.network.response;

import com.peltavel.pharmacy.customer.data.product.ProductJM;

import java.util.List;

public class CategoryProductListResponse extends BaseResponse<ProductJM> {
  public String tag;

  public CategoryProductListResponse(int statusCode, List<ProductJM> itemList, String tag) {
    super(statusCode, itemList);
    this.tag = tag;
  }

  public CategoryProductListResponse(int statusCode, Throwable throwable, String tag) {
    super(statusCode, throwable);
    this.tag = tag;
  }
}
