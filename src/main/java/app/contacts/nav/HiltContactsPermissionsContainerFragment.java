/*
 * Gives a ContactsPermissionsContainerFragment its Hilt wiring. The first onAttach wraps the base
 * context, then casts the lazily built component to ContactsPermissionsContainerInjector to inject
 * the fragment. A flag limits this to one injection, however many attach callbacks run. The cached
 * wrapper then serves getContext, while each layout inflater gets its own wrapper. View models are
 * created through Hilt's factory, layered over the superclass one.
 */
package app.contacts.nav;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.bnext.architecture.views.fragments.base.BaseFragment;
import com.dravono.bnext.architecture.views.fragments.common.contactspermission.ContactsPermissionsContainerFragment;
import com.dravono.bnext.common.di.UiStateViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base class that wraps the fragment context and injects
 * {@link ContactsPermissionsContainerFragment} through {@link ContactsPermissionsContainerInjector}.
 */
public abstract class HiltContactsPermissionsContainerFragment<ViewModelType extends UiStateViewModel>
        extends BaseFragment<ViewModelType> implements GeneratedComponentManager {

    /**
     * Made once and reused; the onAttach(Activity) check also reads it to learn which activity the
     * fragment was first attached to.
     */
    private ContextWrapper contextWrapper;
    /**
     * False until the wrapper exists, which is why getContext returns null on a missing base
     * context before then.
     */
    private boolean disableGetContextFix;
    /**
     * volatile pairs with the lock in componentManager, so a thread that sees it non-null also
     * sees the finished manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Never reset, so detaching and attaching again keeps the first injection.
     */
    private boolean injected = false;

    private void initializeComponentContext() {
        if (contextWrapper == null) {
            // super.getContext() is used because this class's getContext calls back here and would
            // loop while contextWrapper is still null.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked: the unlocked test skips the lock once the manager is built, and the
        // locked test stops two racing threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Called at most once per fragment, from inside the lock; subclasses may supply their own
     * manager.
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
        // Null only when the base context is gone and the getContext() fix was not disabled when the
        // wrapper was made. Otherwise the cached wrapper is returned, even after detach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is the fallback Hilt's factory delegates to.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            // Flagged before injecting, so an injector that throws is not tried again. Both casts
            // must hold: the component implements ContactsPermissionsContainerInjector and the
            // concrete subclass is a ContactsPermissionsContainerFragment.
            injected = true;
            ((ContactsPermissionsContainerInjector) generatedComponent())
                    .injectContactsPermissionsContainerFragment(
                            (ContactsPermissionsContainerFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        // super.onAttach comes first so the base context is set when the wrapper is built.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper around the inflater's context on every call, separate from the cached
        // contextWrapper.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Captured before initialization: null on a first attach, which passes the check, and
        // otherwise the wrapper from an earlier attach.
        ContextWrapper wrapper = contextWrapper;
        // Attaching to activity A and later to activity B fails here, because the kept wrapper
        // still resolves to A.
        Preconditions.checkArgument(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
