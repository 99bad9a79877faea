package com.renrolia.norsavio.preprocessor;

/**
 * Local-threshold binarization: method 's' Sauvola, 'w' Wolf, 'p'; window size and k.
 */
public class BinarizationPreprocessorParameters extends PreprocessorParameters {

    public char method;
    public int windowsSize;
    public double k;
}
