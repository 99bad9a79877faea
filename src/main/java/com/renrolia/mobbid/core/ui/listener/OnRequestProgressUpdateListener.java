/*
 * Callback that receives only a numeric progress value for a request.
 */
package com.renrolia.mobbid.core.ui.listener;

public interface OnRequestProgressUpdateListener {

    void onRequestProgressUpdate(int progress);
}
