/*
 * Wires a BaseFragment subclass into Hilt. On attach, the base attach runs first, the base context
 * is wrapped once, and the generated component, cast to CardV3DetailInjector, injects this
 * instance one time only. getContext and onGetLayoutInflater return wrappers bound to this
 * fragment, and the default view model factory is wrapped by Hilt's. generatedComponent reads from
 * a component manager that is built on first use and cached.
 */
package app.cards.nav;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.bnext.architecture.views.fragments.base.BaseFragment;
import com.dravono.bnext.architecture.views.fragments.contexts.dashboard.cards.carddetails.DashboardCardV3DetailFragment;
import com.dravono.bnext.common.di.UiStateViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hooks Hilt injection into the attach lifecycle. This instance must be a
 * DashboardCardV3DetailFragment, or inject() throws ClassCastException.
 */
public abstract class HiltCardV3DetailFragment<ViewModelType extends UiStateViewModel> extends BaseFragment<ViewModelType> implements GeneratedComponentManager {
    /**
     * Null until the first attach; after that it holds the wrapper that getContext returns.
     */
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    /**
     * Volatile, so threads that skip the lock in componentManager still see a fully published
     * manager.
     */
    private volatile FragmentComponentManager componentManagerCache;
    private final Object componentLock = new Object();
    /**
     * Set before the injector call and never cleared, so later attaches skip injection.
     */
    private boolean injected = false;

    private void initializeComponentContext() {
        // Guarded so the wrapper and the flag are captured once, from the first base context seen.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Locks only while the cache is null; after creation, every call returns the cached manager
     * without locking.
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
        // When detached, this returns null unless the flag captured at the first attach switched
        // this check off.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base factory is passed in so Hilt's factory can wrap it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        // Both attach overloads call this, so an early return keeps injection to one run per
        // instance.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((CardV3DetailInjector) generatedComponent()).injectCardV3Detail((DashboardCardV3DetailFragment) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public void onAttach(Context context) {
        // super.onAttach must come first, or super.getContext() would still be null when the
        // wrapper is built.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned, not changed in place, so only this fragment's inflation uses the
        // Hilt wrapper.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Example: the wrapper was built under activity A and the instance is now attached to
        // activity B, so findActivity returns A, the check fails, and IllegalStateException is
        // thrown.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
