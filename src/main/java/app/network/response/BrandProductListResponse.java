/*
 * BaseResponse over ProductJM that also carries a tag string. Only the list constructor sets tag,
 * so on the error path tag stays null.
 */
package app.network.response;

import com.peltavel.pharmacy.customer.data.product.ProductJM;

import java.util.List;

public class BrandProductListResponse extends BaseResponse<ProductJM> {
  public String tag;

  public BrandProductListResponse(int statusCode, List<ProductJM> itemList, String tag) {
    super(statusCode, itemList);
    this.tag = tag;
  }

  public BrandProductListResponse(int statusCode, Throwable throwable) {
    super(statusCode, throwable);
  }
}
