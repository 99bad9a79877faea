/*
 * Adds Hilt injection to a full-screen dialog base class. The first onAttach wraps the base
 * context, builds the FragmentComponentManager on demand, casts its component to
 * OverlayDialogComponent and passes the concrete ConfirmDialog to injectOverlay once. getContext
 * and onGetLayoutInflater return contexts wrapped with this dialog, and ViewModels come from the
 * factory that DefaultViewModelFactories builds around the superclass one. The injected flag and
 * the wrapper are shared across both attach paths.
 */
package overlaydialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.bnext.ui_toolkit.overlays.BnextFullScreenDialog;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltOverlayDialogFragment extends BnextFullScreenDialog
        implements GeneratedComponentManager {

    private ContextWrapper componentContext;
    private final Object componentLock = new Object();
    /**
     * Only componentManager assigns this, inside componentLock; volatile makes the outer unlocked
     * read see the finished object.
     */
    private volatile FragmentComponentManager componentManagerCache;
    /**
     * Plain boolean, flipped before the injection call, so a repeat attach never injects a second
     * time even if the first attempt threw.
     */
    private boolean injected = false;
    private boolean disableGetContextFix;

    /**
     * Runs at most once per instance; the first base context fixes the wrapper and
     * disableGetContextFix.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * If two threads find the cache empty, the inner check under componentLock lets only the first
     * one create the manager.
     */
    public final FragmentComponentManager componentManager() {
        if (componentManagerCache == null) {
            synchronized (componentLock) {
                if (componentManagerCache == null) {
                    componentManagerCache = createComponentManager();
                }
            }
        }
        return componentManagerCache;
    }

    /**
     * Protected so a subclass can supply another manager; componentManager calls it at most once
     * per instance.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        // inject casts this value to OverlayDialogComponent, so the component must implement that
        // interface.
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // After detach, the old wrapper is still returned if Hilt's getContext() fix was disabled
        // at first attach.
        if (super.getContext() == null && !disableGetContextFix) return null;
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the delegate of the factory returned here.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            // unsafeCast(this) must yield a ConfirmDialog, or this cast throws
            // ClassCastException.
            ConfirmDialog entryPoint =
                    (ConfirmDialog) UnsafeCasts.unsafeCast(this);
            ((OverlayDialogComponent) generatedComponent()).injectOverlay(entryPoint);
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
        LayoutInflater local = super.onGetLayoutInflater(savedInstanceState);
        return local.cloneInContext(FragmentComponentManager.createContextWrapper(local, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Captured before initializeComponentContext runs: null on the first attach passes the
        // check; otherwise the activity found from the wrapper must be the same instance passed
        // in, or checkState fails.
        ContextWrapper wrappedContext = this.componentContext;
        Preconditions.checkState(
                wrappedContext == null
                        || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();
        inject();
    }
}
