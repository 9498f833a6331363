/*
 * Event pairing a status code with either a parsed ResponseGeneric or, on failure, a Throwable,
 * both passed to BaseResponse.
 */
package app.network.response;

import com.peltavel.pharmacy.customer.data.networkResponse.ResponseGeneric;

public class GenericResponseEvent extends BaseResponse<ResponseGeneric> {
    public GenericResponseEvent(int code, ResponseGeneric responseGeneric) {
        super(code, responseGeneric);
    }

    public GenericResponseEvent(int code, Throwable throwable){
        super(code, throwable);
    }
}
