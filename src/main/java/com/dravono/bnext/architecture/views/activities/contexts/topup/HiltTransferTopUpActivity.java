/*
 * Injects a transfer top-up activity through a Dagger Hilt activity component. The constructor
 * adds a listener that runs inject() when the Context is ready. inject() gets the component from
 * generatedComponent(), backed by one ActivityComponentManager created on first use, and passes
 * the activity to TransferTopUpComponent. ViewModel creation goes through Hilt's factory over the
 * superclass one.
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
 * Because the constructor is package-private, subclasses must be in this package. inject()
 * requires this activity to be a TopupTransferActivity.
 */
public abstract class HiltTransferTopUpActivity<ViewModelType extends UiStateViewModel> extends BaseViewModelActivity<ViewModelType> implements GeneratedComponentManager {

    private final Object componentLock = new Object();

    /**
     * Null until componentManager() is first called. It is volatile so that a read outside the
     * lock sees a fully assigned reference.
     */
    private volatile ActivityComponentManager componentManagerInstance;

    private boolean injected = false;

    HiltTransferTopUpActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                HiltTransferTopUpActivity.this.inject();
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking: reads skip the lock after creation, and the inner check stops
        // two threads that both saw null from each building a manager.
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
        // ViewModels that Hilt does not inject fall back to the superclass factory passed here.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        // Raising the flag before the component call limits injection to one attempt per instance.
        if (!injected) {
            injected = true;
            ((TransferTopUpComponent) generatedComponent()).injectTransferTopUp((TopupTransferActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
