/*
 * Fills a ViaCashLoginFragment's injectable fields from four Dagger providers. The constructor or
 * create stores the providers, and injectMembers then calls get on each one and writes the result
 * into the fragment. The fingerprint checker and login utilities are set through the shared login
 * fragment base's injector. The prompt info and storage helper are written directly by the two
 * static helpers here.
 */
package com.dravono.bnext.viacash.validatelogin;

import androidx.biometric.BiometricPrompt;

import app.navigation.FingerprintLoginChecker;
import app.navigation.StorageHelper;
import utils.LoginUtils;

import javax.inject.Provider;

import com.dravono.bnext.architecture.views.fragments.contexts.login.LoginFragmentBaseMembersInjector;

import dagger.MembersInjector;

public final class ViaCashLoginFragment_MembersInjector implements MembersInjector<ViaCashLoginFragment> {
  private final Provider<FingerprintLoginChecker> fingerprintUtilsProvider;

  private final Provider<LoginUtils> loginUtilsProvider;

  private final Provider<BiometricPrompt.PromptInfo> promptInfoProvider;

  private final Provider<StorageHelper> storageHelperProvider;

  public ViaCashLoginFragment_MembersInjector(
      Provider<FingerprintLoginChecker> fingerprintUtilsProvider,
      Provider<LoginUtils> loginUtilsProvider,
      Provider<BiometricPrompt.PromptInfo> promptInfoProvider,
      Provider<StorageHelper> storageHelperProvider) {
    this.fingerprintUtilsProvider = fingerprintUtilsProvider;
    this.loginUtilsProvider = loginUtilsProvider;
    this.promptInfoProvider = promptInfoProvider;
    this.storageHelperProvider = storageHelperProvider;
  }

  public static MembersInjector<ViaCashLoginFragment> create(
      Provider<FingerprintLoginChecker> fingerprintUtilsProvider,
      Provider<LoginUtils> loginUtilsProvider,
      Provider<BiometricPrompt.PromptInfo> promptInfoProvider,
      Provider<StorageHelper> storageHelperProvider) {
    return new ViaCashLoginFragment_MembersInjector(fingerprintUtilsProvider, loginUtilsProvider, promptInfoProvider, storageHelperProvider);
  }

  @Override
  public void injectMembers(ViaCashLoginFragment instance) {
    // Each get runs at injection time, so whether the fragment receives a new or a shared instance
    // depends on how that provider is bound.
    LoginFragmentBaseMembersInjector.injectFingerprintUtils(instance, fingerprintUtilsProvider.get());
    LoginFragmentBaseMembersInjector.injectLoginUtils(instance, loginUtilsProvider.get());
    // The remaining two fields are declared on ViaCashLoginFragment itself rather than on the
    // login base, so they are set by this class's own helpers.
    injectPromptInfo(instance, promptInfoProvider.get());
    injectStorageHelper(instance, storageHelperProvider.get());
  }

  /**
   * Assigns the field directly, so it must not be private to ViaCashLoginFragment; the helper can
   * also be called on its own with any PromptInfo.
   */
  public static void injectPromptInfo(ViaCashLoginFragment instance,
      BiometricPrompt.PromptInfo promptInfo) {
    instance.promptInfo = promptInfo;
  }

  public static void injectStorageHelper(ViaCashLoginFragment instance, StorageHelper storageHelper) {
    instance.storageHelper = storageHelper;
  }
}
