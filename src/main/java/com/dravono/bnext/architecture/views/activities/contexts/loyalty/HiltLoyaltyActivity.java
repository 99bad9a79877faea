/*
 * Injects a nav-host activity through a Dagger Hilt activity component. The constructor registers
 * a listener that calls inject() once the activity's Context is available. inject() gets the
 * component from generatedComponent(), which creates the ActivityComponentManager on first use,
 * and passes this activity to LoyaltyNavHostComponent. getDefaultViewModelProviderFactory() sends
 * ViewModel creation through Hilt.
 */
package com.dravono.bnext.architecture.views.activities.contexts.loyalty;

import android.content.Context;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.dravono.bnext.architecture.views.activities.base.BaseNavHostActivity;
import com.dravono.bnext.common.di.UiStateViewModel;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The constructor is package-private, so only classes in this package can extend this one.
 * inject() casts this activity to LoyaltyNavHostActivity, and any other subclass fails
 * there with a ClassCastException.
 */
public abstract class HiltLoyaltyActivity<PresenterType extends UiStateViewModel, BindingType extends ViewDataBinding> extends BaseNavHostActivity<PresenterType, BindingType> implements GeneratedComponentManager {

    private final Object componentLock = new Object();

    /**
     * Null until the first componentManager() call. It is volatile so that a thread taking the
     * unlocked path sees a fully assigned manager.
     */
    private volatile ActivityComponentManager componentManagerInstance;

    private boolean injected = false;

    HiltLoyaltyActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                HiltLoyaltyActivity.this.inject();
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the outer check skips the lock once a manager exists, and the
        // inner check stops two threads that both saw null from building two managers.
        if (componentManagerInstance == null) {
            synchronized (componentLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    protected ActivityComponentManager createComponentManager() { return new ActivityComponentManager(this); }

    @Override
    public final Object generatedComponent() { return componentManager().generatedComponent(); }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed as the fallback, so ViewModels that Hilt does not
        // inject are still created the usual way.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before the component call, so a later call returns at once even if
            // this injection threw.
            injected = true;
            ((LoyaltyNavHostComponent) generatedComponent()).injectLoyaltyNavHost((LoyaltyNavHostActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
