/*
 * Injects a webview activity when its Context becomes available. The constructor registers the
 * listener. inject() reads the component from the activity itself and passes the activity to
 * TopupWithNewCardComponent.
 */
package com.dravono.bnext.architecture.views.activities.contexts.topup;

import android.content.Context;

import com.dravono.bnext.architecture.views.activities.contexts.webview.BnextWebviewActivity;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * This class has no component manager of its own. The component comes from this activity,
 * which must implement GeneratedComponentManager, or the cast throws.
 */
public abstract class HiltTopupWithNewCardWebviewActivity extends BnextWebviewActivity {

    private boolean injected = false;

    HiltTopupWithNewCardWebviewActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                HiltTopupWithNewCardWebviewActivity.this.inject();
            }
        });
    }

    /**
     * Overrides the superclass inject(). Only the first call, from the listener or elsewhere,
     * reaches the component, because the flag is set before the call.
     */
    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((TopupWithNewCardComponent) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectTopupWithNewCardWebview((TopupWithNewCardWebviewActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
