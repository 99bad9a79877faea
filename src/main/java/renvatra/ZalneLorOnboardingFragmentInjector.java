/*
 * Injection entry point that ZalneLorOnboardingHiltFragment reaches by casting its generated
 * component to this type.
 */
package renvatra;

import com.dravono.bnext.zalnelor.onboarding.ZalneLorOnboardingFragment;

public interface ZalneLorOnboardingFragmentInjector {
    void injectZalneLorOnboardingFragment(ZalneLorOnboardingFragment zalneLorOnboardingHiltFragment);
}
