/*
 * Declares the method that injects a ContactSelectionActivity's dependencies.
 */
package com.dravono.bnext.contactselection;

public interface ContactSelectionActivity_GeneratedInjector {
  void injectContactSelectionActivity(ContactSelectionActivity contactSelectionActivity);
}
