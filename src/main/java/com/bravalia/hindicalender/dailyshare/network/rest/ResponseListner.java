/*
 * NetworkManager calls one of these per request, on the main thread.
 */
package com.bravalia.hindicalender.dailyshare.network.rest;

/** The answer of one call to the app's server: its body, or why it failed. */
public interface ResponseListner<T> {
    void onSuccess(T response);

    void onFailure(Throwable e);
}
