/*
 * Holds the state of one view model's component: the singleton component, that view model's
 * SavedStateHandle and its ViewModelLifecycle, all fixed at construction. Hilt's view-model
 * factory reads the view-model map through this object, and presenter bindings reach singletons
 * and the handle through its accessors.
 */
package com.dravono.bnext.di;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Built by Hilt's view-model factory for each view model it creates; holds that view model's
 * SavedStateHandle and supplies the view-model map of {@link ViewModels}.
 */
public final class ViewModelC implements ViewModelComponent, GeneratedComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint {

  final SingletonC singletonC;

  final SavedStateHandle savedStateHandle;

  final ViewModelLifecycle viewModelLifecycle;

  ViewModelC(SingletonC singletonC, SavedStateHandle savedStateHandle, ViewModelLifecycle viewModelLifecycle) {
    this.singletonC = singletonC;
    this.savedStateHandle = savedStateHandle;
    this.viewModelLifecycle = viewModelLifecycle;
  }

  public SingletonC singletonC() {
    return singletonC;
  }

  public SavedStateHandle savedStateHandle() {
    return savedStateHandle;
  }

  @Override
  public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
    // A new map is built on every call, by running each binding group against this component and
    // then resolving each name to a class.
    return ViewModels.map(this);
  }

  @Override
  public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
    // Empty, so no view model here is created through assisted injection.
    return Collections.emptyMap();
  }
}
