/*
 * Connects a ContactsPermissionsDeniedContainerFragment to Hilt. Whichever onAttach overload runs
 * first wraps the base context and injects the fragment. It does so through the component, which
 * is built once under a lock and cast to ContactsPermissionsDeniedContainerInjector. Later attach
 * callbacks find the wrapper and the injected flag already set and do nothing more. getContext
 * serves the cached wrapper, each inflater gets a fresh one, and view models come from Hilt's
 * factory over the superclass factory.
 */
package app.contacts.nav;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.bnext.architecture.views.fragments.base.BaseFragment;
import com.dravono.bnext.architecture.views.fragments.common.contactspermission.ContactsPermissionsDeniedContainerFragment;
import com.dravono.bnext.common.di.UiStateViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/** Hilt base class that injects {@link ContactsPermissionsDeniedContainerFragment} when attached. */
public abstract class HiltContactsPermissionsDeniedContainerFragment<ViewModelType extends UiStateViewModel>
        extends BaseFragment<ViewModelType> implements GeneratedComponentManager {

    /**
     * Built lazily on first attach or getContext and then kept. disableGetContextFix is captured at
     * the same moment and never updated.
     */
    private ContextWrapper contextWrapper;
    /**
     * Until the wrapper exists this is false, so a null base context makes getContext return null.
     */
    private boolean disableGetContextFix;
    /**
     * volatile so the lock-free read in componentManager never sees a half-built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Set once and never cleared; a reattached fragment keeps its first injection.
     */
    private boolean injected = false;

    private void initializeComponentContext() {
        if (contextWrapper == null) {
            // Must call super.getContext(): the getContext override calls this method and would
            // recurse while contextWrapper is null.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Rechecked under the lock so threads racing past the first test still create a
                // single manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Runs at most once per fragment, inside the lock; a subclass can return a different manager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override public final Object generatedComponent() { return componentManager().generatedComponent(); }

    @Override public Context getContext() {
        // With no base context and the getContext() fix not disabled, callers get null. Otherwise
        // they get the cached wrapper.
        if (super.getContext() == null && !disableGetContextFix) return null;
        initializeComponentContext();
        return contextWrapper;
    }

    @Override public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's view model factory delegates to the superclass factory for what it does not
        // handle itself.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            // Set before injecting, so a failing injector is not retried. The casts need a
            // component that implements ContactsPermissionsDeniedContainerInjector and a subclass
            // that is a ContactsPermissionsDeniedContainerFragment, or ClassCastException is
            // thrown.
            injected = true;
            ((ContactsPermissionsDeniedContainerInjector) generatedComponent())
                    .injectContactsPermissionsDeniedContainerFragment(
                            (ContactsPermissionsDeniedContainerFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override public void onAttach(Context context) {
        // super.onAttach first, so a base context is there to wrap.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater's own context in a new wrapper per call instead of using
        // contextWrapper.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Taken before initialization, so it is null on a first attach, which passes, and
        // otherwise holds the wrapper from an earlier attach.
        ContextWrapper wrapper = contextWrapper;
        // A fragment attached to activity A and then to activity B fails here, since the kept
        // wrapper still finds A.
        Preconditions.checkArgument(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
