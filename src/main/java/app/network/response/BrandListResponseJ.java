/*
 * BaseResponse over BrandJM that carries either a list of brands or a Throwable, together with the
 * status code.
 */
package app.network.response;

import com.peltavel.pharmacy.customer.data.product.BrandJM;

import java.util.List;

public class BrandListResponseJ extends BaseResponse<BrandJM> {
  public BrandListResponseJ(int statusCode, List<BrandJM> items) {
    super(statusCode, items);
  }

  public BrandListResponseJ(int statusCode, Throwable t) {
    super(statusCode, t);
  }
}
