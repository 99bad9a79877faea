/*
 * Exposes the ProvidersModule providers to the singleton component, all drawn from the single
 * module that module(c) obtains through c.singleton. The dispatchers, resources and biometric
 * prompt info call their provider on every request without c.singleton. The storage helper and
 * fingerprint checker are each handed to c.singleton as a factory.
 */
package com.dravono.bnext.di.data;

import android.content.res.Resources;

import androidx.biometric.BiometricPrompt;

import com.dravono.bnext.di.SingletonC;

import app.di.providers.AccountProvider;
import app.di.providers.ApiProvider;
import app.di.providers.BiometricPromptProvider;
import app.di.providers.ConfigProvider;
import app.di.providers.ProvidersModule;
import app.di.providers.RepositoryProvider;
import app.di.providers.ResourcesProvider;
import app.di.providers.ServiceProvider;
import app.navigation.FingerprintLoginChecker;
import app.navigation.StorageHelper;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The bindings of ProvidersModule in the singleton component: the qualified dispatchers, the
 * application's resources, the storage helpers and the biometric prompt info.
 */
public final class Providers {
  private Providers() {}

  private static ProvidersModule module(SingletonC c) {
    return c.singleton(ProvidersModule.class, ProvidersModule::new);
  }

  /** @MainDispatcher */
  public static CoroutineDispatcher mainDispatcher(SingletonC c) {
    // The provider names do not match the qualifiers, so go by this mapping: main comes from
    // ApiProvider, io from ServiceProvider and default from RepositoryProvider.
    return ApiProvider.provide(module(c));
  }

  /** @IoDispatcher */
  public static CoroutineDispatcher ioDispatcher(SingletonC c) {
    return ServiceProvider.provide(module(c));
  }

  /** @DefaultDispatcher */
  public static CoroutineDispatcher defaultDispatcher(SingletonC c) {
    return RepositoryProvider.provide(module(c));
  }

  public static Resources resources(SingletonC c) {
    return ResourcesProvider.provide(module(c), c.application());
  }

  public static StorageHelper storageHelper(SingletonC c) {
    return c.singleton(StorageHelper.class, () -> ConfigProvider.provide(module(c), c.application()));
  }

  public static FingerprintLoginChecker fingerprintLoginChecker(SingletonC c) {
    // The factory resolves storageHelper(c) before building the checker, so the checker gets
    // whatever that binding returns.
    return c.singleton(FingerprintLoginChecker.class,
        () -> AccountProvider.provide(module(c), storageHelper(c), c.application()));
  }

  /**
   * Like resources(), this needs c.application() as well as the module.
   */
  public static BiometricPrompt.PromptInfo biometricPromptInfo(SingletonC c) {
    return BiometricPromptProvider.provide(module(c), c.application());
  }
}
