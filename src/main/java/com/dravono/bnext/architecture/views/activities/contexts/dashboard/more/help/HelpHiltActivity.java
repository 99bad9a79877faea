/*
 * Supplies Hilt member injection and Hilt's default ViewModel factory for HelpActivity, which
 * extends this BaseViewModelActivity. A listener that the constructor adds calls inject() once the
 * context is available. inject() obtains the component through componentManager() and passes the
 * activity to HelpInjector. The ActivityComponentManager is created once per instance, under
 * double-checked locking.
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

public abstract class HelpHiltActivity<ViewModelType extends UiStateViewModel> extends BaseViewModelActivity<ViewModelType>
    implements GeneratedComponentManager {

    /**
     * Package-private, so subclasses must live in this package. The listener registered here is
     * the only caller of inject() in this class.
     */
    HelpHiltActivity() {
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
        if (this.componentManagerInstance == null) {
            synchronized (componentLock) {
                if (componentManagerInstance == null) {
                    // Only one thread can get here with the field still null, so each instance
                    // gets exactly one manager.
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    protected ActivityComponentManager createComponentManager() {
        // componentManager() calls this at most once per instance, and its result becomes the
        // source of every component this activity uses.
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // ViewModels requested without a factory are built by Hilt's activity factory around the
        // superclass factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Members are injected only once, when the context first becomes available
    private boolean injected = false;
    /**
     * Throws ClassCastException if the component lacks HelpInjector or this activity is
     * not a HelpActivity.
     */
    protected void inject() {
        if (!injected) {
            // Set before injection, so re-entrant or repeated calls return without injecting
            // again.
            injected = true;
            ((HelpInjector) generatedComponent()).injectHelp(
                (HelpActivity) UnsafeCasts.unsafeCast(this)
            );
        }
    }
}
