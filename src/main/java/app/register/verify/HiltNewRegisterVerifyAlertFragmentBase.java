/*
 * Base for a margin dialog fragment that injects its own dependencies through Hilt. Attaching
 * builds a context wrapper tied to the fragment, then injects once through a component that
 * componentManager creates lazily and caches. getContext and onGetLayoutInflater both hand out
 * component-aware contexts. Both onAttach overloads run the same two steps, and the null check
 * plus the injected flag turn repeats into no-ops.
 */
package app.register.verify;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.bnext.newregister.verifyaddress.alert.NewRegisterVerifyAlertFragment;
import com.dravono.bnext.ui_toolkit.overlays.BnextMarginDialog;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltNewRegisterVerifyAlertFragmentBase extends BnextMarginDialog implements GeneratedComponentManager {
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager cachedComponentManager;
    private boolean disableGetContextFix;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * The body runs only while componentContext is null. The first call fixes both the wrapper and
     * the fix flag from the base context of that moment, and later calls leave them unchanged.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Double-checked locking: the volatile read lets callers skip the lock once a manager exists.
     * The second null check under componentLock keeps createComponentManager to a single run when
     * two threads race.
     */
    public final FragmentComponentManager componentManager() {
        if (this.cachedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.cachedComponentManager == null) {
                this.cachedComponentManager = createComponentManager();
                }
            }
        }
        return this.cachedComponentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override // GeneratedComponentManager
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Null only without a base context and with the context fix not disabled; otherwise the wrapper is
        // returned, even after detach.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass's default factory to Hilt's fragment factory and returns the
        // result as this fragment's default view model factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Injection needs this instance to be a NewRegisterVerifyAlertFragment and the component to
     * implement NewRegisterVerifyAlertInjector. Either mismatch makes a cast throw
     * ClassCastException.
     */
    protected void inject() {
        if (this.injected) {
            return;
        }
        // The flag is set before injecting, so a call from the other onAttach overload, or any
        // repeat, returns early instead of injecting twice.
        this.injected = true;
        ((NewRegisterVerifyAlertInjector) generatedComponent()).injectNewRegisterVerifyAlertFragment((NewRegisterVerifyAlertFragment) UnsafeCasts.unsafeCast(this));
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater into a wrapper context means views inflated through it get a
        // component-aware context rather than the plain one the superclass returned.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // componentContext is never cleared, so reattaching to a different activity fails this
        // state check. A first attach, while componentContext is still null, or a reattach to the
        // same activity passes.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
