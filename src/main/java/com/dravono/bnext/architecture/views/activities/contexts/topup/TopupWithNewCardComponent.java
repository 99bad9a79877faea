/*
 * Interface whose single method injects a TopupWithNewCardWebviewActivity's fields.
 */
package com.dravono.bnext.architecture.views.activities.contexts.topup;

public interface TopupWithNewCardComponent {
    void injectTopupWithNewCardWebview(TopupWithNewCardWebviewActivity topupWithNewCardWebviewActivity);
}
