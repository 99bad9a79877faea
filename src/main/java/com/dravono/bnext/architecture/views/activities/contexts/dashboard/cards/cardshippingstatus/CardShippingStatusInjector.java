package com.dravono.bnext.architecture.views.activities.contexts.dashboard.cards.cardshippingstatus;

public interface CardShippingStatusInjector {
    /**
     * The generated component implements this; the Hilt base hands it the activity itself.
     */
    void injectCardShippingStatus(CardShippingStatusNavHostActivity currentCardActivity);
}
