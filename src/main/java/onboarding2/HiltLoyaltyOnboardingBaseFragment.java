/*
 * Base for a BaseFragment subclass that injects a LoyaltyOnboardingFragment through Hilt.
 * Attaching builds a wrapper context bound to the fragment, then asks the lazily created component
 * to inject this instance once. getContext returns that wrapper, and onGetLayoutInflater clones
 * the inflater into a similar wrapper, so later lookups go through component-aware contexts. The
 * two onAttach overloads run the same steps, and the injected flag plus the null check on
 * componentContext make the second run harmless.
 */
package onboarding2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.bnext.architecture.views.fragments.base.BaseFragment;
import com.dravono.bnext.common.di.UiStateViewModel;
import com.dravono.bnext.loyalty.onboarding.LoyaltyOnboardingFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltLoyaltyOnboardingBaseFragment<ViewModelType extends UiStateViewModel> extends BaseFragment<ViewModelType> implements GeneratedComponentManager {
    private ContextWrapper componentContext;
    /**
     * volatile, so a manager published under componentLock is visible to threads that read it
     * without taking the lock.
     */
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager cachedComponentManager;
    private boolean disableGetContextFix;
    private final Object componentLock = new Object();
    private boolean injected = false;

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Records whether Hilt's getContext() fix is disabled; getContext relies on this
            // once the base context is gone.
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The first null check avoids locking once a manager exists. The second, inside componentLock,
     * stops two racing threads from each creating one.
     */
    public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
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
    protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    @Override // GeneratedComponentManager
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Returns null only when there is no base context and the getContext() fix is not disabled;
        // otherwise callers always get the component-aware wrapper, even after detach.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass's default factory is handed to Hilt's fragment factory, and its result
        // becomes this fragment's default view model factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Runs only when this instance is a LoyaltyOnboardingFragment and the component implements
     * LoyaltyOnboardingFragmentInjector. A mismatch in either makes a cast throw
     * ClassCastException.
     */
    protected void inject() {
        if (this.injected) {
            return;
        }
        // The flag is set before injecting, so a repeat call, for instance from the second
        // onAttach overload, returns early and never injects twice.
        this.injected = true;
        ((LoyaltyOnboardingFragmentInjector) generatedComponent()).injectLoyaltyOnboardingFragment((LoyaltyOnboardingFragment) UnsafeCasts.unsafeCast(this));
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both steps do nothing if an earlier onAttach already created the wrapper and injected.
        initializeComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The clone uses a component-aware wrapper around the superclass inflater, so views
        // inflated through it get that wrapper as their context.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // componentContext is never reset, so a reattach that arrives with a different activity
        // fails this state check. The first attach, with componentContext still null, and a
        // reattach to the same activity pass.
        Preconditions.checkState(this.componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
