/*
 * Injects a splash activity through a Dagger Hilt activity component. A constructor-registered
 * listener calls inject() as soon as the Context exists. inject() gets the component from
 * generatedComponent(), backed by one ActivityComponentManager built on first use, and passes the
 * activity to SplashComponent. The ViewModel factory is Hilt's, wrapping the superclass default.
 */
package com.dravono.bnext.architecture.views.activities.contexts.splash;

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
 * The package-private constructor keeps subclasses inside this package. inject() expects the
 * activity itself to be a SplashActivity.
 */
public abstract class HiltSplashActivity<ViewModelType extends UiStateViewModel> extends BaseViewModelActivity<ViewModelType> implements GeneratedComponentManager {

    private final Object componentLock = new Object();

    /**
     * Null until componentManager() first runs. It is volatile so that an unlocked read sees a
     * fully assigned value.
     */
    private volatile ActivityComponentManager componentManagerInstance;

    private boolean injected = false;

    HiltSplashActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                HiltSplashActivity.this.inject();
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the outer null check skips the lock after creation, and the
        // inner one prevents duplicate managers when two threads race on first use.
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
        // The superclass factory handles ViewModels that Hilt does not inject.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        // Setting the flag first limits injection to one attempt per instance, whatever the
        // outcome.
        if (!injected) {
            injected = true;
            ((SplashComponent) generatedComponent()).injectSplash((SplashActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
