/*
 * Injection base for a BaseFragment that hooks dependency injection into attach. The first attach
 * wraps the host context, then the generated component, cast to SendMoneyFragmentInjector, injects
 * this instance as ZalneLorSendMoneyFragment. generatedComponent() and inject() share one
 * FragmentComponentManager created on first use. Wrapped contexts reach callers through
 * getContext() and onGetLayoutInflater(), and view models come from Hilt's fragment factory.
 */
package app.di.sendmoney;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.bnext.architecture.views.fragments.base.BaseFragment;
import com.dravono.bnext.common.di.UiStateViewModel;
import com.dravono.bnext.zalnelor.sendmoney.ZalneLorSendMoneyFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Injected base; inject() casts this instance to ZalneLorSendMoneyFragment, so
 * other subclasses throw ClassCastException.
 */
public abstract class HiltSendMoneyFragment<ViewModelType extends UiStateViewModel>
        extends BaseFragment<ViewModelType> implements GeneratedComponentManager {
    /**
     * Volatile so that the unlocked read in componentManager() sees a fully published manager.
     */
    private volatile FragmentComponentManager cachedComponentManager;

    private final Object componentLock = new Object();

    /**
     * Created once from the attached context; the re-attach check in onAttach(Activity) resolves
     * its activity.
     */
    private ContextWrapper contextWrapper;

    private boolean injected = false;
    /**
     * False until the first initialization, so getContext() answers null before any attach.
     */
    private boolean disableGetContextFix;

    private void initializeComponentContext() {
        // The null check makes wrapping happen once per instance; a second attach reuses the first
        // wrapper.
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
                // Rechecked while holding componentLock, so racing first callers create only one
                // manager.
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
        // Null before attach; if the getContext() fix is disabled, the cached wrapper is returned
        // even after detach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Super's default factory becomes the delegate for view models that Hilt's factory does
        // not create itself.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Called by {@link #onAttach(Activity)} and {@link #onAttach(Context)}, when the {@code Context} is first available.
     */
    protected void inject() {
        if (!injected) {
            // The flag flips before the component call, so repeated attach callbacks inject only
            // once, and an exception here leaves the flag set.
            injected = true;
            ((SendMoneyFragmentInjector) generatedComponent()).injectSendMoney((ZalneLorSendMoneyFragment) UnsafeCasts.unsafeCast(this));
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
        // Clones the inflater with a fresh wrapper of its own context, so inflated views see
        // Hilt's wrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The first attach passes because the wrapper is still null; a later attach with a
        // different activity throws IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
