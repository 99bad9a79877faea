package com.renrolia.bc.errorcorrection.reedsolomon;

/**
 * The received word has more errors than its correction symbols can correct.
 */
public final class ReedSolomonException extends Exception {

    public ReedSolomonException(String message) {
        super(message);
    }
}
