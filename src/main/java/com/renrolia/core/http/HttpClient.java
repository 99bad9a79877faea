/*
 * Wraps an OkHttpClient built with the given timeouts. Synchronous calls hand the Response to the
 * caller, who must close it as OkHttp requires. Asynchronous calls go through enqueue, which reads
 * the body into a String on OkHttp's callback thread. Any status code, including error codes,
 * reaches onSuccess; only I/O failures reach onError.
 */
package com.renrolia.core.http;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * A thin wrapper over OkHttp: synchronous GET/POST returning the response, and asynchronous
 * GET/multipart POST reporting the body text and status code to a RequestCallback.
 */
public class HttpClient {

    /**
     * Content type of the JSON posts; the charset sets how post encodes the text.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Created lazily by getInstance, under the class lock.
     */
    private static HttpClient instance;

    private final OkHttpClient client;

    private HttpClient(OkHttpClient client) {
        this.client = client;
    }

    /** Timeouts in seconds. */
    public static HttpClient create(int connectTimeout, int readTimeout, int writeTimeout) {
        return create(connectTimeout, readTimeout, writeTimeout, true);
    }

    /** Timeouts in seconds; retry tells whether failed connections are retried. */
    public static HttpClient create(int connectTimeout, int readTimeout, int writeTimeout, boolean retry) {
        return new HttpClient(new OkHttpClient.Builder()
                .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                .readTimeout(readTimeout, TimeUnit.SECONDS)
                .writeTimeout(writeTimeout, TimeUnit.SECONDS)
                .retryOnConnectionFailure(retry)
                .build());
    }

    /** A shared client with 30 second timeouts. */
    public static synchronized HttpClient getInstance() {
        if (instance == null) {
            instance = create(30, 30, 30);
        }
        return instance;
    }

    public Response get(String url) throws IOException {
        // The caller owns the Response and must close it; status codes such as 500 are returned,
        // not thrown.
        return client.newCall(new Request.Builder().url(url).get().build()).execute();
    }

    /** Posts a JSON text. */
    public Response post(String url, String body) throws IOException {
        return client.newCall(new Request.Builder().url(url).post(RequestBody.create(body, JSON)).build()).execute();
    }

    public void get(String url, RequestCallback callback) {
        enqueue(new Request.Builder().url(url).get().build(), callback);
    }

    public void post(String url, MultipartRequestBody body, RequestCallback callback) {
        enqueue(new Request.Builder().url(url).post(body.build()).build(), callback);
    }

    private void enqueue(Request request, final RequestCallback callback) {
        // Both callbacks run on OkHttp's dispatcher threads, not on the caller's thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String text;
                // try-with-resources closes the body, and with it the response, after reading; a
                // missing body yields "".
                try (ResponseBody responseBody = response.body()) {
                    text = responseBody != null ? responseBody.string() : "";
                } catch (IOException e) {
                    // Returning here ensures onSuccess never follows an error from reading the
                    // body.
                    callback.onError(e);
                    return;
                }
                // No status filtering happens here: a 404 response gives onSuccess(text, 404).
                callback.onSuccess(text, response.code());
            }
        });
    }
}
