/*
 * Holds one API result as a status code plus either a list of items or a Throwable. Each subclass
 * only fixes the item type, and callers read the outcome through resolveStatusCode and first.
 */
package app.network.response;

import app.base.BaseEntry;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseResponse<T> extends BaseEntry {
  public Throwable error;
  public int statusCode;
  public List<T> items;

  public BaseResponse(int statusCode, Throwable error) {
    this.statusCode = statusCode;
    this.error = error;
  }

  public BaseResponse(int statusCode, List<T> itemList) {
    this.items = itemList;
    this.statusCode = statusCode;
  }

  /**
   * A null item leaves items null, so a 200 code later resolves to 404.
   */
  public BaseResponse(int statusCode, T singleItem) {
    this.statusCode = statusCode;
    if (singleItem != null) {
      this.items = new ArrayList<>();
      items.add(singleItem);
    }
  }

  /**
   * Overwrites the field itself. For example, 200 with null items becomes 404, and a non-200 code
   * whose error is an IOException becomes -200; any other case is returned unchanged.
   */
  public int resolveStatusCode() {
    if (statusCode == 200) {
      if (items == null) {
        statusCode = 404;
      }
    } else if (error != null) {
      if (error instanceof IOException) {
        statusCode = -200;
      }
    }
    return statusCode;
  }

  /**
   * Needs a non-null, non-empty items list; otherwise the call throws.
   */
  public T first() {
    return items.get(0);
  }
}
