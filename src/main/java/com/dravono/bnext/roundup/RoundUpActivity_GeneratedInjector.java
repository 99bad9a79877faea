/*
 * Interface with one method that receives a RoundUpActivity for injection.
 */
package com.dravono.bnext.roundup;

public interface RoundUpActivity_GeneratedInjector {
  void injectRoundUpActivity(RoundUpActivity roundUpActivity);
}
