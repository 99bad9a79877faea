/*
 * Injects a HelpSupportDescriptionActivity once a context is available, through a listener added
 * in the constructor. The component comes from an ActivityComponentManager that is created lazily
 * and at most once per instance. Default ViewModels come from Hilt's activity factory, which wraps
 * the base class's factory.
 */
package com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.help.support;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.bnext.architecture.views.activities.base.BaseViewModelActivity;
import com.dravono.bnext.common.di.UiStateViewModel;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

// SEE HELP SUPPORT DESCRIPTION ACTIVITY
@SuppressWarnings("all")
public abstract class HiltHelpSupportDescriptionActivity<ViewModelType extends UiStateViewModel> extends BaseViewModelActivity<ViewModelType> implements GeneratedComponentManager {
  /**
   * Volatile so that the unlocked read in componentManager() sees a manager only after it is fully
   * built.
   */
  private volatile ActivityComponentManager componentManagerCache;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  HiltHelpSupportDescriptionActivity() {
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
          // Only one thread reaches this, because the second null check runs under the lock.
          componentManagerCache = createComponentManager();
        }
      }
    }
    return componentManagerCache;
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
    // The flag is set before the injection call, so a repeated callback returns at once. A
    // component that is not a HelpSupportDescriptionComponent fails with a ClassCastException.
    if (!injected) {
      injected = true;
      ((HelpSupportDescriptionComponent) generatedComponent()).inject(((HelpSupportDescriptionActivity) UnsafeCasts.unsafeCast(this)));
    }
  }
}
