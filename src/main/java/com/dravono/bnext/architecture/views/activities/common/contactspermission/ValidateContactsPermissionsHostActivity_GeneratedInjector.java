/*
 * Declares the one method through which ValidateContactsPermissionsHostActivity instances have
 * their members injected.
 */
package com.dravono.bnext.architecture.views.activities.common.contactspermission;

public interface ValidateContactsPermissionsHostActivity_GeneratedInjector {
  void injectValidateContactsPermissionsHostActivity(ValidateContactsPermissionsHostActivity validateContactsPermissionsHostActivity);
}
