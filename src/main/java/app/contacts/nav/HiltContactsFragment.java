/*
 * Ties a ContactsFragment to Hilt. On attach it wraps the fragment's base context and builds one
 * component manager on demand. It then casts that manager's component to ContactsFragmentInjector,
 * which fills in the fragment's dependencies once. getContext and the layout inflater hand out
 * wrapped contexts, and the default view model factory goes through Hilt. Both onAttach overloads
 * share the wrapper and the injected flag, so whichever runs first does the work and the other
 * finds it already done.
 */
package app.contacts.nav;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.bnext.common.di.UiStateViewModel;
import com.dravono.bnext.architecture.views.fragments.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base class that wraps the fragment context and injects
 * {@link ContactsFragment} through {@link ContactsFragmentInjector}.
 */
public abstract class HiltContactsFragment<ViewModelType extends UiStateViewModel>
        extends BaseFragment<ViewModelType> implements GeneratedComponentManager {

    private ContextWrapper contextWrapper;
    /**
     * Starts false, so until the wrapper exists getContext returns null whenever the base context
     * is null.
     */
    private boolean disableGetContextFix;
    /**
     * volatile so the unlocked read in componentManager sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Never reset, so a later attach or the second onAttach overload does not inject again.
     */
    private boolean injected = false;

    private void initializeComponentContext() {
        if (contextWrapper == null) {
            // Uses super.getContext() because the getContext override calls back into this method
            // and would recurse while contextWrapper is still null.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Second check under the lock, so two threads that both passed the first check
                // build only one manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Runs at most once per fragment, inside the lock; a subclass may return its own manager.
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
        // Null is returned without a base context unless the getContext() fix is disabled; then
        // the cached wrapper outlives the loss of the base context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory gets the superclass factory as its fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before the call, so an injector that throws is not retried. The
            // component must implement ContactsFragmentInjector and the concrete subclass must be
            // a ContactsFragment, or the casts throw ClassCastException.
            injected = true;
            ((ContactsFragmentInjector) generatedComponent())
                    .injectContactsFragment((ContactsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        // super.onAttach runs first, so the base context exists when the wrapper is built.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call makes a new wrapper around the inflater's own context rather than reusing
        // contextWrapper.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before initialization. On a first attach it is null and the check passes; otherwise
        // it is the wrapper from an earlier attach.
        ContextWrapper wrapper = contextWrapper;
        // Attaching to activity A and then to activity B fails here, because the kept wrapper
        // still leads to A.
        Preconditions.checkArgument(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
