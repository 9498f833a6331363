/*
 * BaseResponse over FavouriteStoreJM that carries either the store list or a Throwable, together
 * with the status code passed to the superclass.
 */
package app.network.response;

import com.peltavel.pharmacy.customer.data.store.FavouriteStoreJM;

import java.util.List;

public class FavouriteStoreListResponse extends BaseResponse<FavouriteStoreJM> {
  public FavouriteStoreListResponse(int statusCode, List<FavouriteStoreJM> items, String tag) {
    super(statusCode, items);
  }

  public FavouriteStoreListResponse(int statusCode, Throwable t, String tag) {
    super(statusCode, t);
  }
}
