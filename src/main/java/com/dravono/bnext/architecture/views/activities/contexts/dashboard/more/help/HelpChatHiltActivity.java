/*
 * Adds Hilt member injection and Hilt's ViewModel factory to a BaseViewModelActivity whose
 * subclass is HelpChatActivity. Constructing it registers a listener, and that listener calls
 * inject() once the context is available. inject() takes the component from the lazily built
 * ActivityComponentManager and passes the activity to HelpChatInjector. One manager per instance
 * is shared by inject() and generatedComponent().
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

public abstract class HelpChatHiltActivity<ViewModelType extends UiStateViewModel> extends BaseViewModelActivity<ViewModelType>
    implements GeneratedComponentManager {

    /**
     * The listener is registered once per instance, after BaseViewModelActivity's constructor has
     * run.
     */
    HelpChatHiltActivity() {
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
     * Volatile, so the unlocked read in componentManager() never sees a partly built manager.
     */
    private volatile ActivityComponentManager componentManagerInstance;
    private final Object componentLock = new Object();

    public final ActivityComponentManager componentManager() {
        // If this check sees a manager, the method returns it without locking. If it sees null,
        // the re-check under the lock decides which thread creates the manager.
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
        // Default ViewModel creation goes through Hilt's activity factory, which is given the
        // superclass factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Members are injected only once, when the context first becomes available
    private boolean injected = false;
    /**
     * Both casts must hold: the component implements HelpChatInjector and this activity is
     * a HelpChatActivity.
     */
    protected void inject() {
        if (!injected) {
            // Flipped first, so a failed injection is not retried on a later call.
            injected = true;
            ((HelpChatInjector) generatedComponent()).injectHelpChat(
                (HelpChatActivity) UnsafeCasts.unsafeCast(this)
            );
        }
    }
}
