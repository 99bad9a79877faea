package onboarding2;

import com.dravono.bnext.loyalty.onboarding.LoyaltyOnboardingFragment;

/**
 * Declares the one call that HiltLoyaltyOnboardingBaseFragment, after casting its component, uses
 * to inject a LoyaltyOnboardingFragment.
 */
public interface LoyaltyOnboardingFragmentInjector {
    void injectLoyaltyOnboardingFragment(LoyaltyOnboardingFragment loyaltyOnboardingFragment);
}
