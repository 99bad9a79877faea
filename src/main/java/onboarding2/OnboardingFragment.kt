/*
 * The fragment's root is a BnextOnboardingView2. It receives three CardInfo pages, the child
 * fragment manager, the view lifecycle and the fragment itself as OnboardingListener. Both button
 * callbacks go to finishOnboarding with a different validation flow. finishOnboarding writes the
 * seen flag, then reads the validated-phone flag to pick the next screen.
 */
package onboarding2

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.navigation.PreferencesHelper
import card.info.CardInfo
import com.dravono.bnext.R
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel
import com.dravono.bnext.architecture.views.activities.base.BaseViewModelActivity
import com.dravono.bnext.architecture.views.activities.contexts.splash.SplashActivity
import com.dravono.bnext.architecture.views.activities.contexts.validatephone.ValidatePhoneNavHostActivity
import com.dravono.bnext.architecture.views.activities.contexts.validatephone.ValidatePhoneNavHostActivity.ValidatePhoneFlow
import com.dravono.bnext.ui_toolkit.content.onboarding.BnextOnboardingView2
import jl.OnboardingListener

/**
 * Introduction pages shown before the phone is validated. Either button marks the onboarding as
 * seen; then a validated phone goes back through the splash routing, otherwise the phone
 * validation opens for a new account (primary) or an existing one (secondary).
 */
class OnboardingFragment : HiltOnboardingBaseFragment<EmptyInjectableViewModel>(), OnboardingListener {

    override val presenter: EmptyInjectableViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_onboarding, container, false)

    /**
     * Passing childFragmentManager and the view's lifecycle puts the pages under this fragment and
     * ties them to its view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view as BnextOnboardingView2).setOnboardingContent(childFragmentManager, viewLifecycleOwner.lifecycle, pages(), this)
    }

    /**
     * The three pages carry the same two button captions; only the titles and descriptions change.
     */
    private fun pages(): List<CardInfo> {
        val existentAccount = getString(R.string.activity_onboarding_existent_account_button_caption)
        val newAccount = getString(R.string.activity_onboarding_create_account_button_caption)
        // caption labels the secondary button and footnote the primary one.
        return listOf(
            CardInfo(getString(R.string.activity_onboarding_page1_title), getString(R.string.activity_onboarding_page1_description), caption = existentAccount, footnote = newAccount),
            CardInfo(getString(R.string.activity_onboarding_page2_title), getString(R.string.activity_onboarding_page2_description), caption = existentAccount, footnote = newAccount),
            CardInfo(getString(R.string.activity_onboarding_page3_title), getString(R.string.activity_onboarding_page3_description), caption = existentAccount, footnote = newAccount)
        )
    }

    /**
     * Reaching a page triggers nothing here.
     */
    override fun onPageArrival(page: Int) {}

    /**
     * The page number is unused, so each button does the same on every page.
     */
    override fun onPrimaryClick(page: Int) {
        finishOnboarding(ValidatePhoneFlow.VALIDATE_PHONE_NEW_ACCOUNT)
    }

    override fun onSecondaryClick(page: Int) {
        finishOnboarding(ValidatePhoneFlow.VALIDATE_PHONE_EXISTENT_ACCOUNT)
    }

    private fun finishOnboarding(flow: ValidatePhoneFlow) {
        // If the host is not a BaseViewModelActivity nothing happens, and the seen flag is not
        // written either.
        val activity = activity as? BaseViewModelActivity<*> ?: return
        // Written before the branch, so both paths leave the onboarding marked as seen.
        PreferencesHelper.putValue("PREF_TAGS_SIGN_IN_PROCESS_ALREADY_HAS_SEEN_ONBOARDING_TAG", true)
        if (PreferencesHelper.getBoolean("PREF_TAGS_SIGN_IN_PROCESS_HAS_VALIDATED_PHONE_TAG", false)) {
            // The host's startActivityClearTask opens the splash in place of the current task.
            activity.startActivityClearTask(activity, SplashActivity::class.java)
        } else {
            val intent = Intent(activity, ValidatePhoneNavHostActivity::class.java)
            // Tells the phone validation which account case to run, based on the button pressed.
            intent.putExtra(ValidatePhoneNavHostActivity.EXTRA_FLOW_TYPE, flow)
            startActivity(intent)
            // The host finishes after starting validation, so going back from there does not
            // return to the onboarding.
            activity.finish()
        }
    }
}
