package com.renrolia.mobbid.core.listener.biometric.result;

/**
 * Marks a view that runs a biometric recognition operation (enrollment, verification or
 * identification) and reports its result.
 */
public interface OperationListener {
}
