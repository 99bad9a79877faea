package com.dravono.bnext.di;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import app.di.providers.ApiProvider;
import app.di.providers.ProvidersModule;
import app.di.providers.RepositoryProvider;
import app.di.providers.ServiceProvider;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The application-wide component (what Hilt names SingletonC), created once by Hilt_BnextApplication.
 * Scoped bindings are kept in {@link #singleton}; the activity-retained components are built from it.
 */
public final class SingletonC implements SingletonComponent, GeneratedComponent,
    ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint {

  private final Application application;

  private final ProvidersModule providersModule = new ProvidersModule();

  private final Map<Class<?>, Object> singletons = new HashMap<>();

  public SingletonC(Application application) {
    this.application = application;
  }

  public Application application() {
    return application;
  }

  public ProvidersModule providersModule() {
    return providersModule;
  }

  /** @MainDispatcher */
  public CoroutineDispatcher mainDispatcher() {
    return ApiProvider.provide(providersModule);
  }

  /** @IoDispatcher */
  public CoroutineDispatcher ioDispatcher() {
    return ServiceProvider.provide(providersModule);
  }

  /** @DefaultDispatcher */
  public CoroutineDispatcher defaultDispatcher() {
    return RepositoryProvider.provide(providersModule);
  }

  /**
   * A @Singleton binding: created by the provider on first request, then the same instance for the
   * life of the application.
   */
  @SuppressWarnings("unchecked")
  public synchronized <T> T singleton(Class<T> key, Provider<T> provider) {
    Object instance = singletons.get(key);
    if (instance == null) {
      instance = provider.get();
      singletons.put(key, instance);
    }
    return (T) instance;
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedComponentBuilder() {
      private SavedStateHandleHolder savedStateHandleHolder;

      @Override
      public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        this.savedStateHandleHolder = holder;
        return this;
      }

      @Override
      public ActivityRetainedC build() {
        return new ActivityRetainedC(SingletonC.this, savedStateHandleHolder);
      }
    };
  }
}
