/*
 * Interface whose single method injects a TopupTransferActivity's fields.
 */
package com.dravono.bnext.architecture.views.activities.contexts.topup;

public interface TopupTransferComponent {
    void injectTopupTransfer(TopupTransferActivity topupTransferActivity);
}
