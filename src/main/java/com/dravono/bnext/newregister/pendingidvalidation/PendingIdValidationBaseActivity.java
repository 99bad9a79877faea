package com.dravono.bnext.newregister.pendingidvalidation;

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
 * inject() requires the generated component to implement PendingIdValidationActivityInjector and
 * this activity to be a PendingIdValidationActivity, or the casts fail.
 */
public abstract class PendingIdValidationBaseActivity<ViewModelType extends UiStateViewModel> extends BaseViewModelActivity<ViewModelType>
        implements GeneratedComponentManager {

    /**
     * Holds the Hilt component manager for dependency injection.
     */
    private volatile ActivityComponentManager componentManagerInstance;

    /**
     * Lock object for thread-safe access to the component manager.
     */
    private final Object componentManagerLock = new Object();

    /**
     * Indicates whether the Hilt injection has been performed.
     */
    private boolean injected = false;

    /**
     * Default constructor that initializes Hilt injection.
     */
    PendingIdValidationBaseActivity() {
        // Package-private, so only classes in this package can subclass it.
        super();
        _initHiltInternal();
    }

    /**
     * Initializes Hilt dependency injection by adding a listener to inject
     * dependencies when the context is available.
     */
    private void _initHiltInternal() {
        // Registered in the constructor so the listener is in place before the context arrives.
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();

                    }
                });
    }

    /**
     * Returns the lazily created Hilt component manager.
     */
    public final ActivityComponentManager componentManager() {
        // Double-checked locking; the volatile field means a thread never sees a partly built
        // manager.
        if (componentManagerInstance == null) {
            synchronized (componentManagerLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    /**
     * Creates the component manager for this activity.
     */
    protected ActivityComponentManager createComponentManager() {
        // Runs at most once per instance; an override changes the manager used for every
        // injection.
        return new ActivityComponentManager(this);
    }

    /**
     * Returns the generated Hilt component for this activity.
     */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Provides the default ViewModelProvider factory for this activity. This factory
     * allows the creation of ViewModel instances with dependency injection.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models are created through Hilt, keeping the default
        // factory as fallback.
        return DefaultViewModelFactories.getActivityFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    /**
     * Injects the Hilt dependencies into this activity if they haven't been injected yet.
     */
    protected void inject() {
        if (injected) return;
        // Marked before injecting, so later context callbacks are no-ops even if injection threw.
        injected = true;
        PendingIdValidationActivityInjector generated = (PendingIdValidationActivityInjector) generatedComponent();
        PendingIdValidationActivity injectedActivity = (PendingIdValidationActivity) UnsafeCasts.unsafeCast(this);
        generated.inject(injectedActivity);
    }

}
