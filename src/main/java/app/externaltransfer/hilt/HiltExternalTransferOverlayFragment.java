/*
 * Adds Hilt injection to a TitleBodyOverlay subclass. Either onAttach overload caches a context
 * wrapper for the first host context and then runs inject. inject takes the fragment component
 * from a lazily built FragmentComponentManager, casts it to ExternalTransferConfirmComponent and
 * injects this object as an ExternalTransferOverlay. getContext and the layout inflater hand out
 * fragment-bound contexts.
 */
package app.externaltransfer.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.bnext.ui_toolkit.overlays.TitleBodyOverlay;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltExternalTransferOverlayFragment extends TitleBodyOverlay implements GeneratedComponentManager {
    /**
     * Null until componentManager first runs; volatile so the unlocked read there sees a complete
     * object.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();

    /**
     * One-shot flag; a detach and reattach does not clear it.
     */
    private boolean injected = false;
    private ContextWrapper contextWrapper;
    private boolean disableGetContextFix;

    private void initializeComponentContext() {
        // Created on the first attach. Later attaches keep this wrapper and disableGetContextFix.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Only the first caller to get the lock creates the manager; the repeated null test inside the
     * lock covers a thread that waited while another created it.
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
     * Subclasses may return another manager; it is called at most once, under componentLock.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        // The cast in inject requires this object to implement ExternalTransferConfirmComponent,
        // otherwise ClassCastException.
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Null before any attach. If the getContext() fix is disabled, the wrapper survives detach.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models requested with this fragment as owner use Hilt's factory, which receives the
        // base class's factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            // Set before injecting so both onAttach overloads inject only once. This
            // object must be an ExternalTransferOverlay.
            injected = true;
            ((ExternalTransferConfirmComponent) generatedComponent()).inject((ExternalTransferOverlay) UnsafeCasts.unsafeCast(this));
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
        // A new wrapper around the inflater's context and this fragment is built on each call; it
        // is separate from contextWrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = contextWrapper;
        // Example: a fragment first attached to activity A passes when reattached to A, but
        // attaching it to activity B throws IllegalStateException. While no wrapper exists yet,
        // the test passes.
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();
        inject();
    }
}
