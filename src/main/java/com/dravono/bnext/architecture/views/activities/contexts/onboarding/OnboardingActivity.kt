/*
 * Shows the onboarding layout with the toolbar hidden and puts a single OnboardingFragment into
 * its container; the activity-scoped empty view model is what the presenter property hands the
 * base class.
 */
package com.dravono.bnext.architecture.views.activities.contexts.onboarding

import android.os.Bundle
import androidx.activity.viewModels
import com.dravono.bnext.R
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel
import onboarding2.OnboardingFragment

/**
 * Hosts the onboarding pages (OnboardingFragment).
 */
class OnboardingActivity : HiltOnboardingActivity<EmptyInjectableViewModel>() {

    private val viewModel: EmptyInjectableViewModel by viewModels()

    override val presenter: EmptyInjectableViewModel
        get() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding)
        disableToolbar()
        // After a recreation the fragment manager restores the fragment itself, so replacing it
        // again would build a second instance.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.activity_onboarding_fragment_container, OnboardingFragment())
                .commit()
        }
    }
}
