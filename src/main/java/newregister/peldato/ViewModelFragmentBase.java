/*
 * Gives a BaseFragment subclass Hilt wiring. On attach it wraps the host context, lazily creates
 * one FragmentComponentManager and injects the instance through NewRegisterPeldaToSuccessInjector.
 * Through that wiring, getContext, the inflater and the default view model factory all resolve
 * through the fragment's component. Both onAttach overloads run the same steps, and guards let
 * each step take effect only once.
 */
package newregister.peldato;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.bnext.architecture.views.fragments.base.BaseFragment;
import com.dravono.bnext.common.di.UiStateViewModel;
import com.dravono.bnext.newregister.peldato.success.NewRegisterPeldaToSuccessFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Component wiring for one concrete fragment: inject() requires this instance to be a
 * NewRegisterPeldaToSuccessFragment.
 */
public abstract class ViewModelFragmentBase<ViewModelType extends UiStateViewModel> extends BaseFragment<ViewModelType> implements GeneratedComponentManager {

    /**
     * Wrapped host context; once built it is returned by getContext for the rest of the instance's
     * life.
     */
    private ContextWrapper componentContext;

    /**
     * Volatile, so the unsynchronized first check in componentManager sees a completely
     * constructed manager.
     */
    private volatile FragmentComponentManager componentManagerInstance;

    private final Object componentManagerLock = new Object();

    /**
     * Keeps member injection to one run across both onAttach overloads and any later re-attach.
     */
    private boolean injected = false;

    private boolean disableGetContextFix;

    /**
     * Runs at most once; disableGetContextFix reflects the context seen on that first call only.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Double-checked locking on componentManagerLock, so createComponentManager runs at most once
     * even when threads race on first access.
     */
    public final FragmentComponentManager componentManager() {
        if (componentManagerInstance == null) {
            synchronized (componentManagerLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    /**
     * Overridable factory for the manager; componentManager calls it just once per instance.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attach, and after detach unless the getContext() fix is disabled, report null
        // instead of wrapping a null context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Routes the inherited default factory through Hilt's DefaultViewModelFactories, so view
        // models are created through Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Injects the fragment through the generated component, only once.
     */
    protected void inject() {
        if (!injected) {
            // Set before injecting, so a repeat call returns straight away; the component is cast
            // to NewRegisterPeldaToSuccessInjector, so it must implement that interface.
            injected = true;
            ((NewRegisterPeldaToSuccessInjector) generatedComponent())
                    .injectSuccessFragment(((NewRegisterPeldaToSuccessFragment) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // After super has attached the host, the wrapper is built from that host context; inject
        // then runs only if the other overload has not already done it.
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a component wrapper gives inflated views a context tied to
        // this fragment.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Re-attaching to a different activity throws IllegalStateException, since the first
        // wrapper is kept; the same activity passes.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        initializeComponentContext();
        inject();
    }

}
