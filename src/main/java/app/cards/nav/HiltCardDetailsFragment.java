/*
 * Adds Hilt field injection to a bottom sheet dialog fragment. Attaching runs the base attach,
 * then wraps the base context once, then has the generated component, cast to CardDetailsInjector,
 * inject this instance a single time. getContext, the inflater and the default view model factory
 * are redirected through Hilt, backed by a lazily built component manager.
 */
package app.cards.nav;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.bnext.architecture.views.fragments.contexts.dashboard.cards.carddetails.CardsMoreOptionsDialogFragment;
import com.dravono.bnext.ui_toolkit.overlays.BnextBottomSheetDialog;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * A bottom sheet base that wires Hilt injection into attach. unsafeCast(this) must yield a
 * CardsMoreOptionsDialogFragment, or the cast in inject() throws ClassCastException.
 */
public abstract class HiltCardDetailsFragment extends BnextBottomSheetDialog implements GeneratedComponentManager {
    /**
     * Built on the first attach from the base context; later attaches reuse it.
     */
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    /**
     * Volatile, so a manager published inside the lock is visible to threads that skip the lock.
     */
    private volatile FragmentComponentManager componentManagerCache;
    private final Object componentLock = new Object();
    /**
     * Stays true for the life of the instance; no code clears it.
     */
    private boolean injected = false;

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Double-checked creation yields at most one manager per instance, even with concurrent
     * callers.
     */
    public final FragmentComponentManager componentManager() {
        if (this.componentManagerCache == null) {
            synchronized (this.componentLock) {
                if (this.componentManagerCache == null) {
                    this.componentManagerCache = createComponentManager();
                }
            }
        }
        return this.componentManagerCache;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // While the base context is null, this returns null unless the flag read at the first
        // attach disabled that behaviour.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the base default factory, so view models resolve through this
        // fragment's component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        // One attach can reach this through both onAttach overloads; the flag keeps injection to a
        // single run.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((CardDetailsInjector) generatedComponent()).injectCardDetails((CardsMoreOptionsDialogFragment) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Placed after super.onAttach so the wrapper is built from the now-attached base context.
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the returned inflater get a context wrapper bound to this
        // fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Throws IllegalStateException if a wrapper already exists for another activity, for
        // example when an instance re-attaches after its first activity was recreated.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
