/*
 * Hilt base for ScanDocumentPermissionsDeniedActivity, extending BaseViewModelActivity. Its
 * constructor registers a listener that invokes inject() once a context is available. inject()
 * gets the generated component via an ActivityComponentManager built on first request, casts it to
 * ScanDocumentPermissionsDeniedActivityComponent and injects this activity at most once. The
 * default ViewModel factory is Hilt's activity factory.
 */
package com.dravono.bnext.architecture.views.activities.common;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.dravono.bnext.architecture.views.activities.base.BaseViewModelActivity;
import com.dravono.bnext.common.di.UiStateViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

// Hilt base class that injects ScanDocumentPermissionsDeniedActivity once its context is available
@SuppressWarnings("unused")
public abstract class ScanDocumentPermissionsDeniedActivityBase<ViewModelType extends UiStateViewModel> extends BaseViewModelActivity<ViewModelType> implements GeneratedComponentManager<Object> {

  /**
   * volatile so the unlocked read in componentManager() never sees a half-built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Records that injection happened, so later context callbacks do nothing.
   */
  private boolean injected = false;

  /**
   * Package-private constructor, so subclasses must be in this package.
   */
  ScanDocumentPermissionsDeniedActivityBase() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(android.content.Context context) {
        inject();
      }
    });
  }

  /**
   * At most one manager is created under the lock; once set, it is returned without synchronizing.
   */
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager. Subclasses may override this; {@link #componentManager()} caches the
   * instance it returns.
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
    // The superclass factory handles any ViewModel Hilt does not provide.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // The flag flips first; the cast requires a ScanDocumentPermissionsDeniedActivity at
      // runtime.
      injected = true;
      ((ScanDocumentPermissionsDeniedActivityComponent) generatedComponent()).inject((ScanDocumentPermissionsDeniedActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
