/*
 * Base fragment that adds Hilt member injection to a BaseFragment subclass. On attach, the
 * component context is built once and inject hands the fragment to the generated component, cast
 * to TransactionsDefaultInjector; a flag stops injection from repeating. componentManager creates
 * its FragmentComponentManager lazily with double-checked locking. getContext and the layout
 * inflater return Hilt context wrappers, and default view models come from Hilt's fragment
 * factory.
 */
package sydatix;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.bnext.architecture.views.fragments.base.BaseFragment;
import com.dravono.bnext.common.di.UiStateViewModel;
import com.dravono.bnext.ralmetec.transactions.TransactionsDefaultFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltTransactionsDefaultFragment<ViewModelType extends UiStateViewModel>
        extends BaseFragment<ViewModelType>
        implements GeneratedComponentManager {

    /**
     * Volatile, so the lock-free first read in componentManager sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManagerCache;
    /**
     * Private monitor used only while creating the component manager.
     */
    private final Object componentLock = new Object();
    /**
     * Built once from the base context; onAttach(Activity) compares its activity with that of a
     * later attach.
     */
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    /**
     * Stops the second onAttach overload, or any later call, from injecting again.
     */
    private boolean injected = false;

    private void initializeComponentContext() {
        // Only the first call builds the wrapper; later calls keep the existing one.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read from the same base context; getContext uses it to decide whether a missing base
            // context yields null.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        // The second null check inside the lock keeps two threads from both creating a manager.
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
     * Overridable creation hook, run only while componentManagerCache is still null.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        // Creates the manager on first use through componentManager.
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null rather than wrapping a null base context when the getContext() fix is not
        // disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        // Builds the wrapper lazily if getContext is called before onAttach has built it.
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Routes default view model creation through DefaultViewModelFactories.getFragmentFactory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        // Setting the flag before the injector call makes any repeat call a no-op.
        if (!injected) {
            // The generated component must implement TransactionsDefaultInjector or this cast
            // fails; unsafeCast presents this base class as TransactionsDefaultFragment.
            injected = true;
            ((TransactionsDefaultInjector) generatedComponent()).
                    injectTransactionsDefault(UnsafeCasts.<TransactionsDefaultFragment>unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        // The superclass attach runs first, so the host context exists when
        // initializeComponentContext wraps it.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    /**
     * Returns an inflater bound to the component context.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper around the superclass inflater is made per call, and the inflater is
        // cloned into it.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Captured before initializeComponentContext runs, so null means a first attach and the
        // check passes.
        ContextWrapper componentContext = this.componentContext;
        // Fails with IllegalStateException if a stored wrapper belongs to a different activity
        // than the one now attaching.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        initializeComponentContext();
        inject();
    }
}
