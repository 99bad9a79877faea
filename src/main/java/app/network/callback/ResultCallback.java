package app.network.callback;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * What ErrorHandlingCallback reports to: a body, a transport failure, a 401, or an API error with
 * the parsed error body (and the call and callback, so the request can be sent again).
 */
public interface ResultCallback<T> {
    void onSuccess(T result);

    void onError();

    void onUnauthorized();

    void onApiError(int status, String message, String code, JsonObject rawError, Call<T> call, Callback<T> callback);
}
