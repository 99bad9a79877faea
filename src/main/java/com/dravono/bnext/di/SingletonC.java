package com.dravono.bnext.di;

import android.app.Application;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The application-wide component (what Hilt names SingletonC), created once by Hilt_BnextApplication.
 * It keeps the @Singleton instances ({@link #singleton}); the bindings that create them live in
 * com.dravono.bnext.di.data, one class per module, so that the component itself depends on no
 * screen or data class. The activity-retained components are built from it.
 */
public final class SingletonC implements SingletonComponent, GeneratedComponent,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint {

  private final Application application;

  private final Map<Class<?>, Object> singletons = new HashMap<>();

  public SingletonC(Application application) {
    this.application = application;
  }

  /** No module disables Hilt's fragment getContext() fix, so its default (enabled) stands. */
  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return Collections.emptySet();
  }

  public Application application() {
    return application;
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
