/*
 * Interface whose single method injects fields of a TopupTransferActivity.
 */
package com.dravono.bnext.architecture.views.activities.contexts.topup;

public interface TransferTopUpComponent {
    void injectTransferTopUp(TopupTransferActivity transferTopUpActivity);
}
