/*
 * Fills an error screen from the hosting activity's error data and wires up its controls.
 * onCreateView inflates the binding, and onViewCreated then reads screenErrorData.mainScreen from
 * MainAndDetailNavHostActivity to set texts and listeners. The retry button passes the button type
 * and URI to the activity's handleLinkAction. The tertiary icon and the subtitle link both
 * navigate through ActionProvider's action, and the error icon acts as back.
 */
package com.dravono.bnext.architecture.views.fragments.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import app.databinding.MainAndDetailErrorMasterBinding
import app.date.ViewUtils
import com.dravono.bnext.architecture.models.local.MainAndDetailScreenErrorData
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel
import com.dravono.bnext.architecture.views.activities.common.MainAndDetailNavHostActivity
import injection.ActionProvider
import injection.HiltMainAndDetailErrorScreenMasterFragment

/**
 * Master fragment of the error screen shown inside [MainAndDetailNavHostActivity].
 */
class MainAndDetailErrorScreenMasterFragment :
    HiltMainAndDetailErrorScreenMasterFragment<EmptyInjectableViewModel>() {

    /**
     * Assigned in onCreateView, so any access before the view is created throws.
     */
    private lateinit var binding: MainAndDetailErrorMasterBinding
    override val presenter: EmptyInjectableViewModel by viewModels()

    /**
     * Handles the secondary button click event.
     */
    private fun onSecondaryButtonClick(view: View) {
        navigateToAction()
    }

    /**
     * Handles the link click event.
     */
    private fun onLinkClick(view: View) {
        navigateToAction()
    }

    /**
     * Handles the back button click event.
     */
    private fun onBackClick(view: View) {
        activity?.onBackPressed()
    }

    /**
     * Shared by the tertiary icon and the subtitle link, so both reach the same destination
     * through the nav controller that owns the binding root.
     */
    private fun navigateToAction() {
        val action = ActionProvider.navigationAction()
        Navigation.findNavController(binding.root).navigate(action)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        binding = MainAndDetailErrorMasterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? MainAndDetailNavHostActivity)?.screenErrorData?.let {
            it.mainScreen?.let { info ->
                info.title?.let { binding.errorTitle.text = it }
                info.description?.let { binding.footerText.text = it }
                info.linkInformation?.let { link ->
                    link.linkText?.let { binding.subtitleText.text = it
                        ViewUtils.show(binding.subtitleText)
                        ViewUtils.show(binding.tertiaryIcon)
                    }
                }
                info.buttonInformation?.let {
                    it.buttonCaption?.let { binding.retryButton.text = it }
                }

                // When buttonInformation is null, the click still fires and passes null type and
                // URI to the activity.
                binding.retryButton.setBnextOnClickListener {
                    onAcceptButtonClick(info, it)
                }
                binding.tertiaryIcon.setOnClickListener {
                    onSecondaryButtonClick(it)
                }

                binding.subtitleText.setOnClickListener {
                    onLinkClick(it)
                }

                // The error icon acts as a back control rather than a retry.
                binding.errorIcon.setOnClickListener {
                    onBackClick(it)
                }
            }
        }
    }

    /**
     * Handles the accept button click event.
     */
    private fun onAcceptButtonClick(
        data: MainAndDetailScreenErrorData.MainScreen,
        view: View,
    ) {
        (activity as? MainAndDetailNavHostActivity)?.handleLinkAction(data.buttonInformation?.buttonType, data.buttonInformation?.buttonUri)
    }
}
