/*
 * Sets up dependency injection for the user selection screen. The constructor registers a
 * context-available listener that calls inject(). inject() fetches the component from a lazily
 * created, cached ActivityComponentManager, casts it to UserSelectionActivityInjector, and passes
 * this object in as a UserSelectionActivity. The view-model factory override and
 * generatedComponent() go through the same manager, so every injected object comes from one
 * component.
 */
package com.dravono.bnext.architecture.views.activities.contexts.login;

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
 * Base for the user selection screen. Injection casts the generated component to
 * UserSelectionActivityInjector and this activity to UserSelectionActivity.
 */
public abstract class UserSelectionHiltBaseActivity<ViewModelType extends UiStateViewModel> extends BaseViewModelActivity<ViewModelType> implements GeneratedComponentManagerHolder {

  /**
   * Built on first use by componentManager(). It is volatile so a thread that sees it non-null
   * also sees the manager fully built.
   */
  private volatile ActivityComponentManager cachedComponentManager;

  private final Object componentLock = new Object();

  /**
   * Set before injecting, so any later inject() call returns without doing anything.
   */
  private boolean injected = false;

    UserSelectionHiltBaseActivity() {
      _initHiltInternal();
    }

  private void _initHiltInternal() {
    // Context-available listeners run early in onCreate, so fields are injected before subclass
    // code that runs after super.onCreate.
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public final ActivityComponentManager componentManager() {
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
    // Delegates to Hilt's activity view-model factory, passing the superclass factory for it to
    // wrap.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
  
  /**
   * Injects the activity.
   */
  protected void inject() {
    if (!injected) {
        injected = true;
        ((UserSelectionActivityInjector) generatedComponent()).injectUserSelection(
          (UserSelectionActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
