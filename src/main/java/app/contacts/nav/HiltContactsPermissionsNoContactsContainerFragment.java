/*
 * Wires a ContactsPermissionsNoContactsContainerFragment into Hilt. On the first attach callback
 * it wraps the base context and builds the component manager lazily under a lock. It then casts
 * the component to ContactsPermissionsNoContactsContainerInjector to inject the fragment. An
 * injected flag and the non-null wrapper make any later attach callback skip both steps.
 * getContext returns the cached wrapper, each layout inflater is cloned with its own wrapper, and
 * view models are created by Hilt's factory layered on the superclass factory.
 */
package app.contacts.nav;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.bnext.architecture.views.fragments.base.BaseFragment;
import com.dravono.bnext.architecture.views.fragments.common.contactspermission.ContactsPermissionsNoContactsContainerFragment;
import com.dravono.bnext.common.di.UiStateViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/** Hilt base class that injects {@link ContactsPermissionsNoContactsContainerFragment} when attached. */
public abstract class HiltContactsPermissionsNoContactsContainerFragment<ViewModelType extends UiStateViewModel>
        extends BaseFragment<ViewModelType> implements GeneratedComponentManager {

    /**
     * One wrapper per fragment, made on first need. disableGetContextFix is captured alongside it and
     * not refreshed.
     */
    private ContextWrapper contextWrapper;
    /**
     * False before the wrapper is built, so until then getContext returns null whenever the base
     * context is null.
     */
    private boolean disableGetContextFix;
    /**
     * volatile so componentManager's unlocked check sees a completely constructed manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Never reset; attaching the same fragment again does not repeat injection.
     */
    private boolean injected = false;

    private void initializeComponentContext() {
        if (contextWrapper == null) {
            // Reads super.getContext() since the getContext override calls this method and would
            // recurse while contextWrapper is still null.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // The locked recheck stops two threads that both saw null from creating two
                // managers.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Called at most once per fragment, within the lock; subclasses may override it to supply
     * another manager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override public final Object generatedComponent() { return componentManager().generatedComponent(); }

    @Override public Context getContext() {
        // Null when the base context is gone and the getContext() fix was not disabled at wrapping
        // time. Otherwise the cached wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) return null;
        initializeComponentContext();
        return contextWrapper;
    }

    @Override public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory falls back to the superclass factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            // Flag first, injection second, so an injector that throws is not retried. The
            // component must implement ContactsPermissionsNoContactsContainerInjector and the
            // subclass must be a ContactsPermissionsNoContactsContainerFragment, or the casts
            // throw ClassCastException.
            injected = true;
            ((ContactsPermissionsNoContactsContainerInjector) generatedComponent())
                    .injectContactsPermissionsNoContactsContainerFragment(
                            (ContactsPermissionsNoContactsContainerFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override public void onAttach(Context context) {
        // super.onAttach first, so the base context is in place before it is wrapped.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Every call wraps the inflater's own context in a new wrapper; contextWrapper is not
        // reused here.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before initialization: null on a first attach, which passes the check, and
        // otherwise the wrapper from an earlier attach.
        ContextWrapper wrapper = contextWrapper;
        // Attaching to activity A and then to activity B fails here, because the kept wrapper
        // still resolves to A.
        Preconditions.checkArgument(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
