/*
 * Sits between the singleton component and each activity. It builds activity components, which
 * Injectors wraps before returning, and it hands out the view-model component builders that
 * ActivityC and FragmentC pass to Hilt's view-model factories. It also exposes a single retained
 * lifecycle object for this component's lifetime.
 */
package com.dravono.bnext.di;

import android.app.Activity;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Lives as long as an activity across configuration changes; builds the activity components and
 * the view-model components of that activity.
 */
public final class ActivityRetainedC implements ActivityRetainedComponent, GeneratedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

  /**
   * Shared with every child built here: activity components reach it through retainedC, and
   * view-model components receive it directly.
   */
  final SingletonC singletonC;

  final SavedStateHandleHolder savedStateHandleHolder;

  /**
   * One instance per component; getActivityRetainedLifecycle returns this same object on every
   * call, so listeners registered on it stay with this component.
   */
  private final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

  ActivityRetainedC(SingletonC singletonC, SavedStateHandleHolder savedStateHandleHolder) {
    this.singletonC = singletonC;
    this.savedStateHandleHolder = savedStateHandleHolder;
  }

  @Override
  public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return lifecycle;
  }

  @Override
  public ActivityComponentBuilder activityComponentBuilder() {
    return new ActivityComponentBuilder() {
      private Activity activity;

      @Override
      public ActivityComponentBuilder activity(Activity activity) {
        this.activity = activity;
        return this;
      }

      @Override
      public ActivityComponent build() {
        // Wrapped so that Hilt activity bases can cast the result to their injector interfaces;
        // activity is null if the setter was never called.
        return Injectors.component(new ActivityC(ActivityRetainedC.this, activity), singletonC);
      }
    };
  }

  /**
   * Package-private; ActivityC and FragmentC call it, and each call returns an independent builder
   * with its own fields.
   */
  ViewModelComponentBuilder viewModelComponentBuilder() {
    return new ViewModelComponentBuilder() {
      private SavedStateHandle savedStateHandle;

      private ViewModelLifecycle viewModelLifecycle;

      @Override
      public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = handle;
        return this;
      }

      @Override
      public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        this.viewModelLifecycle = lifecycle;
        return this;
      }

      @Override
      public ViewModelC build() {
        // Not passed through Injectors.component, so the result implements only what ViewModelC
        // declares. The handle and lifecycle are whatever was set, or null where a setter was
        // skipped.
        return new ViewModelC(singletonC, savedStateHandle, viewModelLifecycle);
      }
    };
  }
}
