/*
 * Declares the one call that HiltOnboardingBaseFragment, after casting its component, uses to
 * inject an OnboardingFragment.
 */
package onboarding2;

public interface FragmentInjector {
    void injectFragment(OnboardingFragment onboardingFragment);
}
