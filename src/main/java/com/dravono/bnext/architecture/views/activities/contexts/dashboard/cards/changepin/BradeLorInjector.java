package com.dravono.bnext.architecture.views.activities.contexts.dashboard.cards.changepin;

public interface BradeLorInjector {
    /**
     * Implemented by the generated component; BradeLorHiltActivity calls it once per activity
     * instance.
     */
    void injectBradeLor(BradeLorNavHostActivity bradeLorActivity);
}
