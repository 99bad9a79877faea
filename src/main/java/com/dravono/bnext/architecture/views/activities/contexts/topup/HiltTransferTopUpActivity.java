package com.dravono.bnext.architecture.views.activities.contexts.topup;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.bnext.architecture.views.activities.base.BaseViewModelActivity;
import com.dravono.bnext.common.di.UiStateViewModel;

import contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.a_2;
import hiltlifecycle.ViewModelFactories;
import hiltinternal.ContextUnwrapper;
import hiltinternal.GeneratedComponentHolder;

/**
 * Because the constructor is package-private, subclasses must be in this package. inject()
 * requires the unwrapped activity to be a TransferTopUpActivity.
 */
public abstract class HiltTransferTopUpActivity<ViewModelType extends UiStateViewModel> extends BaseViewModelActivity<ViewModelType> implements GeneratedComponentHolder {

    private final Object componentLock = new Object();

    /**
     * Volatile so the double-checked read in componentManager() never returns a partly built
     * object.
     */
    private volatile a_2 componentManagerInstance;

    private boolean injected = false;

    HiltTransferTopUpActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Set in the constructor, so injection happens when this activity first has a context.
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                HiltTransferTopUpActivity.this.inject();
            }
        });
    }

    public final a_2 componentManager() {
        if (componentManagerInstance == null) {
            synchronized (componentLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    protected a_2 createComponentManager() { return new a_2(this); }

    @Override
    public final Object generatedComponent() { return componentManager().generatedComponent(); }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.wrap(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        // Setting the flag first stops any repeated or nested inject() call from injecting twice.
        if (!injected) {
            injected = true;
            ((TransferTopUpComponent) generatedComponent()).injectTransferTopUp((TransferTopUpActivity) ContextUnwrapper.unwrap(this));
        }
    }
}
