/*
 * Sets up dependency injection for settings screens. The constructor registers a context-available
 * listener that calls inject(). inject() gets the component from a lazily created, cached
 * ActivityComponentManager, casts it to SettingsVerifyPasswordComponent, and passes this object in
 * as a SettingsVerifyPasswordActivity. generatedComponent() and the view-model factory override
 * both go through that same manager, so fields and view models come from one component per
 * activity.
 */
package com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.settings;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.bnext.architecture.views.activities.base.BaseViewModelActivity;
import com.dravono.bnext.common.di.UiStateViewModel;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base for settings screens. Injection casts the generated component to
 * SettingsVerifyPasswordComponent and this activity to SettingsVerifyPasswordActivity.
 */
public abstract class SettingsHiltBaseActivity<ViewModelType extends UiStateViewModel> extends BaseViewModelActivity<ViewModelType> implements GeneratedComponentManagerHolder {

  /**
   * Null until componentManager() first runs. It is volatile so that a thread which sees it
   * non-null also sees the manager fully built.
   */
  private volatile ActivityComponentManager cachedComponentManager;

  private final Object componentLock = new Object();

  /**
   * Guards inject() so that this activity is injected at most once, even if the context-available
   * callback fires again.
   */
  private boolean injected = false;

    /**
     * The constructor is package-private, so only subclasses in this package can extend this base.
     */
    SettingsHiltBaseActivity() {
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
    // Double-checked locking. The unlocked check skips the lock once the manager exists, and the
    // second check stops two racing threads from each creating a manager.
    if (cachedComponentManager == null) {
      synchronized (componentLock) {
        if (cachedComponentManager == null) {
            cachedComponentManager = createComponentManager();
          }
      }
    }
    return cachedComponentManager;
  }

  /**
   * Creates the ActivityComponentManager that holds the component for this activity.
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
   * Injects the activity.
   */
  protected void inject() {
    if (!injected) {
        injected = true;
        ((SettingsVerifyPasswordComponent) generatedComponent()).inject(
          (SettingsVerifyPasswordActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
