package com.renrolia.core.http;

import java.io.IOException;

/**
 * Result of an asynchronous HTTP request: the body and status code, or the I/O failure.
 */
public interface RequestCallback {

    void onError(IOException exception);

    void onSuccess(String body, int statusCode);
}
