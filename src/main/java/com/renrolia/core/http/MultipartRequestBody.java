/*
 * Collects form fields and files into an OkHttp multipart builder, skipping null values. It tracks
 * whether any part was added, so that HttpClient receives a valid body even when nothing was
 * added.
 */
package com.renrolia.core.http;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The fields and files of a multipart/form-data request.
 */
public class MultipartRequestBody {

    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");

    private final MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
    /**
     * Stays true until a non-null part is added; build relies on it.
     */
    private boolean empty = true;

    public MultipartRequestBody addString(String name, String value) {
        if (value != null) {
            builder.addFormDataPart(name, value);
            empty = false;
        }
        return this;
    }

    public MultipartRequestBody put(String name, String value) {
        return addString(name, value);
    }

    public MultipartRequestBody addBoolean(String name, boolean value) {
        return addString(name, Boolean.toString(value));
    }

    public MultipartRequestBody addFile(String name, File file) {
        if (file != null) {
            // The file's name becomes the part's filename, and its content is sent as an octet
            // stream.
            builder.addFormDataPart(name, file.getName(), RequestBody.create(file, OCTET_STREAM));
            empty = false;
        }
        return this;
    }

    /**
     * MultipartBody.Builder.build throws when it has no parts, so an empty form becomes a
     * zero-length body with no content type.
     */
    RequestBody build() {
        if (empty) {
            return RequestBody.create(new byte[0], null);
        }
        return builder.build();
    }
}
