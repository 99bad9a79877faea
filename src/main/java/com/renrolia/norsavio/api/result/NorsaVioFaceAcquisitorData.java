package com.renrolia.norsavio.api.result;

/**
 * What a face capture produced.
 */
public class NorsaVioFaceAcquisitorData {
}
