/*
 * fetchImages sends licenseId, scanId and images as a multipart POST through HttpClient and
 * answers only through the listener. A transport failure, an answer that ResponseErrorParser
 * reports as an error, and unreadable JSON all end in onGetImageError. Any other answer goes to
 * onGetImagesFinished.
 */
package com.renrolia.norsavio.api.services;

import com.renrolia.core.http.HttpClient;
import com.renrolia.core.http.MultipartRequestBody;
import com.renrolia.core.http.RequestCallback;
import com.renrolia.norsavio.api.rest.GetImagesListener;
import com.renrolia.norsavio.api.rest.ResponseErrorParser;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * Asks the server for the images of a scan (POST getImages.json with licenseId, scanId and the
 * image types wanted). The answer's "description" (an object, or its JSON text) holds the images.
 */
public class ImagesFetcher {

    private final String baseUrl;

    public ImagesFetcher(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void fetchImages(String licenseId, String scanId, String images, final GetImagesListener listener) {
        MultipartRequestBody body = new MultipartRequestBody();
        body.addString("licenseId", licenseId);
        body.addString("scanId", scanId);
        body.addString("images", images);
        // All three timeouts are 60. The status code passed to onSuccess is never read, so the
        // body alone decides the outcome.
        HttpClient.create(60, 60, 60).post(baseUrl + "getImages.json", body, new RequestCallback() {
            @Override
            public void onError(IOException exception) {
                listener.onGetImageError();
            }

            @Override
            public void onSuccess(String responseBody, int statusCode) {
                try {
                    JSONObject response = new JSONObject(responseBody);
                    if (new ResponseErrorParser().parseError(response) != null) {
                        listener.onGetImageError();
                        return;
                    }
                    // A JSONObject description is used as it is, and a String description is
                    // parsed a second time. A missing description, or one of another type, passes
                    // the whole response on. Description text that is not JSON throws
                    // JSONException and so ends in onGetImageError.
                    Object description = response.opt("description");
                    JSONObject imagesJson = description instanceof JSONObject ? (JSONObject) description
                            : description instanceof String ? new JSONObject((String) description) : response;
                    listener.onGetImagesFinished(imagesJson);
                } catch (JSONException e) {
                    listener.onGetImageError();
                }
            }
        });
    }
}
