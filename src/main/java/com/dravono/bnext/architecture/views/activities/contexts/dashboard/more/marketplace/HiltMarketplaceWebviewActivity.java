/*
 * Adds injection to the file-upload webview base for a MarketplaceWebviewActivity. The constructor
 * registers a context-available listener that calls inject(), which overrides the superclass hook.
 * Unlike the other bases here, this class keeps no component manager. The component is read from
 * this activity itself, viewed as a GeneratedComponentManager.
 */
package com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.marketplace;

import android.content.Context;

import com.dravono.bnext.architecture.views.activities.contexts.webview.BnextWebviewWithFileUploadActivity;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

@SuppressWarnings("all")
public abstract class HiltMarketplaceWebviewActivity extends BnextWebviewWithFileUploadActivity {
    /**
     * Set before injecting, so a second call to this override does nothing, whether it comes from
     * the listener or from elsewhere.
     */
    private boolean injected = false;

    HiltMarketplaceWebviewActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * Injects at most once. The component is taken from this activity, so this activity
     * must implement GeneratedComponentManager and yield a MarketplaceWebviewComponent. Otherwise a
     * ClassCastException is thrown.
     */
    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((MarketplaceWebviewComponent) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this))
                    .generatedComponent()).inject(((MarketplaceWebviewActivity) UnsafeCasts.unsafeCast(this)));
        }
    }
}
