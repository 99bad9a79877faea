/*
 * Declares no methods; TfliteDocumentSegmenter is the type that implements it.
 */
package com.renrolia.norsavio.api.segmentation;

public interface DocumentSegmenter {
}
