package com.renrolia.norsavio.api;

/**
 * An operation on the camera frames (MRZ reading).
 */
public abstract class ScanOperation {
}
