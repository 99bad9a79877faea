package com.renrolia.norsavio.preprocessor;

/**
 * Exposure and sharpness correction pass.
 */
public class ExposureAndSharpnessPreprocessorParameters extends PreprocessorParameters {
}
