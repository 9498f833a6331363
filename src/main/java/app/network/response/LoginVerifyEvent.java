/*
 * Event posted by LoginVerifyCallback. It passes BaseResponse a status code plus either the parsed
 * ResponseLoginVerify or, for a failed call, the Throwable.
 */
package app.network.response;

import com.peltavel.pharmacy.customer.data.networkResponse.ResponseLoginVerify;

public class LoginVerifyEvent extends BaseResponse<ResponseLoginVerify> {
    public LoginVerifyEvent(int code, ResponseLoginVerify responseLoginVerify) {
        super(code, responseLoginVerify);
    }

    public LoginVerifyEvent(int code, Throwable throwable){
        super(code, throwable);
    }
}
