/*
 * Base fragment that adds Hilt member injection to a BaseFragment subclass. Both onAttach
 * overloads first build the component context once. They then call inject, which acts only on its
 * first call and passes the fragment to the generated component, cast to
 * DashboardTransactionsPlaceholder2Injector. The component manager is created lazily under
 * double-checked locking. getContext and the layout inflater hand out Hilt context wrappers, and
 * the default view-model factory is routed through Hilt.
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
import com.dravono.bnext.ralmetec.transactions.DashboardTransactionsPlaceholder2Fragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltDashboardTransactionsPlaceholder2Fragment<ViewModelType extends UiStateViewModel>
        extends BaseFragment<ViewModelType>
        implements GeneratedComponentManager {

    /**
     * Volatile, so a manager published inside the synchronized block is seen fully by threads that
     * read it without the lock.
     */
    private volatile FragmentComponentManager componentManagerCache;
    /**
     * Private lock that guards only the first creation of componentManagerCache.
     */
    private final Object componentLock = new Object();
    /**
     * Set by initializeComponentContext only while null, so the first wrapper is kept across later
     * attaches and getContext calls.
     */
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    /**
     * Keeps member injection to one run, even though both onAttach overloads call inject.
     */
    private boolean injected = false;

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Records whether Hilt's getContext() fix is disabled; getContext() relies on this
            // after detach.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        // The unsynchronized read skips the lock once the cache is set; the second read inside the
        // lock stops two racing threads from each creating a manager.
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
     * Overridable factory hook, called by componentManager only while the cache is empty.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        // Delegates to the cached manager, so calling this first also creates that manager.
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With no base context and the getContext() fix not disabled, this returns null instead of
        // creating a wrapper around null.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        // Reached when a base context exists or the fix is disabled; the wrapper is built here if
        // onAttach has not built it yet.
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models obtained through the default factory go through DefaultViewModelFactories.getFragmentFactory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        // The flag is set before injecting, so a second call, such as from the other onAttach
        // overload, does nothing.
        if (!injected) {
            // The generated component must implement DashboardTransactionsPlaceholder2Injector or
            // this cast throws ClassCastException; unsafeCast passes this abstract base as the
            // concrete fragment type.
            injected = true;
            ((DashboardTransactionsPlaceholder2Injector) generatedComponent()).
                    injectDashboardTransactionsPlaceholder2(UnsafeCasts.<DashboardTransactionsPlaceholder2Fragment>unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        // The superclass attach runs first, so super.getContext() already returns the host context
        // that initializeComponentContext wraps.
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
        // Each call wraps the superclass inflater in a new context wrapper and clones the inflater
        // into it, leaving the superclass inflater unchanged.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Read before initializeComponentContext, so the check sees only a wrapper from an earlier
        // attach; on a first attach it is null and passes.
        ContextWrapper componentContext = this.componentContext;
        // Throws IllegalStateException when the fragment is reattached to a different activity
        // than the one its stored wrapper was built for.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        initializeComponentContext();
        inject();
    }
}
