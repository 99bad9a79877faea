/*
 * Adds Hilt injection to a BaseFragment subclass. On attach, the host context is wrapped once by
 * FragmentComponentManager, and the fragment is injected once through the component, cast to
 * SCABlackListInjector. One manager per instance, created on first use, backs generatedComponent,
 * inject and the view-model factory. getContext and onGetLayoutInflater supply contexts wrapped
 * for this fragment.
 */
package app.hilt.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.bnext.architecture.views.fragments.base.BaseFragment;
import com.dravono.bnext.architecture.views.fragments.contexts.sca.SCABlackListFragment;
import com.dravono.bnext.common.di.UiStateViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class SCABlackListHiltFragment<ViewModelType extends UiStateViewModel> extends BaseFragment<ViewModelType>
        implements GeneratedComponentManager {
    /**
     * Volatile so that the unlocked first read in componentManager sees a completed manager.
     */
    private volatile FragmentComponentManager componentManagerCache;
    private final Object componentLock = new Object();
    private ContextWrapper contextWrapper;
    private boolean disableGetContextFix;
    /**
     * Both onAttach overloads reach inject, and this flag keeps it to a single injection.
     */
    private boolean injected = false;

    /**
     * Guarded by the null check, so the wrapper and disableGetContextFix are computed once and kept
     * after detach.
     */
    private void initializeComponentContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Under componentLock the null check is repeated, so racing callers still share one manager.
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
        // The base context is null before attach, and null is returned then unless the context fix
        // is disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    /**
     * Hilt's fragment factory wraps the default factory from super.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    /**
     * The flag is raised before injecting, so a failed injection is not attempted again.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            // The component must implement SCABlackListInjector, or this cast throws
            // ClassCastException.
            SCABlackListInjector injector = (SCABlackListInjector) generatedComponent();
            injector.inject(UnsafeCasts.<SCABlackListFragment>unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        // super.onAttach has to run first, since initializeComponentContext reads
        // super.getContext().
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is made on every call; contextWrapper is not reused here.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // This passes on the first attach, when contextWrapper is null. A later attach to an
        // activity other than the one behind the kept wrapper fails, because that wrapper is never
        // rebuilt.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained."
        );

        initializeComponentContext();
        inject();
    }
}
