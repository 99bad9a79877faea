/*
 * Supplies Hilt member injection to the general info sheet. A lazily created
 * FragmentComponentManager yields the generated component, and either onAttach overload wraps the
 * host context and then injects through ZalneLorGeneralInfoInjector at most once. getContext and
 * onGetLayoutInflater hand out context wrappers built by FragmentComponentManager, and the default
 * view model factory is routed through DefaultViewModelFactories. Both onAttach overloads call
 * initializeComponentContext before inject, so the wrapper exists by the time injection runs.
 */
package com.dravono.bnext.zalnelor.infofragments.generalinfo;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.bnext.zalnelor.infofragments.ZalneLorInfoSheet;

import app.zalnelor.info.ZalneLorGeneralInfoInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Gives the general info sheet its Hilt component, wraps its context, inflater and view model
 * factory, and injects it once.
 */
public abstract class BaseGeneralInfoFragment extends ZalneLorInfoSheet implements GeneratedComponentManager {
    /**
     * Volatile so that a manager published by one thread is seen fully built by the others in the
     * double-checked lock of componentManager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();

    private boolean injected = false;
    private ContextWrapper contextWrapper;
    private boolean disableGetContextFix;

    private void initializeComponentContext() {
        // Built on the first attach only. Later calls reuse this wrapper and its disableGetContextFix
        // value.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Creates the manager at most once, even with concurrent callers. componentLock guards the
     * creation, and the second null check stops a second manager when two threads pass the first
     * check together.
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

    /**
     * Called once, under componentLock; a subclass may override it to supply another manager.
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
        // Null before any attach. Once disableGetContextFix is true, the wrapper is returned even after
        // detach.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    /**
     * Hilt's fragment factory is layered over the superclass's default factory.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            // Setting the flag first makes repeated or overloaded onAttach calls inject only once.
            // This fragment must be a ZalneLorGeneralInfoFragment.
            injected = true;
            ((ZalneLorGeneralInfoInjector) generatedComponent()).inject((ZalneLorGeneralInfoFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    /**
     * Clones the inflater into a FragmentComponentManager wrapper of itself, so views inflated for
     * this fragment get the wrapped context rather than the bare host context.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * A second attach must target the activity the earlier wrapper was built on. A null wrapper
     * means this is the first attach, so the check passes; on a mismatch, checkState throws with
     * the message below.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = contextWrapper;
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();
        inject();
    }
}
