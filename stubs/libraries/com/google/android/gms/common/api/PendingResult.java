// Stand-in for Google Play services (com.google.android.gms:play-services-basement): PendingResult,
// the Result of an API call that comes later.
package com.google.android.gms.common.api;

public abstract class PendingResult<R extends Result> {
    /** Hands the result to the callback on the main thread. */
    public abstract void setResultCallback(ResultCallback<? super R> callback);
}
