package com.dravono.bnext.loyalty.terms

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import loyalty3.LoyaltyTermsFragmentBase as BasePresenterFragment
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.ResourcesData
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.architecture.views.activities.contexts.webview.BnextWebviewActivity
import app.databinding.FragmentLoyaltyTermsBinding
import com.dravono.bnext.extensions.viewBinding
import com.dravono.bnext.ui_toolkit.control.BnextCheckbox

/**
 * Fragment for displaying PayLead's terms and conditions and allowing the user to accept them.
 */
class LoyaltyTermsFragment : BasePresenterFragment<LoyaltyTermsFragmentViewModel>() {

    override val presenter: LoyaltyTermsFragmentViewModel by viewModels()
    private var binding: FragmentLoyaltyTermsBinding by viewBinding()

    /**
     * Configures the terms and consent checkboxes, linking the terms text to open the
     * relevant web page.
     */
    private fun setupCheckboxes() {
        binding.termsCheckbox.apply {
            setClickableText(
                getString(R.string.fragment_loyalty_loyalty_terms_checkbox),
                getString(R.string.fragment_loyalty_loyalty_terms_checkbox_link),
                ContextCompat.getColor(requireContext(), R.color.bnext_ui_toolkit_primary_400),
                object : BnextCheckbox.OnTextClickListener {
                    override fun onTextClick() {
                        val intent = Intent(activity, BnextWebviewActivity::class.java)
                        // The fixed URL is used only when the configured value is null. An empty
                        // configured string is passed through unchanged.
                        intent.putExtra(
                            "BNEXT_WEBVIEW_SCREEN_BUNDLE_URL_TAG",
                            ResourcesData.bnextPayleadTermsAndConditionsUrl
                                ?: "https://terms.example/legal/tc-recompensas?header=0&footer=0"
                        )
                        startActivity(intent)
                    }
                }
            )
            // Both checkboxes route to the same refresh, so the button always reflects the current
            // pair of states.
            setOnCheckedChangeListener { _, _ -> onTermsCheckedChanged() }
        }

        binding.consentCheckbox.setOnCheckedChangeListener { _, _ -> onPrivacyCheckedChanged() }
    }

    /**
     * Handles the checked state of the terms checkbox, refreshing the main button accordingly.
     */
    private fun onTermsCheckedChanged() {
        updatePrimaryButtonState()
    }

    /**
     * Handles the checked state of the PayLead checkbox for the main button.
     */
    private fun onPrivacyCheckedChanged() {
        updatePrimaryButtonState()
    }

    /**
     * Registers the main button listener for registering in PayLead.
     */
    private fun setupPrimaryButton() {
        binding.bottomButtons.setPrimaryButtonListener {
            onPrimaryButtonClicked()
        }
    }

    /**
     * Registers the user in PayLead with the preference selected in the corresponding checkbox.
     */
    private fun onPrimaryButtonClicked() {
        // Only the consent checkbox state is sent as acceptedPrivacy; the terms checkbox only
        // gates the button.
        presenter.registerPayleadUser(UserData.INSTANCE.idApi, binding.consentCheckbox.isChecked)
    }

    /**
     * Enables or disables the main button based on the state of the two checkboxes.
     */
    private fun updatePrimaryButtonState() {
        // The button is enabled only while both terms and consent are checked; unchecking either
        // one disables it again.
        binding.bottomButtons.setPrimaryButtonEnabled(binding.termsCheckbox.isChecked && binding.consentCheckbox.isChecked)
    }

    /**
     * Handles the navigation to the previous screen.
     */
    private fun onNavigationClicked() {
        // When the fragment is detached, activity is null and the click does nothing.
        activity?.onBackPressed()
    }

    /**
     * Collects registration state and completes the activity when PayLead registration succeeds.
     */
    private fun setCollectors() {
        // This is tied to the view lifecycle, not the fragment. A StateFlow replays its current
        // value, so a recreated fragment sharing this ViewModel after success finishes the
        // activity at once.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            presenter.loadingStateReadOnly.collect {
                // The initial null means no result yet. Only true, meaning registration succeeded,
                // closes the screen with RESULT_OK.
                if (it == true) {
                    activity?.apply {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Configures the screen toolbar.
     */
    private fun setToolbar() {
        binding.toolbar.apply {
            showBackIcon()
            setNavigationOnClickListener { onNavigationClicked() }
        }
    }

    /**
     * Configures the Loyalty terms screen and registers UI listeners.
     */
    private fun setView() {
        setToolbar()
        setupCheckboxes()
        setupPrimaryButton()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment machinery adds the returned root to the
        // container.
        binding = FragmentLoyaltyTermsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setView()
        setCollectors()
    }
}
