package com.renrolia.norsavio.exception;

/**
 * No document was found in the image.
 */
public class DocumentNotDetectedException extends Exception {
}
