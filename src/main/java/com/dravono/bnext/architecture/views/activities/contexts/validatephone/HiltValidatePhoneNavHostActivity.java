/*
 * Injects the phone-validation activity's dependencies through its activity component. The
 * constructor registers a context listener; when the context arrives, inject() asks
 * generatedComponent(), which creates the component manager on first use and keeps it for the
 * instance. Default view model creation goes through Hilt's activity factory, which wraps the base
 * factory.
 */
package com.dravono.bnext.architecture.views.activities.contexts.validatephone;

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
 * The package-private constructor restricts subclassing to this package. inject() requires the
 * activity itself to be a ValidatePhoneNavHostActivity.
 */
public abstract class HiltValidatePhoneNavHostActivity<ViewModelType extends UiStateViewModel> extends BaseViewModelActivity<ViewModelType> implements GeneratedComponentManager {

    private final Object componentLock = new Object();

    /**
     * Volatile, so a thread that sees the field non-null also sees a fully built manager; the lock
     * and the second null check inside componentManager() make sure only one is ever created.
     */
    private volatile ActivityComponentManager componentManagerInstance;

    /**
     * Stops a second injection if the context listener fires again, for example when the activity
     * is recreated.
     */
    private boolean injected = false;

    HiltValidatePhoneNavHostActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // The listener fires once the activity has its context, early in onCreate, so the fields
        // are filled before the screen's own setup uses them.
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                HiltValidatePhoneNavHostActivity.this.inject();
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        if (componentManagerInstance == null) {
            synchronized (componentLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    /**
     * Protected so a subclass can supply another manager; it is called at most once per instance.
     */
    protected ActivityComponentManager createComponentManager() { return new ActivityComponentManager(this); }

    @Override
    public final Object generatedComponent() { return componentManager().generatedComponent(); }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models that Hilt does not provide fall back to the base factory passed in here.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((ValidatePhoneNavHostComponent) generatedComponent()).injectValidatePhoneNavHost((ValidatePhoneNavHostActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
