/*
 * Stands for one activity in the dependency graph, keeping the retained component it came from and
 * the activity itself. Its builders create fragment and view components and return them wrapped by
 * Injectors.component, so the Hilt bases can cast them to their injector interfaces. Its
 * view-model factory takes its builder from the retained component rather than from this one.
 */
package com.dravono.bnext.di;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * One per activity instance. Handed to the activity's Hilt base wrapped by {@link Injectors}, which
 * adds the injector interfaces the bases cast it to.
 */
public class ActivityC implements ActivityComponent, GeneratedComponent,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    ViewComponentManager.ViewComponentBuilderEntryPoint,
    DefaultViewModelFactories.ActivityEntryPoint {

  /**
   * Parent component; the singleton component and the view-model builders are both reached through
   * it.
   */
  final ActivityRetainedC retainedC;

  final Activity activity;

  ActivityC(ActivityRetainedC retainedC, Activity activity) {
    this.retainedC = retainedC;
    this.activity = activity;
  }

  /**
   * Always the instance the retained parent holds, so fragments and views built here share it.
   */
  public SingletonC singletonC() {
    return retainedC.singletonC;
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Pairs ViewModels.keySet() with a new builder from the retained component on each call; no
    // view-model state is kept on this activity component.
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
        ViewModels.keySet(), retainedC.viewModelComponentBuilder());
  }

  @Override
  public FragmentComponentBuilder fragmentComponentBuilder() {
    return new FragmentComponentBuilder() {
      private Fragment fragment;

      @Override
      public FragmentComponentBuilder fragment(Fragment fragment) {
        this.fragment = fragment;
        return this;
      }

      @Override
      public FragmentComponent build() {
        // Each build makes a new FragmentC with this component as parent; if fragment was never
        // called, null is passed.
        return Injectors.component(new FragmentC(ActivityC.this, fragment), singletonC());
      }
    };
  }

  @Override
  public ViewComponentBuilder viewComponentBuilder() {
    return new ViewComponentBuilder() {
      private View view;

      @Override
      public ViewComponentBuilder view(View view) {
        this.view = view;
        return this;
      }

      @Override
      public ViewComponent build() {
        // The view component receives only the singleton component and the view; neither this
        // activity component nor the activity is passed to it.
        return Injectors.component(new ViewC(singletonC(), view), singletonC());
      }
    };
  }
}
