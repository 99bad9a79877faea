package com.renrolia.norsavio.api;

/**
 * An image file the scan pipeline reads and writes, made by a NorsaVioImageBuilder.
 */
public interface NorsaVioImage {

    /** The name the image was created with (a section field name, "original", ...). */
    String getName();

    /** Where the image is stored. */
    String getPath();

    /** A printable form of the image (its path). */
    String getValue();

    boolean exists();

    /** Deletes the stored image. */
    void release();
}
