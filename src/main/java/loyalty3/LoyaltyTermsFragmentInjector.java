package loyalty3;

import com.dravono.bnext.loyalty.terms.LoyaltyTermsFragment;

/** Injects dependencies into a {@link LoyaltyTermsFragment}. */
public interface LoyaltyTermsFragmentInjector {
  /**
   * The base fragment casts its generated component to this interface, so that component must
   * implement it.
   */
  void injectLoyaltyTermsFragment(LoyaltyTermsFragment loyaltyTermsFragment);
}
