/*
 * Connects the personal data edit fragment to Hilt. On attach it builds one Hilt context wrapper
 * from the base context and injects the fragment through the generated component, at most once.
 * getContext and the layout inflater return Hilt-wrapped contexts. A repeated attach must come
 * from the same activity, or a state check fails.
 */
package com.dravono.bnext.newregister.dataedit.personaldata;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import ralrifen.RegisterBaseEditFragment;

import newregister.personaldata.NewRegisterPersonalDataEditFragmentInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt wiring for the personal data edit fragment; inject() requires this fragment to be
 * a NewRegisterPersonalDataEditFragment.
 */
public abstract class PersonalDataEditBaseFragment extends RegisterBaseEditFragment {

    /**
     * Context wrapper for unwraping dependencies with Hilt
     */
    private ContextWrapper componentContext;

    /**
     * False until the wrapper is built, so an unattached fragment with no base context gets null
     * from getContext.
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
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Runs only with the first wrapper, so the flag reflects the context seen at that
            // moment.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            // When the fix is disabled, a detached fragment still receives the wrapper built at
            // its first attach.
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    /**
     * Injects the Hilt dependencies into this fragment if they haven't been injected yet.
     */
    @Override
    protected void inject() {
        if (injected) return;

        // Set first, so that a second onAttach call or a re-entrant call returns early.
        injected = true;
        // Requires this object to be a GeneratedComponentManager whose component implements the
        // personal data injector.
        NewRegisterPersonalDataEditFragmentInjector generated = (NewRegisterPersonalDataEditFragmentInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent();
        NewRegisterPersonalDataEditFragment injectedFragment = (NewRegisterPersonalDataEditFragment) UnsafeCasts.unsafeCast(this);
        generated.inject(injectedFragment);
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
        // Each call makes a new wrapper around the inflater rather than reusing componentContext.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // The check compares the activity behind the earlier wrapper with the new one. On the
        // first attach the wrapper is null and the check passes.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        initializeComponentContext();
        inject();
    }
}
