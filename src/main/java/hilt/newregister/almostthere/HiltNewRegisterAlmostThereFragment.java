/*
 * Gives a fragment its Hilt dependencies: the first attach wraps the host context once and then
 * asks the generated component, cast to NewRegisterAlmostThereInjector, to inject the
 * NewRegisterAlmostThereFragment subclass. The component manager is created lazily and reused by
 * generatedComponent and inject. getContext, layout inflation and the default view model factory
 * all route through Hilt wrappers, and the instance must stay tied to one activity.
 */
package hilt.newregister.almostthere;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.bnext.architecture.views.fragments.base.BaseFragment;
import com.dravono.bnext.common.di.UiStateViewModel;
import com.dravono.bnext.newregister.almostthere.NewRegisterAlmostThereFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/** Hilt base class of NewRegisterAlmostThereFragment, extending BaseFragment. */
public abstract class HiltNewRegisterAlmostThereFragment<ViewModelType extends UiStateViewModel> extends BaseFragment<ViewModelType> implements GeneratedComponentManager {

    /**
     * Assigned only inside the synchronized block; volatile makes a non-null read safe without
     * taking the lock.
     */
    private volatile FragmentComponentManager componentManagerCache;

    private final Object componentManagerLock = new Object();

    private ContextWrapper componentContext;

    private boolean injected = false;

    /**
     * Taken from the first host context seen and never reset, so it decides once whether
     * getContext may keep returning the cached wrapper.
     */
    private boolean disableGetContextFix;

    /**
     * Only the first call with componentContext null does anything, so repeated attaches keep the
     * first wrapper and flag.
     */
    private void initializeComponentContext() {
        if(componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Double-checked locking: after creation no lock is taken, and the second check inside the
     * lock keeps a racing thread from replacing the manager.
     */
    public final FragmentComponentManager componentManager() {
        if(componentManagerCache == null) {
            synchronized(componentManagerLock) {
                if(componentManagerCache == null) {
                    componentManagerCache = createComponentManager();
                }
            }
        }
        return componentManagerCache;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // Set before the injector call, so both attach overloads on one instance inject just
            // once. The cast needs the component to implement NewRegisterAlmostThereInjector.
            injected = true;
            ((NewRegisterAlmostThereInjector) generatedComponent()).injectFragment((NewRegisterAlmostThereFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null only while no host context exists and disableGetContextFix is false. Otherwise the
        // single cached wrapper is returned, even after super.getContext() turns null.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call builds a new wrapper around the inflater, so views inflated for this fragment
        // reach its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on the first attach, when componentContext is null. It fails when the wrapper's
        // activity differs from the one now passed in.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
