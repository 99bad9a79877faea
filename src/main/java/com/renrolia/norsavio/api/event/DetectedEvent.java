package com.renrolia.norsavio.api.event;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;

/**
 * What a detection screen or engine reports when it ends: the result code (-1 captured, 0
 * cancelled), the uri of the file the capture was saved to and the captured image.
 */
public abstract class DetectedEvent {

    private int result;
    private String uri;
    private Bitmap image;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    /** The file behind the uri, or null without one. */
    public File getFile() {
        if (uri == null) {
            return null;
        }
        String path = Uri.parse(uri).getPath();
        return new File(path != null ? path : uri);
    }

    public Bitmap getImage() {
        return image;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }
}
