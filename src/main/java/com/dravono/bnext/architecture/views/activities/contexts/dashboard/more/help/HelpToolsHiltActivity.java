/*
 * Provides Hilt member injection and Hilt's ViewModel factory for HelpToolsActivity, its
 * BaseViewModelActivity subclass. The constructor registers a listener, and it calls inject() when
 * the context becomes available. inject() casts the generated component to HelpToolsInjector and
 * passes the activity in. The component manager is built lazily, once per instance, and is reused
 * by generatedComponent() and inject().
 */
package com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.help;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.bnext.architecture.views.activities.base.BaseViewModelActivity;
import com.dravono.bnext.common.di.UiStateViewModel;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HelpToolsHiltActivity<ViewModelType extends UiStateViewModel> extends BaseViewModelActivity<ViewModelType>
    implements GeneratedComponentManager {

    /**
     * Runs per instance, so each activity registers its own listener and is injected separately.
     */
    HelpToolsHiltActivity() {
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

    /**
     * Volatile, so threads reading it without the lock see either null or a fully built manager.
     */
    private volatile ActivityComponentManager componentManagerInstance;
    private final Object componentLock = new Object();

    public final ActivityComponentManager componentManager() {
        // Example: two threads both see null here. The first takes the lock and creates the
        // manager; the second then takes the lock, finds the field set and returns that same
        // manager.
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
        // Final, so generatedComponent() always comes from the manager that componentManager()
        // created once.
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // DefaultViewModelFactories.getActivityFactory receives this activity and the superclass factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Members are injected only once, when the context first becomes available
    private boolean injected = false;
    /**
     * The casts throw ClassCastException unless the component implements HelpToolsInjector and the
     * activity itself is a HelpToolsActivity.
     */
    protected void inject() {
        if (!injected) {
            // Marked before the component call, so an exception during injection does not cause a
            // second attempt.
            injected = true;
            ((HelpToolsInjector) generatedComponent()).injectHelpTools(
                (HelpToolsActivity) UnsafeCasts.unsafeCast(this)
            );
        }
    }
}
