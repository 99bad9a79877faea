/*
 * Sets up Hilt for an EmptyContactsFragment. On the first attach callback it wraps the base
 * context, creates the component manager lazily under a lock, and casts the component to
 * PermissionsStatusFragmentInjector to inject the fragment. The injected flag and the existing
 * wrapper make every later attach callback a no-op for both steps. getContext returns the cached
 * wrapper, layout inflaters are cloned with their own wrappers, and view models come from Hilt's
 * factory over the superclass one.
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

/** Hilt base class that injects {@link EmptyContactsFragment} when attached. */
public abstract class HiltPermissionsStatusFragment<ViewModelType extends UiStateViewModel>
        extends BaseFragment<ViewModelType> implements GeneratedComponentManager {

    /**
     * Built once, on first attach or getContext, and reused. disableGetContextFix is set at the same
     * time.
     */
    private ContextWrapper contextWrapper;
    /**
     * False until the wrapper is made, so before that getContext returns null on a null base
     * context.
     */
    private boolean disableGetContextFix;
    /**
     * volatile so a non-null value read outside the lock is a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Stays true for the fragment's life; a reattach does not inject again.
     */
    private boolean injected = false;

    private void initializeComponentContext() {
        if (contextWrapper == null) {
            // Uses super.getContext() because the getContext override calls this method and would
            // recurse while contextWrapper is null.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // The recheck under the lock means racing threads still build one manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Reached at most once per fragment, inside the lock; subclasses may return another manager.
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
        // Null only if there is no base context and the getContext() fix was not disabled when
        // wrapping. Otherwise this returns the cached wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory delegates to the superclass factory as its fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            // Flag set first, so a throwing injector is not retried. The component must implement
            // PermissionsStatusFragmentInjector and the subclass must be an EmptyContactsFragment,
            // or ClassCastException is thrown.
            injected = true;
            ((PermissionsStatusFragmentInjector) generatedComponent())
                    .injectPermissionsStatusFragment((EmptyContactsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        // super.onAttach first, so the base context is present when wrapped.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // New wrapper per call around the inflater's context, not the cached contextWrapper.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Captured before initialization: null on a first attach, which passes, and otherwise the
        // wrapper from an earlier attach.
        ContextWrapper wrapper = contextWrapper;
        // A fragment attached to activity A and later to activity B fails here, since the kept
        // wrapper still resolves to A.
        Preconditions.checkArgument(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
