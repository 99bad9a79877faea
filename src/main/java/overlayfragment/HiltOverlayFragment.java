/*
 * Gives an overlay base class Hilt injection. On the first attach it wraps the base context,
 * creates a FragmentComponentManager lazily, and hands this fragment to the component's
 * injectFragment after casting the component to FragmentComponentInjector. The context from
 * getContext and the inflater from onGetLayoutInflater are both wrapped around this fragment, and
 * the default ViewModel factory goes through DefaultViewModelFactories. An injected flag keeps the
 * two onAttach overloads from injecting twice.
 */
package overlayfragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.bnext.ui_toolkit.overlays.TitleBodyOverlay;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltOverlayFragment extends TitleBodyOverlay
        implements GeneratedComponentManager {

    private ContextWrapper componentContext;
    private final Object componentLock = new Object();
    /**
     * Volatile, so threads skipping the lock in componentManager still see the manager fully
     * constructed.
     */
    private volatile FragmentComponentManager componentManagerCache;
    /**
     * Becomes true before the component is asked to inject, so re-entry or a retry after a thrown
     * exception is skipped.
     */
    private boolean injected = false;
    private boolean disableGetContextFix;

    /**
     * Runs at most once per instance, so the wrapper and disableGetContextFix are fixed by the first
     * base context seen.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * If the cache is empty, it is checked again under componentLock so that only one manager is
     * ever stored per instance.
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

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // After detach, the old wrapper is still returned if Hilt's getContext() fix was disabled
        // at first attach.
        if (super.getContext() == null && !disableGetContextFix) return null;
        // A base context may be present before onAttach has built the wrapper, so it is built here
        // lazily from that context.
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            // The cast targets this class's own type, so every instance passes it.
            HiltOverlayFragment entryPoint =
                    (HiltOverlayFragment) UnsafeCasts.unsafeCast(this);
            ((FragmentComponentInjector) generatedComponent()).injectFragment(entryPoint);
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
        // The returned inflater keeps the superclass inflater's settings but uses a context
        // wrapping both that inflater and this fragment.
        return local.cloneInContext(FragmentComponentManager.createContextWrapper(local, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Null on a first attach, so the check passes; if the fragment was attached before, the
        // activity behind the old wrapper must equal the one now passed, or checkState fails.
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
