/*
 * Adds Hilt injection to a nav-host activity. The constructor registers a context-available
 * listener, and when it fires the instance injects itself once through the generated component
 * cast to BlockedForeverActivityComponent. The component comes from a lazily built
 * ActivityComponentManager, and the default view-model factory is routed through Hilt's activity
 * factory.
 */
package com.dravono.bnext.blockedforever;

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

public abstract class HiltBlockedForeverActivity<PresenterType extends UiStateViewModel,
        BindingType extends ViewDataBinding>
        extends BaseNavHostActivity<PresenterType, BindingType>
        implements GeneratedComponentManagerHolder {

  private volatile ActivityComponentManager manager;
  private final Object componentLock = new Object();
  private boolean injected = false;

  /**
   * Package-private, so only subclasses in this package can extend it; registering here puts the
   * listener in place before the context becomes available.
   */
  HiltBlockedForeverActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Injection is deferred until a context is available.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked locking with the volatile field, so only one manager is created per activity.
    if (manager == null) {
      synchronized (componentLock) {
        if (manager == null) {
          manager = createComponentManager();
        }
      }
    }
    return manager;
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
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // The flag is set first, so repeated listener callbacks inject only once.
    if (!injected) {
      injected = true;
      ((BlockedForeverActivityComponent) generatedComponent())
          .inject((BlockedForeverActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
