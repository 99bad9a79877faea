/*
 * Base fragment that connects Hilt injection to DashboardMoreV2Fragment. On either onAttach
 * overload it builds a context wrapper once, then asks the lazily created component manager for
 * the generated component, casts it to DashboardMoreV2FragmentInjector and injects this instance.
 * The wrapper, the getContext() fix flag and the injected flag are set on the first attach and
 * then kept. getContext() and the layout inflater hand out wrapped contexts, and the default view
 * model factory comes from Hilt's fragment factory.
 */
package app.helpsupport;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.bnext.architecture.views.fragments.base.BaseFragment;
import com.dravono.bnext.architecture.views.fragments.contexts.dashboard.more.DashboardMoreV2Fragment;
import com.dravono.bnext.common.di.UiStateViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class DashboardMoreV2HiltFragment<ViewModelType extends UiStateViewModel> extends BaseFragment<ViewModelType> implements GeneratedComponentManager {
    /**
     * Null until first initialized; onAttach(Activity) checks any later activity against the one
     * this wrapper belongs to.
     */
    private ContextWrapper contextWrapper;
    /**
     * Defaults to false, so a detached getContext() returns null before any wrapper exists.
     */
    private boolean disableGetContextFix;
    /**
     * Volatile so a thread that reads it as non-null outside the lock also sees a fully built
     * manager.
     */
    private volatile FragmentComponentManager componentManagerInstance;
    private final Object componentLock = new Object();
    /**
     * Set before the injector runs, so a failing injection is not retried on a later attach.
     */
    private boolean injected = false;

    /**
     * Runs only once, so the first wrapper and getContext() fix flag are kept even after detach.
     */
    private void initializeComponentContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /** Lazily creates the component manager, guarded by double-checked locking. */
    public final FragmentComponentManager componentManager() {
        if (componentManagerInstance == null) {
            synchronized (componentLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }

        return componentManagerInstance;
    }

    protected FragmentComponentManager createComponentManager() {
        // componentManager() calls this only while no manager is stored, so an override runs once
        // per instance unless it returns null.
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null only if detached and the getContext() fix is not disabled; otherwise it
        // returns the retained wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass's default factory to Hilt's fragment factory, and the result
        // becomes this fragment's default.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    /** Injects this fragment's dependencies once. */
    protected void inject() {
        if (!injected) {
            injected = true;
            // generatedComponent() creates the manager on first use; this cast fails unless the
            // component implements DashboardMoreV2FragmentInjector.
            DashboardMoreV2FragmentInjector injector = (DashboardMoreV2FragmentInjector) generatedComponent();
            // Only an instance of DashboardMoreV2Fragment passes this cast, so other subclasses
            // fail at injection.
            DashboardMoreV2Fragment dashboardMoreV2HiltFragment = (DashboardMoreV2Fragment) UnsafeCasts.unsafeCast(this);
            injector.injectDashboardMoreV2Fragment(dashboardMoreV2HiltFragment);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs after super.onAttach, so the wrapper wraps the newly attached context. inject() is
        // a no-op if the other overload already injected.
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the host inflater with a wrapper tied to this fragment, so views inflated through
        // it get that wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // If a wrapper already exists, the new activity must be the one it wraps. Otherwise the
        // state check fails, which rejects attaching the same instance to a different activity.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        initializeComponentContext();
        inject();
    }

}
