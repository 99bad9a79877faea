/*
 * Connects the document data edit fragment to Hilt. Attaching wraps the base context once in a
 * Hilt context wrapper and then injects through the generated component, at most once. getContext
 * returns that wrapper, and the layout inflater is cloned into its own wrapper. Re-attaching to a
 * different activity fails a state check.
 */
package com.dravono.bnext.newregister.dataedit.documentdata;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import ralrifen.RegisterBaseEditFragment;

import newregister.documentdata.NewRegisterDocumentDataEditFragmentInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt wiring for the document data edit fragment; inject() requires this fragment to be
 * a NewRegisterDocumentDataEditFragment.
 */
public abstract class DocumentDataEditBaseFragment extends RegisterBaseEditFragment {

    /**
     * Context wrapper for unwraping dependencies with Hilt
     */
    private ContextWrapper componentContext;

    /**
     * Stays false until initializeComponentContext runs, so before the first attach a null base
     * context makes getContext return null.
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
            // Later calls keep both the first wrapper and this flag, because the whole block only
            // runs while componentContext is null.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // If the fix is disabled and the base context is gone after detach, the method falls
        // through and returns the existing wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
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

        // Marked before the component call, so the two onAttach overloads together inject only
        // once.
        injected = true;
        // Requires this object to be a GeneratedComponentManager whose component implements the
        // document data injector.
        NewRegisterDocumentDataEditFragmentInjector generated = (NewRegisterDocumentDataEditFragmentInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent();
        NewRegisterDocumentDataEditFragment injectedFragment = (NewRegisterDocumentDataEditFragment) UnsafeCasts.unsafeCast(this);
        generated.inject(injectedFragment);
    }

    @Override
    public void onAttach(Context context) {
        // The base attach comes first so that super.getContext() is available for the wrapper.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // A null wrapper means this is the first attach and passes. Otherwise the wrapper's
        // activity must be the one now attaching.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        initializeComponentContext();
        inject();
    }
}
