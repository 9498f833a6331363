// Stand-in for Google Play services (com.google.android.gms:play-services-basement): Result, the
// answer of an API call, with its Status.
package com.google.android.gms.common.api;

public interface Result {
    Status getStatus();
}
