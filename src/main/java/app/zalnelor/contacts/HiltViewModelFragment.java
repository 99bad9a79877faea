/*
 * Injection base for a BaseFragment whose attach callbacks wrap the host context once and then
 * call the generated component, cast to FragmentInjector, to inject this instance as
 * ZalneLorContactsFragment2. A single FragmentComponentManager, built lazily, backs both
 * generatedComponent() and inject(). getContext() and onGetLayoutInflater() expose wrapped
 * contexts, while view models are created through Hilt's fragment factory.
 */
package app.zalnelor.contacts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.bnext.architecture.views.fragments.base.BaseFragment;
import com.dravono.bnext.common.di.UiStateViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Injected base whose inject() casts this instance to ZalneLorContactsFragment2;
 * any other subclass throws ClassCastException there.
 */
public abstract class HiltViewModelFragment<ViewModelType extends UiStateViewModel>
        extends BaseFragment<ViewModelType> implements GeneratedComponentManager {
    /**
     * Checked first without locking; volatile guarantees that a manager assigned under
     * componentLock is seen complete.
     */
    private volatile FragmentComponentManager cachedComponentManager;

    private final Object componentLock = new Object();

    /**
     * Fixed by the first initialization; onAttach(Activity) checks later activities against it.
     */
    private ContextWrapper contextWrapper;

    private boolean injected = false;
    /**
     * Defaults to false, so before the first attach getContext() returns null rather than a
     * wrapper.
     */
    private boolean disableGetContextFix;

    private void initializeComponentContext() {
        // Only the first call builds the wrapper and reads the fix flag; later calls do nothing.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Lazily creates the component manager, at most once.
     */
    public final FragmentComponentManager componentManager() {
        if (cachedComponentManager == null) {
            synchronized (componentLock) {
                // Repeating the null check inside the lock keeps two racing callers from each
                // creating a manager.
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    /**
     * Creates the fragment component manager. This method can be overridden to customize instantiation of the component manager.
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
        // Null before attach; if the getContext() fix is disabled, the stale wrapper keeps being
        // returned when super's context is gone.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is handed super's default factory as the delegate it falls back
        // to.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Called by {@link #onAttach(Activity)} and {@link #onAttach(Context)}, when the {@code Context} is first available.
     */
    protected void inject() {
        if (!injected) {
            // Marked before injecting, so the second attach callback skips injection and a thrown
            // exception is not followed by a retry.
            injected = true;
            ((FragmentInjector) generatedComponent()).inject((ZalneLorContactsFragment2) UnsafeCasts.unsafeCast(this));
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
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper around the inflater's context is built on each call, so views inflated
        // here get Hilt's wrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before initializing, so a wrapper from an earlier attach is what gets compared;
        // null lets the first attach pass.
        ContextWrapper contextWrapper = this.contextWrapper;
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
