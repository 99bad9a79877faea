/*
 * Adds Hilt injection to a BaseFragment subclass. On attach, through either overload, it caches
 * one context wrapper and then calls inject. inject reads the fragment component from a lazily
 * created FragmentComponentManager and passes this fragment to PeldaToInjector.inject. The cached
 * wrapper backs getContext, the inflater gets its own fragment-bound context, and view models come
 * from Hilt's factory.
 */
package app.peldato.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.bnext.architecture.views.fragments.base.BaseFragment;
import com.dravono.bnext.common.di.UiStateViewModel;
import com.dravono.bnext.newregister.peldato.NewRegisterPeldaToFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltPeldaToFragment<ViewModelType extends UiStateViewModel> extends BaseFragment<ViewModelType> implements GeneratedComponentManager {
    /**
     * Written once under componentLock; volatile so the unlocked read in componentManager sees the
     * finished manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();

    /**
     * Never cleared, so one fragment instance is injected at most once over its lifetime.
     */
    private boolean injected = false;
    private ContextWrapper contextWrapper;
    private boolean disableGetContextFix;

    private void initializeComponentContext() {
        // Only the first attach builds the wrapper. Later ones reuse it and its disableGetContextFix
        // value.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Double-checked locking: after the first creation no lock is taken, and the inner null test
     * keeps a waiting thread from creating a second manager.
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
        // Returned as Object; inject casts it to PeldaToInjector and throws ClassCastException if
        // the component lacks that interface.
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Null before any attach. Once disableGetContextFix is true, the wrapper outlives detach.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the base class's factory, which it receives as its
        // delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            // The flag is set first so both onAttach overloads and any reattach inject only once.
            // This fragment must be a NewRegisterPeldaToFragment.
            injected = true;
            ((PeldaToInjector) generatedComponent()).inject((NewRegisterPeldaToFragment) UnsafeCasts.unsafeCast(this));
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
        // Unlike contextWrapper, this wrapper is built from the inflater's context and rebuilt on
        // each call, so inflated views get a context tied to this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = contextWrapper;
        // Example: a fragment first attached to activity A passes when reattached to A, but
        // attaching it to activity B throws IllegalStateException. Before the first wrapper
        // exists, the test always passes.
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();
        inject();
    }
}
