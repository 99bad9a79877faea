package com.renrolia.norsavio.exception;

/**
 * The document found is not valid.
 */
public class DocumentNotValidException extends Exception {
}
