package com.dravono.bnext.onyze.register;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.bnext.architecture.views.fragments.base.BaseFragment;
import com.dravono.bnext.common.di.UiStateViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Base implementation of the Onyze Terms and Conditions fragment managed by dependency injection.
 * Provides the necessary boilerplate so dependencies from Hilt can be provided when this
 * fragment is used.
 *
 * @param <ViewModelType> - The type of the view model interacting with this fragment
 */
public abstract class OnyzeTermsAndConditionsBaseFragment<ViewModelType extends UiStateViewModel>
        extends BaseFragment<ViewModelType> implements GeneratedComponentManager {

    /**
     * Holds the Hilt component manager for dependency injection.
     */
    private volatile FragmentComponentManager componentManagerInstance;

    /**
     * Lock object for thread-safe access to the component manager.
     */
    private final Object componentManagerLock = new Object();

    /**
     * Context wrapper for unwraping dependencies with Hilt
     */
    private ContextWrapper componentContext;

    /**
     * Written only when the wrapper is built; once true, getContext() keeps returning the wrapper
     * even when super.getContext() is null.
     */
    private boolean disableGetContextFix;

    /**
     * Indicates whether the Hilt injection has been performed.
     */
    private boolean injected = false;

    /**
     * Initialize the ContextWrapper for Hilt injection.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            // Created once; later calls reuse this wrapper, so it stays tied to the first context
            // it was given.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns the lazily created Hilt component manager.
     */
    public final FragmentComponentManager componentManager() {
        // Double-checked locking; the volatile field lets other threads see only a fully built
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
     * Creates the component manager for this fragment.
     */
    protected FragmentComponentManager createComponentManager() {
        // Called at most once per instance, from componentManager().
        return new FragmentComponentManager(this);
    }

    /**
     * Generates the Hilt component for this fragment.
     *
     * @return The generated Hilt component.
     */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Returns the context associated with this fragment. If the super context is not available
     * and the getContext() fix is not disabled, it returns null.
     *
     * @return The context of this fragment.
     */
    @Override
    public Context getContext() {
        // Before the first attach, with no wrapper built yet, this returns null instead of
        // creating a wrapper around a null context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    /**
     * Provides the default view model provider factory for this fragment.
     *
     * @return The default view model provider factory.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models are built through Hilt, with the default one as
        // fallback.
        return DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    /**
     * Injects the Hilt dependencies into this fragment if they haven't been injected yet.
     */
    protected void inject() {
        if (injected) return;
        // Set before injecting, so injection runs once and a failed attempt is not retried.
        injected = true;
        // The generated component must implement OnyzeTermsAndConditionsFragmentInjector and the
        // fragment itself must be an OnyzeTermsAndConditionsFragment, or these casts fail.
        OnyzeTermsAndConditionsFragmentInjector generated = (OnyzeTermsAndConditionsFragmentInjector) generatedComponent();
        OnyzeTermsAndConditionsFragment fragment = (OnyzeTermsAndConditionsFragment) UnsafeCasts.unsafeCast(this);
        generated.inject(fragment);
    }

    /**
     * Called when this fragment is attached to a context.
     *
     * @param context The context to which this fragment is attached.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Both onAttach overloads can run for one attach; the injected flag makes the second call
        // a no-op.
        inject();
    }

    /**
     * Returns the LayoutInflater for this fragment, ensuring it works with Hilt's component context.
     *
     * @param savedInstanceState The saved instance state bundle.
     * @return The cloned LayoutInflater with the Hilt component context.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater  inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapped for this fragment rather than the plain activity
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Checks that the fragment is not attached again to a different activity before injecting.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // A wrapper from an earlier attach must resolve to this same activity, or the check fails.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        initializeComponentContext();
        inject();
    }

}
