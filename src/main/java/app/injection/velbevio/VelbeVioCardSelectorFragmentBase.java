/*
 * Hilt base class that injects VelbeVioCardSelectorFragment. Either onAttach overload builds a
 * component-aware ContextWrapper around the attached context and then calls inject. inject obtains
 * the generated component from a lazily made FragmentComponentManager, casts it to
 * VelbeVioCardSelectorInjector and passes this fragment to it. getContext hands back that same
 * wrapper, while the inflater and view model factory go through Hilt so inflated views and view
 * models can reach the component.
 */
package app.injection.velbevio;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.bnext.architecture.views.fragments.base.BaseFragment;
import com.dravono.bnext.architecture.views.fragments.contexts.dashboard.cards.velbevio.VelbeVioCardSelectorFragment;
import com.dravono.bnext.common.di.UiStateViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class VelbeVioCardSelectorFragmentBase<ViewModelType extends UiStateViewModel> extends BaseFragment<ViewModelType> implements GeneratedComponentManager {
    /**
     * Created from the first non-null base context and never cleared here, so later attaches reuse
     * the first wrapper.
     */
    private ContextWrapper componentContext;
    private final Object componentLock = new Object();
    private boolean disableGetContextFix;
    /**
     * Volatile so the check outside the lock in componentManager sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManagerCache;
    /**
     * Limits inject to one run, as both onAttach overloads and repeated attaches call it.
     */
    private boolean injected = false;

    /**
     * Runs only while no wrapper exists; disableGetContextFix is recorded with it so getContext can
     * answer once the base context is gone.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Double-checked creation: when two threads both see null, only the first to take the lock
     * creates the manager, and the other finds it at the inner check.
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

    /**
     * Invoked at most once per instance, by componentManager; a subclass can override it to return
     * another manager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override // GeneratedComponentManager
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Before the first attach there is nothing to wrap, so null is returned; if Hilt's
        // getContext() fix is disabled, the cached wrapper is returned even without a base context.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the fragment's default factory, which it receives as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!this.injected) {
            // The flag is set ahead of the injector call, so any nested or later call returns at
            // once; the cast throws ClassCastException if this is not a
            // VelbeVioCardSelectorFragment.
            this.injected = true;
            ((VelbeVioCardSelectorInjector) generatedComponent()).inject((VelbeVioCardSelectorFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        // super must run first so super.getContext() is non-null when the wrapper is built from
        // it.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A fresh component-aware wrapper is made on each call, so views inflated through the
        // clone can reach this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The check passes when no wrapper exists yet, as on the first attach; afterwards the
        // wrapper's activity must be the attaching one, so attaching to activity A and then to B
        // fails with the message below.
        ContextWrapper contextWrapper = this.componentContext;
        boolean sameActivity = true;
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Whichever overload runs first does the work; the other sees the wrapper and the injected
        // flag already in place.
        initializeComponentContext();
        inject();
    }
}
