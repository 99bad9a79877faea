/*
 * Injection base for a BaseFragment. On attach it builds one wrapped context, then has the
 * generated component, cast to WithheldBalanceFragmentInjector, inject this instance as
 * SettingsDeleteAccountWithheldBalanceFragment. The component comes from a
 * FragmentComponentManager that is created lazily and shared by generatedComponent() and inject().
 * getContext() and onGetLayoutInflater() hand out wrapped contexts, and view models go through
 * Hilt's fragment factory.
 */
package app.di.deleteaccount;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.bnext.architecture.views.fragments.base.BaseFragment;
import com.dravono.bnext.architecture.views.fragments.contexts.dashboard.more.settings.deleteaccount.SettingsDeleteAccountWithheldBalanceFragment;
import com.dravono.bnext.common.di.UiStateViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Generic injected base; inject() casts this instance to
 * SettingsDeleteAccountWithheldBalanceFragment, so any other subclass throws ClassCastException.
 */
public abstract class HiltWithheldBalanceFragment<ViewModelType extends UiStateViewModel>
        extends BaseFragment<ViewModelType> implements GeneratedComponentManager {
    /**
     * Read outside the lock; volatile makes a manager published under componentLock visible in
     * full to other threads.
     */
    private volatile FragmentComponentManager cachedComponentManager;

    private final Object componentLock = new Object();

    /**
     * Built on first initialization and never replaced; onAttach(Activity) compares later attaches
     * against it.
     */
    private ContextWrapper contextWrapper;

    private boolean injected = false;
    /**
     * Stays false until initializeComponentContext runs, which is why getContext() returns null
     * before attach.
     */
    private boolean disableGetContextFix;

    private void initializeComponentContext() {
        // One-time step: later attaches keep the first wrapper and the first reading of the fix
        // flag.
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
                // The second check, under the lock, stops two threads that both saw null from
                // building two managers.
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
        // Returns null until attached; if the getContext() fix is disabled, the cached wrapper is
        // returned even once super's context is null.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Super's factory is passed in as the delegate that Hilt's fragment factory falls back to.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Called by {@link #onAttach(Activity)} and {@link #onAttach(Context)}, when the {@code Context} is first available.
     */
    protected void inject() {
        if (!injected) {
            // Set before the component call, so the second onAttach overload is a no-op and a
            // failed injection is not retried.
            injected = true;
            ((WithheldBalanceFragmentInjector) generatedComponent()).injectWithheldBalance((SettingsDeleteAccountWithheldBalanceFragment) UnsafeCasts.unsafeCast(this));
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
        // Wraps the inflater's own context on every call, so views inflated through it get the
        // Hilt wrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Captured before initialization so the check sees the wrapper from an earlier attach;
        // null means this is the first attach, and it passes.
        ContextWrapper contextWrapper = this.contextWrapper;
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
