package com.dravono.bnext.newregister.auxfile.takepicture;

import android.content.Context;

import com.dravono.bnext.architecture.views.activities.common.TakePictureActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * inject() requires this activity to be a GeneratedComponentManager and a
 * NewRegisterTakePictureActivity, or the casts fail.
 */
public abstract class InjectableTakePictureActivity extends TakePictureActivity{

    private boolean injected = false;

    /**
     * Package-private, so only classes in this package can subclass it.
     */
    InjectableTakePictureActivity(){
        super();
        _initHiltInternal();
    }

    /**
     * Injects the dependencies as soon as the context is available.
     */
    private void _initHiltInternal() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    /**
     * Inject the Hilt dependencies for this activity
     */
    @Override
    protected void inject() {
        if ( injected ){
            return;
        }
        // Set before injecting, so injection runs at most once and a failed attempt is not
        // retried.
        injected = true;
        TakePictureActivityInjector generatedComponent = (TakePictureActivityInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent();
        NewRegisterTakePictureActivity activity = (NewRegisterTakePictureActivity) UnsafeCasts.unsafeCast(this);
        generatedComponent.inject(activity);
    }

}
