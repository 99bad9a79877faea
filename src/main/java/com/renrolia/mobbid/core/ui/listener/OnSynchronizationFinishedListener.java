package com.renrolia.mobbid.core.ui.listener;

import com.renrolia.mobbid.core.ui.MobbIDSDKError;

/** Notify the end of a sync process. */
public interface OnSynchronizationFinishedListener {

    /**
     * Posible synchronization results
     * */
    enum MobbIDSDKSynchronizationResult {
        /**
         * The message arrives with both outcomes. Error details belong to ERROR, so expect error
         * to be unset on OK.
         */
        OK,         // Synchronization finished correctly
        ERROR       // There was an error on the synchronization process
    }

    /**
     * Function called when the synchronization process ends.
     * @param result Enum representing the result of the process
     * @param message String message informing the result of the process.
     * @param error Error details in case the process fails
     */
    void onSynchronizationFinished(MobbIDSDKSynchronizationResult result, String message,
                                   MobbIDSDKError error);

}
