/*
 * Declares the call through which the component injects a LoyaltyAffiliationOfferListFragment.
 */
package app.loyalty.hilt;

import com.dravono.bnext.loyalty.offers.affiliation.LoyaltyAffiliationOfferListFragment;

public interface LoyaltyAffiliationOfferInjector {
  void injectLoyaltyAffiliationOfferListFragment(LoyaltyAffiliationOfferListFragment fragment);
}
