package com.renrolia.norsavio.api.rest;

import org.json.JSONObject;

/**
 * Receives the images of a scan fetched from the server.
 */
public interface GetImagesListener {

    void onGetImagesFinished(JSONObject images);

    void onGetImageError();
}
