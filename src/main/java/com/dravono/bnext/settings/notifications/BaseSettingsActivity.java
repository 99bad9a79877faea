/*
 * Makes the activity inject itself at most once, as soon as a context is available. The
 * constructor registers a listener that calls inject(). inject() casts the lazily built component
 * to the settings component and passes it this activity. generatedComponent() reads its component
 * from that same manager.
 */
package com.dravono.bnext.settings.notifications;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.bnext.architecture.views.activities.base.BaseViewModelActivity;
import com.dravono.bnext.common.di.UiStateViewModel;

/**
 * Base class of {@link SettingsNotificationsActivity} that holds the activity's Hilt component
 * and injects the activity once a context is available.
 */
public abstract class BaseSettingsActivity<ViewModelType extends UiStateViewModel> extends BaseViewModelActivity<ViewModelType>
        implements dagger.hilt.internal.GeneratedComponentManager {

    /* package */ BaseSettingsActivity() {
        super();
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * volatile, so a thread that reads it outside the lock sees a fully built manager.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManagerHolder;
    private final Object componentLock = new Object();

    // Created lazily with double-checked locking.
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        // The first check skips locking once the manager exists. The second check, inside the
        // lock, stops two threads that both saw null from each creating a manager.
        if (componentManagerHolder == null) {
            synchronized (componentLock) {
                if (componentManagerHolder == null) {
                    componentManagerHolder = createComponentManager();
                }
            }
        }
        return componentManagerHolder;
    }

    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory is given the superclass factory to fall back on.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
                /* owner = */ this,
                super.getDefaultViewModelProviderFactory()
        );
    }

    /**
     * Set before injecting, so a repeated context-available callback does nothing. It is never
     * reset, so each instance is injected at most once.
     */
    private boolean injected = false;

    protected void inject() {
        // The generated component must implement SettingsNotificationsComponent and the injected object must
        // be a SettingsNotificationsActivity, or the casts throw ClassCastException.
        if (!injected) {
            injected = true;
            ((SettingsNotificationsComponent) generatedComponent())
                    .inject((SettingsNotificationsActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
