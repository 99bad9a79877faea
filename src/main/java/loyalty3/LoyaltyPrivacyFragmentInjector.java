package loyalty3;

import com.dravono.bnext.loyalty.terms.LoyaltyPrivacyFragment;

/** Injects dependencies into a {@link LoyaltyPrivacyFragment}. */
public interface LoyaltyPrivacyFragmentInjector {
  /**
   * The base fragment casts its generated component to this interface, so that component must
   * implement it.
   */
  void injectLoyaltyPrivacyFragment(LoyaltyPrivacyFragment loyaltyPrivacyFragment);
}
