/*
 * Links a delete-account settings fragment to its dependency component. super.onAttach runs first,
 * then the context is wrapped once in a component-aware ContextWrapper, and the fragment is
 * injected once through the component cast to CryptoBalanceFragmentInjector. getContext, the
 * cloned layout inflater and the default ViewModel factory all route through that wrapper or that
 * component. The component manager is created lazily under a lock.
 */
package app.di.deleteaccount;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.bnext.architecture.views.fragments.base.BaseFragment;
import com.dravono.bnext.architecture.views.fragments.contexts.dashboard.more.settings.deleteaccount.SettingsDeleteAccountCryptoBalanceFragment;
import com.dravono.bnext.common.di.UiStateViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltCryptoBalanceFragment<ViewModelType extends UiStateViewModel> extends BaseFragment<ViewModelType> implements GeneratedComponentManager {
    /**
     * Built on the first attach and not replaced; onAttach(Activity) checks new attaches against
     * its activity.
     */
    private ContextWrapper contextWrapper;
    private boolean disableGetContextFix;
    /**
     * Volatile, so the double-checked lazy creation safely publishes one manager to other threads.
     */
    private volatile FragmentComponentManager componentManagerField;
    private final Object componentLock = new Object();
    /**
     * Both onAttach overloads call inject during one attach; this flag keeps injection to one
     * call.
     */
    private boolean injected = false;

    private void initializeComponentContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once with the wrapper; getContext uses it to choose between null and the
            // wrapper before attach.
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        if (componentManagerField == null) {
            synchronized (componentLock) {
                if (componentManagerField == null) {
                    // Rechecked inside the lock so racing threads create only one manager.
                    componentManagerField = createComponentManager();
                }
            }
        }
        return componentManagerField;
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
        // Null before the first attach, as with Fragment.getContext(). Once disableGetContextFix
        // is true, the wrapper is returned even when super has no context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            // Set first, so a failed injection is not retried. The explicit cast throws unless the
            // subclass is a SettingsDeleteAccountCryptoBalanceFragment.
            injected = true;
            ((CryptoBalanceFragmentInjector) generatedComponent()).injectCryptoBalance((SettingsDeleteAccountCryptoBalanceFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Must come after super.onAttach, because the wrapper is built from super.getContext().
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive a wrapper around the inflater's context through which they can
        // reach this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails if a wrapper was made for another activity, such as a retained fragment reattached
        // to a new Activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
