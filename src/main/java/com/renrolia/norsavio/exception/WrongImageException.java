package com.renrolia.norsavio.exception;

import com.renrolia.norsavio.api.NorsaVioImage;

/**
 * Thrown when a section image can not be used.
 */
public class WrongImageException extends Exception {

    private final NorsaVioImage image;

    public WrongImageException(NorsaVioImage image) {
        super("Wrong image: " + (image != null ? image.getPath() : null));
        this.image = image;
    }

    public NorsaVioImage getImage() {
        return image;
    }
}
