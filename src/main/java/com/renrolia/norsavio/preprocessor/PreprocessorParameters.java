package com.renrolia.norsavio.preprocessor;

/**
 * Parameters of one preprocessing pass of a section image.
 */
public class PreprocessorParameters {
}
