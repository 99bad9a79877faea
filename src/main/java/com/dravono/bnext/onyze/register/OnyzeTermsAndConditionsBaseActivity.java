package com.dravono.bnext.onyze.register;

import android.content.Context;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.dravono.bnext.architecture.views.activities.base.BaseNavHostActivity;
import com.dravono.bnext.common.di.UiStateViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base implementation of the Onyze Terms and Conditions activity managed by dependency injection.
 * Provides the necessary boilerplate so dependencies from Hilt can be provided when this
 * activity is used.
 *
 * @param <PresenterType> - The type of the presenter interacting with this activity
 * @param  <BindingType> - The type of the binding of this View
 */
public abstract class OnyzeTermsAndConditionsBaseActivity<
        PresenterType extends UiStateViewModel,
        BindingType extends ViewDataBinding>
        extends BaseNavHostActivity<PresenterType, BindingType> implements GeneratedComponentManager {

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
    OnyzeTermsAndConditionsBaseActivity() {
        // Package-private, so only classes in this package can subclass it.
        super();
        _initHiltInternal();
    }

    /**
     * Initializes Hilt dependency injection by adding a listener to inject
     * dependencies when the context is available.
     */
    private void _initHiltInternal(){
        // Registered in the constructor so the listener is in place before the context arrives;
        // inject() guards against repeat calls.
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
        // Runs at most once per instance; an override changes the manager behind every injection.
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
        // Wraps the default factory so view models are built through Hilt, keeping the default
        // factory as fallback.
        return DefaultViewModelFactories.getActivityFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    /**
     * Injects the Hilt dependencies into this activity if they haven't been injected yet.
     */
    protected void inject(){
        if (injected) return;
        // Marked before injecting, so later context callbacks are no-ops even if injection threw.
        injected = true;
        // The generated component must implement OnyzeTermsAndConditionsNavHostActivityInjector
        // and this activity must be an OnyzeTermsAndConditionsNavHostActivity, or these
        // casts fail.
        OnyzeTermsAndConditionsNavHostActivityInjector generated = (OnyzeTermsAndConditionsNavHostActivityInjector) generatedComponent();
        OnyzeTermsAndConditionsNavHostActivity injectedActivity = (OnyzeTermsAndConditionsNavHostActivity) UnsafeCasts.unsafeCast(this);
        generated.inject(injectedActivity);
    }
}
