/*
 * Adds Hilt injection to a ContactsBaseFragment whose view model type is a
 * ZalneLorContactsFragmentViewModel. Whichever onAttach overload runs first caches a context
 * wrapper and calls inject. inject takes the fragment component from a lazily created
 * FragmentComponentManager and hands this fragment to ShowAllClabeContactsInjector. getContext
 * returns the cached wrapper, the inflater gets a fresh fragment-bound context, and view models
 * are built through Hilt's factory.
 */
package app.zalnelor.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.bnext.architecture.views.fragments.contexts.dashboard.payments.zalnelor.ZalneLorShowAllClabeContactsFragment;
import com.dravono.bnext.zalnelor.contacts.base.presenter.ZalneLorContactsFragmentViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import contacts.ContactsBaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * T is passed straight to ContactsBaseFragment; this class adds injection and context handling
 * around it.
 */
public abstract class HiltShowAllClabeContactsFragment<T extends ZalneLorContactsFragmentViewModel> extends ContactsBaseFragment<T> implements GeneratedComponentManager {
    /**
     * Volatile because componentManager reads it without the lock after creation.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();

    /**
     * Never reset, so no later attach injects this instance again.
     */
    private boolean injected = false;
    private ContextWrapper contextWrapper;
    private boolean disableGetContextFix;

    private void initializeComponentContext() {
        // Built on the first attach only. Later calls keep the first wrapper and its
        // disableGetContextFix value.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * At most one manager per fragment: the outer null test skips the lock once the field is set.
     * The inner test stops a thread that waited on the lock from building a second manager.
     */
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        // inject casts this Object to ShowAllClabeContactsInjector; a component without that
        // interface throws ClassCastException there.
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null before any attach. Once disableGetContextFix is true, the wrapper is returned
        // even after detach.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base class's factory is handed to Hilt's fragment factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            // The flag is set first, so the other onAttach overload or a later attach never
            // injects twice. This fragment must be a
            // ZalneLorShowAllClabeContactsFragment.
            injected = true;
            ((ShowAllClabeContactsInjector) generatedComponent()).inject((ZalneLorShowAllClabeContactsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A fresh wrapper of the inflater's context and this fragment is built on every call,
        // apart from contextWrapper, so inflated views get a fragment-bound context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = contextWrapper;
        // Example: after a first attach to activity A, reattaching to A passes and attaching to
        // activity B throws IllegalStateException. With no wrapper yet, nothing is compared.
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();
        inject();
    }
}
