/*
 * Callback that receives a progress value together with the progress dialog layout to update.
 */
package com.renrolia.mobbid.core.ui.listener;

import android.widget.RelativeLayout;

public interface OnProgressUpdateListener {

    void onProgressUpdate(RelativeLayout progressDialogLayout, int progress);
}
