/*
 * Injects a top-up activity through a Dagger Hilt activity component. The constructor registers a
 * context-available listener that calls inject(). inject() fetches the component via
 * generatedComponent(), which creates one ActivityComponentManager on first use, and hands the
 * activity to TopupTransferComponent. ViewModels are built through a Hilt factory that wraps the
 * superclass factory.
 */
package com.dravono.bnext.architecture.views.activities.contexts.topup;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.bnext.architecture.views.activities.base.BaseViewModelActivity;
import com.dravono.bnext.common.di.UiStateViewModel;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The constructor is package-private, so only this package can subclass it. inject() casts the
 * activity itself to TopupTransferActivity, and any other subclass throws.
 */
public abstract class HiltTopupActivity<ViewModelType extends UiStateViewModel> extends BaseViewModelActivity<ViewModelType> implements GeneratedComponentManager {

    private final Object componentLock = new Object();

    /**
     * Null until the first componentManager() call. It is volatile so that the lock-free fast path
     * sees a fully assigned manager.
     */
    private volatile ActivityComponentManager componentManagerInstance;

    private boolean injected = false;

    HiltTopupActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                HiltTopupActivity.this.inject();
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        // The first check avoids the lock once a manager exists, and the second, inside the lock,
        // keeps racing first callers from creating two managers.
        if (componentManagerInstance == null) {
            synchronized (componentLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    protected ActivityComponentManager createComponentManager() { return new ActivityComponentManager(this); }

    @Override
    public final Object generatedComponent() { return componentManager().generatedComponent(); }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory stays as the fallback for ViewModels that Hilt does not inject.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        // The flag is set before injecting, so later calls return immediately even if the first
        // injection threw.
        if (!injected) {
            injected = true;
            ((TopupTransferComponent) generatedComponent()).injectTopupTransfer((TopupTransferActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
