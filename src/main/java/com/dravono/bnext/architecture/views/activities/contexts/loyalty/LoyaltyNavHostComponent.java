/*
 * Interface whose single method injects the fields of a LoyaltyNavHostActivity.
 */
package com.dravono.bnext.architecture.views.activities.contexts.loyalty;

public interface LoyaltyNavHostComponent {

    void injectLoyaltyNavHost(LoyaltyNavHostActivity activity);
}
