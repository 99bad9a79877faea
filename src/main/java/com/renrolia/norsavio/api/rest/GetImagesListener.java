package com.renrolia.norsavio.api.rest;

/**
 * Receives the images of a scan fetched from the server.
 */
public interface GetImagesListener {
}
