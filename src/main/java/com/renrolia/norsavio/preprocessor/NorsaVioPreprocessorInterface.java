package com.renrolia.norsavio.preprocessor;

/**
 * The native preprocessing operations.
 */
public interface NorsaVioPreprocessorInterface {
}
