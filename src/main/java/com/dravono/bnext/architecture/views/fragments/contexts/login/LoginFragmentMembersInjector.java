/*
 * Static setters that assign a LoginFragment's injected fields directly: the
 * BiometricPrompt.PromptInfo goes into authenticationCallback and the StorageHelper into
 * securityHelper.
 */
package com.dravono.bnext.architecture.views.fragments.contexts.login;

import androidx.biometric.BiometricPrompt;

import app.navigation.StorageHelper;

public final class LoginFragmentMembersInjector {

  public static void injectAuthenticationCallback(LoginFragment instance,
      BiometricPrompt.PromptInfo authenticationCallback) {
    instance.authenticationCallback = authenticationCallback;
  }

  public static void injectSecurityHelper(LoginFragment instance, StorageHelper securityHelper) {
    instance.securityHelper = securityHelper;
  }
}
