/*
 * Performs Hilt member injection for its CardShippingStatusNavHostActivity subclass and supplies
 * Hilt's default ViewModel factory. A listener added in the constructor calls inject() once the
 * context is available. inject() takes the activity component from componentManager() and passes
 * the activity to CardShippingStatusInjector. componentManager() builds the
 * ActivityComponentManager on first use and returns that same instance afterwards.
 */
package com.dravono.bnext.architecture.views.activities.contexts.dashboard.cards.cardshippingstatus;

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
CardShippingStatusHiltActivity<PresenterType extends UiStateViewModel, BindingType extends ViewDataBinding>
        extends BaseNavHostActivity<PresenterType, BindingType> implements GeneratedComponentManager {

    CardShippingStatusHiltActivity() {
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

    /**
     * Volatile, so a thread that reads it outside the lock sees only a fully built manager. It is
     * written only while componentLock is held.
     */
    private volatile ActivityComponentManager componentManagerInstance;
    private final Object componentLock = new Object();

    public final ActivityComponentManager componentManager() {
        if (this.componentManagerInstance == null) {
            synchronized (componentLock) {
                // If two threads both saw null at the outer check, the second one to take the lock
                // finds the first thread's manager here and keeps it.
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
        // Any ViewModel requested without an explicit factory is built by Hilt's activity factory,
        // which is given the superclass factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Members are injected only once, when the context first becomes available
    private boolean injected = false;
    /**
     * Both casts throw ClassCastException if the component lacks CardShippingStatusInjector or the
     * activity itself is not a CardShippingStatusNavHostActivity.
     */
    protected void inject() {
        if (!injected) {
            // Set before injecting, so an exception or a re-entrant call during injection does not
            // start a second injection.
            injected = true;
            ((CardShippingStatusInjector) generatedComponent()).injectCardShippingStatus(
                (CardShippingStatusNavHostActivity) UnsafeCasts.unsafeCast(this)
            );
        }
    }
}
