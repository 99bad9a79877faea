/*
 * Assigns a StorageHelper straight into the storageHelper field of a LoginActivity, with no null
 * check.
 */
package com.dravono.bnext.architecture.views.activities.contexts.login;

import app.navigation.StorageHelper;

public final class LoginActivityMembersInjector {
  public static void injectFactory(LoginActivity instance, StorageHelper factory) {
    instance.storageHelper = factory;
  }
}
