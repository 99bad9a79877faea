/*
 * Shows a three-page onboarding and then moves on to user registration. In onViewCreated, each
 * PageResources entry in RESOURCES becomes a CardInfo. The cards go to the onboarding view
 * together with the child fragment manager, the lifecycle and this fragment as the listener. Skip
 * on any page, or continue on the last page, navigates to the register-user destination. binding
 * is assigned in onCreateView and must exist before setOnboarding reads it.
 */
package com.dravono.bnext.viacash.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import card.info.CardInfo
import com.dravono.bnext.R
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentViaCashOnboardingBinding
import listeners.OnboardingListener

@AndroidEntryPoint
class ViaCashOnboardingFragment
  : Hilt_ViaCashOnboardingFragment<
    EmptyInjectableViewModel
    >(), OnboardingListener {

  private lateinit var binding: FragmentViaCashOnboardingBinding
  override val presenter by viewModels<EmptyInjectableViewModel>()

  // Skip leaves onboarding at once from any page, because pageNumber is ignored.
  override fun onSkipButtonPressed(pageNumber: Int) {
    navigate()
  }

  override fun onPageArrival(pageNumber: Int) {
  }

  // pageNumber is treated as a zero-based index into RESOURCES. With 3 entries, only pageNumber 2
  // navigates, and 0 or 1 does nothing here.
  override fun onContinueButtonPressed(pageNumber: Int) {
    if (pageNumber == RESOURCES.size - 1) {
      navigate()
    }
  }

  // Per-page resource ids and event names; setOnboarding reads only header, body and button.
  private enum class PageResources(
    @DrawableRes val lottie: Int,
    @StringRes val header: Int,
    @StringRes val body: Int,
    @StringRes val button: Int,
    val arrivedEvent: String,
    val clickEvent: String,
    val skipEvent: String
  ) {
    PAGE_1(
      lottie = R.drawable.img_via_cash_onboarding_1,
      header = R.string.fragment_via_cash_onboarding_page1_header,
      body = R.string.fragment_via_cash_onboarding_page1_body,
      button = R.string.button_caption_next,
      arrivedEvent = "bcash_onboarding_info_arrived",
      clickEvent = "bcash_onboarding_info_continue_click",
      skipEvent = "bcash_onboarding_info_skip_click"
    ),
    PAGE_2(
      lottie = R.drawable.img_via_cash_onboarding_2,
      header = R.string.fragment_via_cash_onboarding_page2_header,
      body = R.string.fragment_via_cash_onboarding_page2_body,
      button = R.string.button_caption_next,
      arrivedEvent = "bcash_onboarding_info_arrived",
      clickEvent = "bcash_onboarding_info_continue_click",
      skipEvent = "bcash_onboarding_info_skip_click"
    ),
    PAGE_3(
      lottie = R.drawable.img_via_cash_onboarding_3,
      header = R.string.fragment_via_cash_onboarding_page3_header,
      body = R.string.fragment_via_cash_onboarding_page3_body,
      button = R.string.button_caption_begin,
      arrivedEvent = "bcash_onboarding_info_arrived",
      clickEvent = "bcash_onboarding_info_continue_click",
      skipEvent = "bcash_onboarding_info_skip_click"
    )
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    super.onCreateView(inflater, container, savedInstanceState)
    // attachToParent is false because the fragment manager attaches the returned root itself.
    binding = FragmentViaCashOnboardingBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Runs after onCreateView has assigned binding, so onboardingView can be reached.
    setOnboarding()
  }

  private fun setOnboarding() {
    // Cards are built in RESOURCES order, so their positions match the index checked in
    // onContinueButtonPressed.
    val cardInfos = buildList {
      for (item in RESOURCES) {
        add(
          CardInfo(title = getString(item.header),
            description = getString(item.body),
            actionLabel = getString(R.string.button_caption_skip),
            actionUrl = getString(item.button)
          )
        )
      }
    }

    binding.onboardingView
      .setContent(
        childFragmentManager,
        lifecycle,
        cardInfos,
        this
      )
  }

  private fun navigate() {
    val action = ViaCashOnboardingFragmentDirections
      .actionViaCashOnboardingFragmentToViaCashRegisterUserFragment()
    // Navigation throws IllegalArgumentException if the action id can't be found from the current
    // destination.
    findNavController().navigate(action)
  }

  private companion object {
    /**
     * The order here sets the page order and the last-page index that onContinueButtonPressed
     * compares against.
     */
    private val RESOURCES = arrayListOf(
      PageResources.PAGE_1,
      PageResources.PAGE_2,
      PageResources.PAGE_3
    )
  }
}
