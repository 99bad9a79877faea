/*
 * Hooks Hilt injection into a BaseNavHostActivity for its BradeLorNavHostActivity subclass. A
 * listener registered in the constructor calls inject() when the context becomes available.
 * inject() casts the generated component to BradeLorInjector and passes it the activity, cast to
 * BradeLorNavHostActivity. The ActivityComponentManager behind generatedComponent() is created
 * lazily, at most once per instance, and default ViewModels come from Hilt's activity factory.
 */
package com.dravono.bnext.architecture.views.activities.contexts.dashboard.cards.changepin;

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
BradeLorHiltActivity<PresenterType extends UiStateViewModel, BindingType extends ViewDataBinding>
        extends BaseNavHostActivity<PresenterType, BindingType> implements GeneratedComponentManager {

    /**
     * Runs for every subclass instance, so each activity gets its own listener and its own
     * injection.
     */
    BradeLorHiltActivity() {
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

    /**
     * componentManager() calls this hook at most once per instance. Overriding it changes which
     * manager, and so which component, the activity uses.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed to DefaultViewModelFactories.getActivityFactory along with this activity.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Members are injected only once, when the context first becomes available
    private boolean injected = false;
    /**
     * Throws ClassCastException if the component lacks BradeLorInjector or this object is not a
     * BradeLorNavHostActivity. Once the flag is set, later calls do nothing.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((BradeLorInjector) generatedComponent()).injectBradeLor(
                (BradeLorNavHostActivity) UnsafeCasts.unsafeCast(this)
            );
        }
    }
}
