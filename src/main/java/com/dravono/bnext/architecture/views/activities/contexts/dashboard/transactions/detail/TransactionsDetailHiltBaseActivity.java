/*
 * Sets up dependency injection for the transaction detail screen. The constructor adds a
 * context-available listener that calls inject(). inject() reads the component from a cached
 * ActivityComponentManager, casts it to TransactionsDetailActivityInjector, and injects this
 * object as a DashboardTransactionsDetailActivity. componentManager() creates that manager only on
 * first use, and generatedComponent() and the view-model factory override share it.
 */
package com.dravono.bnext.architecture.views.activities.contexts.dashboard.transactions.detail;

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
 * Base for the transaction detail screen. Injection casts the generated component to
 * TransactionsDetailActivityInjector and this activity to
 * DashboardTransactionsDetailActivity.
 */
public abstract class TransactionsDetailHiltBaseActivity<ViewModelType extends UiStateViewModel> extends BaseViewModelActivity<ViewModelType> implements GeneratedComponentManagerHolder {

  /**
   * Created lazily by componentManager(). It is volatile so the double-checked read sees a fully
   * built manager.
   */
  private volatile ActivityComponentManager cachedComponentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

    /**
     * The constructor is package-private, so only subclasses in this package can extend this base.
     */
    TransactionsDetailHiltBaseActivity() {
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
    // The flag is set before the cast and call, so if either throws, the activity still counts as
    // injected and is not retried.
    if (!injected) {
        injected = true;
        ((TransactionsDetailActivityInjector) generatedComponent()).injectTransactionsDetail(
          (DashboardTransactionsDetailActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
