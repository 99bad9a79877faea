/*
 * Empty marker interface with no methods that any class may implement.
 */
package com.renrolia.bc;

public interface BiometricResult {
}
