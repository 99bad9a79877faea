/*
 * Gives its DashboardMoreActivity subclass Hilt member injection and Hilt's default ViewModel
 * factory on top of BaseNavHostActivity. The constructor's context-available listener calls
 * inject(). inject() casts the generated component to DashboardMoreInjector and hands it the
 * activity. componentManager() creates the ActivityComponentManager on first use under a lock, and
 * every later call returns that same manager.
 */
package com.dravono.bnext.architecture.views.activities.contexts.dashboard.more;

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
DashboardMoreHiltActivity<PresenterType extends UiStateViewModel, BindingType extends ViewDataBinding>
        extends BaseNavHostActivity<PresenterType, BindingType> implements GeneratedComponentManager {

    /**
     * The listener is registered at construction, so injection happens as soon as the context is
     * available and subclasses need no call of their own.
     */
    DashboardMoreHiltActivity() {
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
     * Guards only the first creation of componentManagerInstance, and each activity instance has
     * its own lock.
     */
    private final Object componentLock = new Object();

    public final ActivityComponentManager componentManager() {
        if (this.componentManagerInstance == null) {
            synchronized (componentLock) {
                if (componentManagerInstance == null) {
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
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // ViewModels obtained without an explicit factory go through Hilt's activity factory,
        // which wraps the superclass factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Members are injected only once, when the context first becomes available
    private boolean injected = false;
    /**
     * The casts fail with ClassCastException if the component lacks DashboardMoreInjector or the
     * activity itself is not a DashboardMoreActivity.
     */
    protected void inject() {
        if (!injected) {
            // Set before the injection call, so a re-entrant call made while injection runs
            // returns at once.
            injected = true;
            ((DashboardMoreInjector) generatedComponent()).injectDashboardMore(
                (DashboardMoreActivity) UnsafeCasts.unsafeCast(this)
            );
        }
    }
}
