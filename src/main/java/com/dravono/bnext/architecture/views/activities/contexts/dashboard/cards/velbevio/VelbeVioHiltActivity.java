/*
 * Wires Hilt member injection and Hilt's ViewModel factory into a BaseNavHostActivity that
 * VelbeVioNavHostActivity extends. The constructor's listener calls inject() when the context is
 * available. inject() gets the component through componentManager() and passes the activity to
 * VelbeVioInjector. The component manager is built once, under double-checked locking, and
 * generatedComponent() and inject() both go through it.
 */
package com.dravono.bnext.architecture.views.activities.contexts.dashboard.cards.velbevio;

import android.content.Context;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.dravono.bnext.architecture.views.activities.base.BaseNavHostActivity;
import com.dravono.bnext.common.di.UiStateViewModel;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class
VelbeVioHiltActivity<PresenterType extends UiStateViewModel, BindingType extends ViewDataBinding>
        extends BaseNavHostActivity<PresenterType, BindingType> implements GeneratedComponentManager {

    VelbeVioHiltActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private volatile ActivityComponentManager componentManagerInstance;
    /**
     * A per-instance lock, so building one activity's manager never blocks another activity.
     */
    private final Object componentLock = new Object();

    public final ActivityComponentManager componentManager() {
        if (this.componentManagerInstance == null) {
            synchronized (componentLock) {
                if (componentManagerInstance == null) {
                    // Runs at most once per instance, because only a thread that holds the lock
                    // and still finds the field null creates the manager.
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        // Final, so every caller, inject() included, gets its component from the one lazily
        // created manager.
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Members are injected only once, when the context first becomes available
    private boolean injected = false;
    /**
     * The generated component must implement VelbeVioInjector and this activity must
     * be a VelbeVioNavHostActivity, or a cast fails.
     */
    protected void inject() {
        if (!injected) {
            // The flag flips before the component is called, so a throw during injection is not
            // followed by a retry on a later call.
            injected = true;
            ((VelbeVioInjector) generatedComponent()).injectVelbeVio(
                (VelbeVioNavHostActivity) UnsafeCasts.unsafeCast(this)
            );
        }
    }
}
