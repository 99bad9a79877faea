/*
 * Adds dependency injection for the delete-account nav host on top of BaseNavHostActivity. The
 * constructor registers a context-available listener that calls inject(). inject() fetches the
 * component from a lazily created, cached ActivityComponentManager, casts it to
 * DeleteAccountActivityInjector, and passes this object in as a
 * SettingsDeleteAccountNavHostActivity. The view-model factory override also goes through this
 * activity, so view models and injected fields come from the same component.
 */
package com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.settings.deleteaccount;

import android.content.Context;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.dravono.bnext.architecture.views.activities.base.BaseNavHostActivity;
import com.dravono.bnext.common.di.UiStateViewModel;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base for the delete-account nav host. Injection casts the generated component to
 * DeleteAccountActivityInjector and this activity to
 * SettingsDeleteAccountNavHostActivity.
 */
public abstract class DeleteAccountHiltBaseActivity<PresenterType extends UiStateViewModel, BindingType extends ViewDataBinding> extends BaseNavHostActivity<PresenterType, BindingType> implements GeneratedComponentManagerHolder {

  /**
   * Null until componentManager() first runs. It is volatile so other threads see the manager only
   * once it is fully constructed.
   */
  private volatile ActivityComponentManager cachedComponentManager;

  private final Object componentLock = new Object();

  /**
   * Set before the injection call, so a repeated context-available callback does not inject a
   * second time.
   */
  private boolean injected = false;

    DeleteAccountHiltBaseActivity() {
      _initHiltInternal();
    }

  private void _initHiltInternal() {
    // Context-available listeners run early in onCreate, so injected fields are set before
    // subclass code that runs after super.onCreate reads them.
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
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
  
  /**
   * Injects the activity.
   */
  protected void inject() {
    if (!injected) {
        injected = true;
        ((DeleteAccountActivityInjector) generatedComponent()).injectDeleteAccount(
          (SettingsDeleteAccountNavHostActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
