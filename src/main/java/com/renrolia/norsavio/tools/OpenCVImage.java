package com.renrolia.norsavio.tools;

/**
 * An image matrix as the image library sees it.
 */
public interface OpenCVImage {

    int cols();

    int rows();

    int width();

    int height();

    boolean empty();

    /** True when the image holds pixels (not empty, positive size). */
    boolean isValid();

    void release();

    void copyTo(OpenCVImage destination);
}
