package app.network.callback;

/**
 * Receives the outcome of a callback-style request: the mapped body, a 401, or a failure with the
 * HTTP status code, the message, the API's error code and the error payload.
 */
public abstract class ApiCallback<T> {
    public abstract void onSuccess(T data);

    public abstract void onAuthenticationError();

    public abstract void onFailure(int code, String message, String errorCode, Object errorData);
}
