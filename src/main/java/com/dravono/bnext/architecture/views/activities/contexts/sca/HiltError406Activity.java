/*
 * Injects a nav-host activity through a Dagger Hilt activity component. The constructor registers
 * a listener, so inject() runs when the Context becomes available. inject() obtains the component
 * through generatedComponent(), which lazily creates one ActivityComponentManager, and passes the
 * activity to Error406Component. getDefaultViewModelProviderFactory() lets Hilt create ViewModels,
 * with the superclass factory underneath.
 */
package com.dravono.bnext.architecture.views.activities.contexts.sca;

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
 * Only same-package classes can extend this class because of the package-private constructor.
 * inject() casts this activity to Error406NavHostActivity.
 */
public abstract class HiltError406Activity<PresenterType extends UiStateViewModel, BindingType extends ViewDataBinding> extends BaseNavHostActivity<PresenterType, BindingType> implements GeneratedComponentManager {

    private final Object componentLock = new Object();

    /**
     * Null before the first componentManager() call. It is volatile so that a reader outside the
     * lock sees a completely assigned manager.
     */
    private volatile ActivityComponentManager componentManagerInstance;

    private boolean injected = false;

    HiltError406Activity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                HiltError406Activity.this.inject();
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        // The outer check skips the lock once a manager exists. The inner check, under
        // componentLock, stops two threads that both saw null from creating two managers.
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
        // ViewModels that Hilt does not inject still come from the superclass factory passed here.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        // The flag is raised before the component call, so a second call returns at once even if
        // the first injection threw.
        if (!injected) {
            injected = true;
            ((Error406Component) generatedComponent()).injectError406((Error406NavHostActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
