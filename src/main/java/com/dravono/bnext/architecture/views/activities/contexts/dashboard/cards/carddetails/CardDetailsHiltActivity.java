/*
 * Injects Hilt dependencies into its BnextCardDetailsNavHostActivity subclass and sends default
 * ViewModel creation through Hilt's activity factory. The constructor registers a
 * context-available listener, and that listener calls inject(). inject() gets the activity
 * component from componentManager() and passes the activity, cast to
 * BnextCardDetailsNavHostActivity, to the component's CardDetailsInjector method. The component
 * manager is built lazily, once per instance, and inject() and generatedComponent() share it.
 */
package com.dravono.bnext.architecture.views.activities.contexts.dashboard.cards.carddetails;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.bnext.architecture.views.activities.base.BaseViewModelActivity;
import com.dravono.bnext.common.di.UiStateViewModel;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class CardDetailsHiltActivity<ViewModelType extends UiStateViewModel> extends BaseViewModelActivity<ViewModelType>
    implements GeneratedComponentManager {

    /**
     * Package-private, so only classes in this package can extend it. Each instance registers its
     * own listener here, so subclasses never call inject() themselves.
     */
    CardDetailsHiltActivity() {
        super();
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
        // The outer check skips locking once the manager exists. The inner check makes a thread
        // that waited on the lock reuse the first thread's manager rather than build a second one.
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Members are injected only once, when the context first becomes available
    private boolean injected = false;
    /**
     * Throws ClassCastException unless the component implements CardDetailsInjector and this
     * object is a BnextCardDetailsNavHostActivity.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((CardDetailsInjector) generatedComponent()).injectCardDetails(
                (BnextCardDetailsNavHostActivity) UnsafeCasts.unsafeCast(this)
            );
        }
    }
}
