/*
 * Turns a Retrofit Callback into one of four ResultCallback outcomes: success, unauthorized, API
 * error or generic error. onResponse sends successful, uncancelled responses through
 * ApiResponseHelper.handleSuccess and parses every other response's error body to choose the
 * outcome; onFailure reports onError unless the call was cancelled. The details string only feeds
 * debug log lines.
 */
package app.network.callback;

import app.navigation.ApiResponseHelper;
import com.google.gson.JsonObject;
import app.config.DebugLog;
import utils.StringUtils2;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ErrorHandlingCallback<T> implements Callback<T> {
    private final ResultCallback<T> callback;
    private final String tag;
    private final boolean verbose;
    private final String source;
    private final String details;

    public ErrorHandlingCallback(boolean verbose, String source, String tag, String details, ResultCallback<T> callback) {
        this.callback = callback;
        this.verbose = verbose;
        this.source = source;
        this.details = details;
        this.tag = tag;
    }

    /**
     * Prefixes a space so details append cleanly to a log line: "id=7" gives " id=7", and text
     * that hasText rejects gives "".
     */
    private String formatSuffix(String suffix) {
        if (StringUtils2.hasText(suffix)) {
            return " " + suffix;
        }

        return "";
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // A cancelled call fails silently, with no log line and no callback.
        if (call.isCanceled()) {
            return;
        }

        DebugLog.logDebug(t.getMessage());
        callback.onError();
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // Success needs isSuccessful() and an uncancelled call; anything else takes the error path below.
        if (response.isSuccessful() && !call.isCanceled()) {
            T result = ApiResponseHelper.INSTANCE.handleSuccess(response, this.tag, this.verbose, this.source);
            this.callback.onSuccess(result);
            return;
        }

        // Handle error response
        try {
            // Parsing, status lookup and both callback calls share this try, so any Exception from
            // them, even one thrown inside onUnauthorized or onApiError, ends in a log line and
            // onError.
            JsonObject rawError = ApiResponseHelper.INSTANCE.parseErrorBody(response);
            int statusCode = ApiResponseHelper.INSTANCE.extractStatusCode(response, rawError);

            // A 401 goes straight to onUnauthorized without reading the error message or code.
            if (statusCode == 401) {
                DebugLog.logDebug("[" + this.tag + "] 401 failed" + formatSuffix(this.details));
                this.callback.onUnauthorized();
            } else {
                String errorMessage = ApiResponseHelper.INSTANCE.extractErrorMessage(rawError);
                String errorCode = ApiResponseHelper.INSTANCE.extractErrorCode(rawError);

                this.callback.onApiError(statusCode, errorMessage, errorCode, rawError, call, this);
            }
        } catch (Exception e) {
            DebugLog.logDebug("[" + this.tag + "] failed to deserialize error response" + formatSuffix(this.details));
            this.callback.onError();
        }
    }
}
