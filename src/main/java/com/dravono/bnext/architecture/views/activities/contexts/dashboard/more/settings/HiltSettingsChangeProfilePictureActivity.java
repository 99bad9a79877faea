/*
 * Injects SettingsChangeProfilePictureActivity without managing a component of its own. It
 * overrides TakePictureActivity's inject(), reaches generatedComponent() by casting this to
 * GeneratedComponentManager, and so relies on some class in the hierarchy implementing that
 * interface.
 */
package com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.settings;

import android.content.Context;

import com.dravono.bnext.architecture.views.activities.common.TakePictureActivity;

/**
 * Base class of {@link SettingsChangeProfilePictureActivity} that injects the activity through
 * the component inherited from {@link TakePictureActivity} once a context is available.
 */
public abstract class HiltSettingsChangeProfilePictureActivity extends TakePictureActivity {

    /* package */ HiltSettingsChangeProfilePictureActivity() {
        super();
        // Registers the listener in the constructor so that inject() runs once androidx reports
        // the context as available.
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
     * Makes repeat calls to this inject() no-ops, whichever caller reaches it first.
     */
    private boolean injected = false;

    /**
     * Replaces the parent's inject() without calling super.inject(), so only this component's
     * injection runs through here.
     */
    @Override
    protected void inject() {
        if (!injected) {
            // Set before the casts and the injector call, so if they throw, later calls do not
            // retry the injection.
            injected = true;
            ((SettingsChangeProfilePictureComponent) ((dagger.hilt.internal.GeneratedComponentManager) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .inject((SettingsChangeProfilePictureActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
