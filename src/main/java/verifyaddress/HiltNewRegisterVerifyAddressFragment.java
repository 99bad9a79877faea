/*
 * Base fragment class that hooks a view-model fragment into Hilt. On attach it creates the context
 * wrapper once, lazily builds the FragmentComponentManager, casts its component to
 * NewRegisterVerifyAddressComponent and injects the concrete NewRegisterVerifyAddressFragment a
 * single time. getContext and onGetLayoutInflater expose contexts wrapped around this fragment,
 * and the default ViewModel factory is wrapped by DefaultViewModelFactories. The componentContext,
 * disableGetContextFix and injected fields are shared by getContext and both onAttach overloads.
 */
package verifyaddress;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.bnext.architecture.views.fragments.base.BaseFragment;
import com.dravono.bnext.common.di.UiStateViewModel;
import com.dravono.bnext.newregister.verifyaddress.NewRegisterVerifyAddressFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltNewRegisterVerifyAddressFragment<ViewModelType extends UiStateViewModel>
        extends BaseFragment<ViewModelType> implements GeneratedComponentManager {

    /**
     * onAttach(Activity) reads this before initialization to confirm a repeated attach uses the
     * same activity.
     */
    private ContextWrapper componentContext;
    private final Object componentLock = new Object();
    /**
     * Volatile so the lock-free first check in componentManager sees either null or a fully built
     * manager.
     */
    private volatile FragmentComponentManager componentManagerCache;
    /**
     * Flipped before the injection call, so no later attach injects again, even after a failed
     * first attempt.
     */
    private boolean injected = false;
    private boolean disableGetContextFix;

    /**
     * Only the first call has any effect; the wrapper and disableGetContextFix follow the first base
     * context.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * When two threads race past the first null check, the second check inside componentLock
     * ensures only one manager is created and cached.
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
        // inject casts this to NewRegisterVerifyAddressComponent, so the component must implement
        // it.
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Once detached, this returns null unless Hilt's getContext() fix is disabled.
        if (super.getContext() == null && !disableGetContextFix) return null;
        // Builds the wrapper on demand when a base context exists before onAttach has built it,
        // for instance during super.onAttach.
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            // unsafeCast(this) must yield a NewRegisterVerifyAddressFragment, or this cast throws
            // ClassCastException.
            NewRegisterVerifyAddressFragment entryPoint =
                    (NewRegisterVerifyAddressFragment) UnsafeCasts.unsafeCast(this);
            ((NewRegisterVerifyAddressComponent) generatedComponent()).injectVerifyAddress(entryPoint);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater local = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the superclass inflater's context with this fragment, so inflated views get a
        // context linked to it.
        return local.cloneInContext(FragmentComponentManager.createContextWrapper(local, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Null on the first attach, which always passes; on later attaches, findActivity on the
        // stored wrapper must return the same activity instance, or checkState fails.
        ContextWrapper wrappedContext = this.componentContext;
        Preconditions.checkState(
                wrappedContext == null
                        || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();
        inject();
    }
}
