/*
 * Hooks a ContactsPermissionRequestFragment into Hilt. The first onAttach overload to run wraps
 * the base context, lazily builds the component manager, and casts the component to
 * PermissionsFragmentInjector to inject the fragment. Both overloads share the wrapper and the
 * injected flag, so the second finds the work done. Afterwards getContext hands back the cached
 * wrapper, each layout inflater gets its own wrapper, and view models are made by Hilt's factory
 * over the superclass factory.
 */
package app.contacts.nav;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.bnext.common.di.UiStateViewModel;
import com.dravono.bnext.architecture.views.fragments.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base class that wraps the fragment context and injects
 * {@link ContactsPermissionRequestFragment} through {@link PermissionsFragmentInjector}.
 */
public abstract class HiltPermissionsFragment<ViewModelType extends UiStateViewModel>
        extends BaseFragment<ViewModelType> implements GeneratedComponentManager {

    /**
     * Lazily created and kept for the fragment's life. disableGetContextFix is fixed when it is made.
     */
    private ContextWrapper contextWrapper;
    /**
     * Starts false, so before the wrapper exists a null base context makes getContext return null.
     */
    private boolean disableGetContextFix;
    /**
     * volatile so componentManager's fast path never reads a partly built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Never cleared, so a later attach or the other onAttach overload skips injection.
     */
    private boolean injected = false;

    private void initializeComponentContext() {
        if (contextWrapper == null) {
            // super.getContext() avoids the getContext override, which calls back here and would
            // recurse while contextWrapper is null.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Second test inside the lock, so only one manager is ever built even when two
                // threads race.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Invoked at most once per fragment, under the lock; a subclass may supply another manager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Null only when there is no base context and the getContext() fix was not disabled at
        // wrapping time. Otherwise this returns the one cached wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory becomes the fallback for Hilt's factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            // Set before the call, so an injector that throws is not retried. The component must
            // implement PermissionsFragmentInjector and the concrete subclass must be a
            // ContactsPermissionRequestFragment, or the casts throw ClassCastException.
            injected = true;
            ((PermissionsFragmentInjector) generatedComponent())
                    .injectPermissionsFragment((ContactsPermissionRequestFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        // super.onAttach comes first so a base context exists for the wrapper.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // A fresh wrapper around the inflater's own context on each call, independent of
        // contextWrapper.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before initialization: null on a first attach, so the check passes, and otherwise
        // the wrapper from the earlier attach.
        ContextWrapper wrapper = contextWrapper;
        // Attaching to activity A and then to activity B fails here, because the kept wrapper
        // still leads to A.
        Preconditions.checkArgument(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
