/*
 * Gives the activity its Hilt component and field injection. The constructor registers a
 * context-available listener, so inject() runs once the activity has a context. inject() asks
 * generatedComponent() for the component, which componentManager() creates lazily and only once,
 * and hands the activity to it. View models requested through the default factory go through
 * Hilt's activity factory.
 */
package com.dravono.bnext.ralmetec.b3x.buy;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.dravono.bnext.architecture.views.activities.base.BaseNavHostActivity;
import com.dravono.bnext.common.di.UiStateViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base class for RaldaVexNavHostActivity; manages its component and injection.
 */
public abstract class Hilt_RaldaVexNavHostActivity<PresenterType extends UiStateViewModel, BindingType extends ViewDataBinding>
    extends BaseNavHostActivity<PresenterType, BindingType> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the unlocked null check in componentManager() sees a manager that another
   * thread has fully published.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject() so the activity is injected at most once, even if the listener fires again or
   * a subclass calls inject() itself.
   */
  private boolean injected = false;

  Hilt_RaldaVexNavHostActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked: the lock is taken only while no manager exists, and the second check stops
    // two threads that both saw null from creating two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory is given the inherited factory to wrap, so view models created
    // without an explicit factory can receive Hilt dependencies.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // Set before injecting, so a re-entrant call made during injection does nothing.
      injected = true;
      ((RaldaVexNavHostActivity_GeneratedInjector) generatedComponent()).injectRaldaVexNavHostActivity(UnsafeCasts.<RaldaVexNavHostActivity>unsafeCast(this));
    }
  }
}
