/*
 * Gives an InviteActivity its dependencies once the activity has a context. The constructor adds a
 * listener whose callback runs inject(). inject() obtains the component through
 * componentManager(), which builds a single ActivityComponentManager per instance. Default
 * ViewModels are produced by Hilt's activity factory, layered over the base class's own factory.
 */
package com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.invite;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.bnext.architecture.views.activities.base.BaseViewModelActivity;
import com.dravono.bnext.common.di.UiStateViewModel;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

// SEE INVITE ACTVITY
@SuppressWarnings("all")
public abstract class HiltInviteActivity<ViewModelType extends UiStateViewModel> extends BaseViewModelActivity<ViewModelType> implements GeneratedComponentManager {
  /**
   * Read without locking on the fast path, so it must be volatile for other threads to see the
   * completed manager.
   */
  private volatile ActivityComponentManager componentManagerCache;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  HiltInviteActivity() {
    // Must run in the constructor. The listener has to be registered before the context arrives,
    // or this callback would not run for it.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public final ActivityComponentManager componentManager() {
    if (componentManagerCache == null) {
      synchronized (componentManagerLock) {
        if (componentManagerCache == null) {
          componentManagerCache = createComponentManager();
        }
      }
    }
    return componentManagerCache;
  }

  /**
   * Protected so that a subclass can supply a different manager. It is called at most once, under
   * the lock.
   */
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

  /**
   * Injects at most once per instance. The flag is set first, so a repeated callback is ignored.
   * The casts assume the component implements InviteComponent and this activity is an
   * InviteActivity. Otherwise a ClassCastException is thrown.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((InviteComponent) generatedComponent()).inject(((InviteActivity) UnsafeCasts.unsafeCast(this)));
    }
  }
}
