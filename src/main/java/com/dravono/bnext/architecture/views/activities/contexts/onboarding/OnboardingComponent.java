/*
 * Interface whose single method injects an OnboardingActivity's fields.
 */
package com.dravono.bnext.architecture.views.activities.contexts.onboarding;

public interface OnboardingComponent {
    void injectOnboarding(OnboardingActivity onboardingActivity);
}
