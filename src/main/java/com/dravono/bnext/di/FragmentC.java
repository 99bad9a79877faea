/*
 * Stands for one fragment in the graph and reaches the singleton component and the view-model
 * builders through its parent activity component. It supplies Hilt's view-model factory for the
 * fragment and builds view components for views inside it, wrapping them through Injectors as the
 * other levels do.
 */
package com.dravono.bnext.di;

import android.view.View;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * One per fragment instance, child of its host activity's component. Handed to the fragment's Hilt
 * base wrapped by {@link Injectors}.
 */
public class FragmentC implements FragmentComponent, GeneratedComponent,
    ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
    DefaultViewModelFactories.FragmentEntryPoint {

  final ActivityC activityC;

  final Fragment fragment;

  FragmentC(ActivityC activityC, Fragment fragment) {
    this.activityC = activityC;
    this.fragment = fragment;
  }

  public SingletonC singletonC() {
    return activityC.singletonC();
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Uses the activity's retained component, so the view-model factories of a fragment and of its
    // activity take their builders from the same parent.
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
        ViewModels.keySet(), activityC.retainedC.viewModelComponentBuilder());
  }

  @Override
  public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
    return new ViewWithFragmentComponentBuilder() {
      private View view;

      @Override
      public ViewWithFragmentComponentBuilder view(View view) {
        this.view = view;
        return this;
      }

      @Override
      public ViewWithFragmentComponent build() {
        // As in ActivityC, ViewC gets only the singleton component and the view; neither this
        // fragment component nor the fragment is passed to it.
        return Injectors.component(new ViewC(singletonC(), view), singletonC());
      }
    };
  }
}
