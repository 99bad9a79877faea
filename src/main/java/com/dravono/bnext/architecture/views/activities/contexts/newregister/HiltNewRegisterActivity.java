/*
 * Injects a register-flow activity through a Dagger Hilt activity component. A listener added in
 * the constructor runs inject() when the Context becomes available. inject() reads the component
 * via generatedComponent(), backed by a single ActivityComponentManager built on first use, and
 * passes the activity to NewRegisterComponent. The ViewModel factory override wraps the superclass
 * factory with Hilt's.
 */
package com.dravono.bnext.architecture.views.activities.contexts.newregister;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.bnext.architecture.views.activities.base.BaseViewModelActivity;
import com.dravono.bnext.common.di.UiStateViewModel;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The constructor is package-private, so subclasses must live in this package. inject() casts the
 * activity itself to NewRegisterDeleteCore17AccountActivity, and any other subclass throws
 * ClassCastException.
 */
public abstract class HiltNewRegisterActivity<ViewModelType extends UiStateViewModel>  extends BaseViewModelActivity<ViewModelType> implements GeneratedComponentManager {

    private final Object componentLock = new Object();

    /**
     * Null until componentManager() first runs. Being volatile, the unlocked read sees a fully
     * assigned reference.
     */
    private volatile ActivityComponentManager componentManagerInstance;

    private boolean injected = false;

    HiltNewRegisterActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                HiltNewRegisterActivity.this.inject();
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        // The first check avoids locking after creation, and the second, under the lock, keeps
        // concurrent first callers from each creating a manager.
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
        // Hilt's factory wraps the superclass factory and falls back to it for ViewModels that
        // Hilt does not inject.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            // Set before injecting, so repeated context callbacks or direct calls inject only
            // once, even if the first attempt threw.
            injected = true;
            ((NewRegisterComponent) generatedComponent()).injectNewRegisterActivity((NewRegisterDeleteCore17AccountActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
