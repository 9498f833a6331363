/*
 * BaseResponse over Category that holds either a category list or a Throwable, together with the
 * status code.
 */
package app.network.response;

import com.peltavel.pharmacy.customer.data.Category.Category;

import java.util.List;

public class CategoryListResponse extends BaseResponse<Category> {
  public CategoryListResponse(int statusCode, List<Category> category) {
    super(statusCode, category);
  }

  public CategoryListResponse(int statusCode, Throwable t) {
    super(statusCode, t);
  }
}
