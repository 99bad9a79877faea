/*
 * Base for a BaseFragment subclass that injects itself through Hilt, passing its view model type
 * straight to BaseFragment. onAttach first builds a wrapper context bound to this fragment, then
 * injects once through a component that componentManager creates on first use and then reuses. The
 * wrapper is what getContext returns, and onGetLayoutInflater clones the inflater into a similar
 * wrapper. Injection is guarded by a flag, and the wrapper is built only once, so running both
 * onAttach overloads for one attach does the work a single time.
 */
package cybelor;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.bnext.architecture.views.fragments.base.BaseFragment;
import com.dravono.bnext.common.di.UiStateViewModel;
import com.dravono.bnext.newregister.cybelor.ready.NewRegisterCybeLorReadyFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltNewRegisterCybeLorReadyFragmentBase<ViewModelType extends UiStateViewModel> extends BaseFragment<ViewModelType> implements GeneratedComponentManager {
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager cachedComponentManager;
    private boolean disableGetContextFix;
    private final Object componentLock = new Object();
    private boolean injected = false;

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Stores whether Hilt's getContext() fix is disabled; getContext checks it once
            // the base context is null.
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The volatile field lets the fast path skip the lock after the first creation. Re-checking
     * inside componentLock keeps two racing threads from each creating a manager.
     */
    public final FragmentComponentManager componentManager() {
        if (this.cachedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.cachedComponentManager == null) {
                this.cachedComponentManager = createComponentManager();
                }
            }
        }
        return this.cachedComponentManager;
    }

    /**
     * Overridable hook, reached only from componentManager under the lock while no manager is
     * cached.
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
        // Null only when the base context is gone and the getContext() fix is not disabled; otherwise
        // the wrapper is handed out even after detach.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass's default factory to Hilt's fragment factory, whose result becomes
        // this fragment's default view model factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Works only when this instance is a NewRegisterCybeLorReadyFragment and the component
     * implements NewRegisterCybeLorReadyInjector. Otherwise a cast throws ClassCastException.
     */
    protected void inject() {
        if (this.injected) {
            return;
        }
        // Marking injected before the call means a repeat call from the second onAttach overload
        // returns at once.
        this.injected = true;
        ((NewRegisterCybeLorReadyInjector) generatedComponent()).injectNewRegisterCybeLorReadyFragment((NewRegisterCybeLorReadyFragment) UnsafeCasts.unsafeCast(this));
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both calls return immediately when an earlier onAttach already created the wrapper and
        // injected.
        initializeComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The clone is bound to a component-aware wrapper, so views inflated from it receive that
        // wrapper instead of the superclass inflater's context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Since componentContext is never reset, the check fails when a reattach brings a
        // different activity. A first attach, with componentContext null, or a reattach to the
        // same activity passes.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
