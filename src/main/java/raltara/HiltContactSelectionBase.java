/*
 * Base InjectableFragment that wraps the host context once on attach and injects the instance once
 * as a SplitPaymentsContactSelectionFragment through ContactSelectionInjector. The component comes
 * from this instance cast to GeneratedComponentManager. getContext returns the wrapper, and
 * inflation uses a context wrapped around this fragment.
 */
package raltara;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import basefragments.InjectableFragment;
import com.dravono.bnext.architecture.views.fragments.contexts.dashboard.payments.split.SplitPaymentsContactSelectionFragment;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Keeps no component manager. The component is read from this instance on each inject.
 */
public abstract class HiltContactSelectionBase extends InjectableFragment {
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private boolean injected = false;

    /**
     * Set once. disableGetContextFix stays false until this has run.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Null before attach. After detach, the wrapper is still returned if the getContext() fix
        // is disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    // Injects this instance only once, on first attach.
    @Override
    protected void inject() {
        if (!injected) {
            // The runtime object must implement GeneratedComponentManager and be a
            // SplitPaymentsContactSelectionFragment, or the checked casts throw
            // ClassCastException. The flag is already true by then, so no retry follows.
            injected = true;
            ((ContactSelectionInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectContactSelection((SplitPaymentsContactSelectionFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // super.onAttach runs first so super.getContext() is non-null when the wrapper is built,
        // then inject runs.
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with the clone see a context wrapped around this fragment rather than the
        // bare host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrappedContext = componentContext;

        // If a wrapper already exists, its activity must be this same object; attaching to another
        // activity fails here.
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        initializeComponentContext();

        inject();
    }
}
