/*
 * Shows a registration form with three dropdowns, two consent checkboxes and a primary button, and
 * sends each change and the final submission to the view model. Every dropdown or checkbox change
 * sends a full snapshot of the form to presenter.onSelectionChanged. The view model answers
 * through enabledState, which turns the primary button on or off. Pressing the button sends the
 * submitted values through presenter.onContinue. The activity finishes with RESULT_OK when
 * finishState emits true, and with RESULT_CANCELED when the error popup path runs.
 */
package com.dravono.bnext.onyze.register

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.config.FormConstants
import app.databinding.BusinessDataFragmentBindingBase
import com.dravono.bnext.R
import com.dravono.bnext.architecture.views.activities.contexts.webview.BnextWebviewActivity
import com.dravono.bnext.extensions.viewBinding
import com.dravono.bnext.onyze.register.presenter.OnyzeTermsAndConditionsFragmentViewModel
import com.dravono.bnext.ui_toolkit.control.BnextCheckbox
import com.dravono.bnext.ui_toolkit.input.BnextDropdown
import java.time.Instant

/**
 * The base fragment is generic over its view model type, so this class fixes that type and
 * supplies the instance through presenter.
 */
class OnyzeTermsAndConditionsFragment :
    OnyzeTermsAndConditionsBaseFragment<OnyzeTermsAndConditionsFragmentViewModel>() {

    /**
     * viewModels() creates the view model lazily on first access, scoped to this fragment, so it
     * outlives configuration changes while the view and binding are rebuilt.
     */
    private val viewModelDelegate: OnyzeTermsAndConditionsFragmentViewModel by viewModels()

    /**
     * This is a var backed by the viewBinding delegate. onCreateView assigns it, and every setup
     * method and collector reads it afterwards, so nothing may read it before onCreateView runs.
     */
    private var binding: BusinessDataFragmentBindingBase by viewBinding()

    /**
     * This exposes the fragment-scoped view model to the base class under the abstract name it
     * expects.
     */
    override val presenter: OnyzeTermsAndConditionsFragmentViewModel
        get() = viewModelDelegate

    /**
     * Creation of fragment view
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base call runs for its side effects only. Its returned view is discarded and the
        // layout inflated below is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)

        // Create binding
        val binding = BusinessDataFragmentBindingBase.inflate(inflater, container, false)
        // This must happen before onViewCreated, because setToolbar, setView and setCollectors all
        // read the delegated binding property.
        this.binding = binding

        return binding.root
    }

    /**
     * Listener for general fragment view creation
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The toolbar and view are configured before the collectors start, so the first
        // enabledState value lands on a button that already exists.
        super.onViewCreated(view, savedInstanceState)

        // Setup toolbar
        setToolbar()

        // Setup view properties
        setView()

        // Setup local collectors
        setCollectors()

    }

    //-  - - - - - - - -
    // View
    //- - - - - - - - -

    /**
     * Setup visual looks of view
     */
    private fun setView() {
        // The dropdowns and checkboxes only register listeners here. The primary button reads
        // their current selections later, at click time, so the order of these calls does not
        // affect the submitted values.
        setDropdowns()
        setCheckboxes()
        setPrimaryButton()
    }

    /**
     * Set a cancelled result, then display the error popup
     */
    override fun displayErrorPopupAndFinish(
        messageLabel: String?
    ) {
        // Set result
        activity?.setResult(Activity.RESULT_CANCELED)

        // Display error
        super.displayErrorPopupAndFinish(messageLabel)
    }

    /**
     * Initialize the dropdowns
     */
    private fun setDropdowns() {
        // The listener closures capture this local copy instead of reading the delegated property
        // each time they fire.
        val binding = binding

        // Setup sector dropdown
        with(binding.businessSectorDropdown) {
            setHint(
                getString(R.string.fragment_onyze_terms_and_conditions_business_sector_dropdown_hint))
            // Each entry pairs a translated label with its enum option. getSelectedValue later
            // returns this same pair: first is the label, second is the option.
            setDropdownList(
                FormConstants.BusinessSectorOption.values().map { option ->
                    Pair(getString(option.resId), option)
                })
            setListener(object : BnextDropdown.DropdownListener {
                override fun onItemSelected(item: Pair<String, Any>) {
                    // The just-selected label replaces the sector value, and the other fields come
                    // from the current widgets, with "" for an empty dropdown. For example,
                    // picking a sector on a fresh form sends (label, "", "", false, false).
                    presenter.onSelectionChanged(
                        item.first,
                        binding.objectiveClientDropdown.getSelectedValue()?.first ?: "",
                        binding.sourceOfFundsDropdown.getSelectedValue()?.first ?: "",
                        binding.tcsCheckbox.isChecked,
                        binding.privacyCheckbox.isChecked
                    )
                }
            })
        }

        // Setup objective of client dropdown
        with(binding.objectiveClientDropdown) {
            setHint(
                getString(R.string.fragment_onyze_terms_and_conditions_objective_client_dropdown_hint))
            // Client objective options show textResId as their label. setPrimaryButton later
            // submits the separate valueResId string for the same option.
            setDropdownList(
                FormConstants.ClientObjectiveOption.values().map { option ->
                    Pair(getString(option.textResId), option)
                })
            setListener(object : BnextDropdown.DropdownListener {
                override fun onItemSelected(item: Pair<String, Any>) {
                    // This uses the same snapshot pattern as the sector listener, with the
                    // selected label placed in the objective position.
                    presenter.onSelectionChanged(
                        binding.businessSectorDropdown.getSelectedValue()?.first ?: "",
                        item.first,
                        binding.sourceOfFundsDropdown.getSelectedValue()?.first ?: "",
                        binding.tcsCheckbox.isChecked,
                        binding.privacyCheckbox.isChecked
                    )
                }
            })
        }

        // Setup source of funds dropdown
        with(binding.sourceOfFundsDropdown) {
            setHint(
                getString(R.string.fragment_onyze_terms_and_conditions_source_of_funds_dropdown_hint))
            // Source of funds options also use textResId for display and valueResId on submission.
            setDropdownList(
                FormConstants.SourceOfFundsOption.values().map { option ->
                    Pair(getString(option.textResId), option)
                })
            setListener(object : BnextDropdown.DropdownListener {
                override fun onItemSelected(item: Pair<String, Any>) {
                    // This uses the same snapshot pattern, with the selected label placed in the
                    // source of funds position.
                    presenter.onSelectionChanged(
                        binding.businessSectorDropdown.getSelectedValue()?.first ?: "",
                        binding.objectiveClientDropdown.getSelectedValue()?.first ?: "",
                        item.first,
                        binding.tcsCheckbox.isChecked,
                        binding.privacyCheckbox.isChecked
                    )
                }
            })
        }
    }

    /**
     * Initialize the checkboxes
     */
    private fun setCheckboxes() {
        // The same captured binding is used by the click and checked-change closures below.
        val binding = binding

        // Setup 'tcs'-checkbox
        binding.tcsCheckbox.setClickableText(
            getString(R.string.fragment_onyze_terms_and_conditions_tcs_checkbox_text),
            getString(R.string.fragment_onyze_terms_and_conditions_tcs_checkbox_link),
            ContextCompat.getColor(requireContext(), R.color.bnext_ui_toolkit_primary_400),
            object : BnextCheckbox.OnTextClickListener {
                override fun onTextClick() {
                    // The text link opens the terms document in the web view activity and passes a
                    // URL extra. The close-on-download flag is set to true.
                    val intent = Intent(activity, BnextWebviewActivity::class.java).apply {
                        putExtra(
                            "BNEXT_WEBVIEW_SCREEN_BUNDLE_URL_TAG",
                            "https://docs.example/legal/terms_wallet.pdf"
                        )
                        putExtra(
                            "BNEXT_WEBVIEW_SCREEN_BUNDLE_CLOSE_ON_DOWNLOAD",
                            true
                        )
                    }
                    startActivity(intent)
                }
            }
        )
        // This sends a full snapshot in which the new checked state replaces the terms value and
        // every other field is read live. Unchecking therefore reports false, so the view model
        // can disable the button again.
        binding.tcsCheckbox.setOnCheckedChangeListener { _, isChecked ->
            presenter.onSelectionChanged(
                binding.businessSectorDropdown.getSelectedValue()?.first ?: "",
                binding.objectiveClientDropdown.getSelectedValue()?.first ?: "",
                binding.sourceOfFundsDropdown.getSelectedValue()?.first ?: "",
                isChecked,
                binding.privacyCheckbox.isChecked
            )
        }

        // Setup privacy checkbox
        binding.privacyCheckbox.setTextWithClickableSpans(
            getString(R.string.fragment_onyze_terms_and_conditions_onyze_privacy_checkbox_text),
            ContextCompat.getColor(requireContext(), R.color.bnext_ui_toolkit_primary_400),
            *arrayOf(
                Pair(
                    getString(R.string.fragment_onyze_terms_and_conditions_onyze_privacy_checkbox_link_1),
                    object : BnextCheckbox.OnTextClickListener {
                        override fun onTextClick() {
                            val intent = Intent(activity, BnextWebviewActivity::class.java).apply {
                                putExtra(
                                    "BNEXT_WEBVIEW_SCREEN_BUNDLE_URL_TAG",
                                    "https://docs.example/legal/data_transfer_wallet.pdf"
                                )
                                putExtra(
                                    "BNEXT_WEBVIEW_SCREEN_BUNDLE_CLOSE_ON_DOWNLOAD",
                                    true
                                )
                            }
                            startActivity(intent)
                        }
                    }
                ),
                Pair(
                    getString(R.string.fragment_onyze_terms_and_conditions_onyze_privacy_checkbox_link_2),
                    object : BnextCheckbox.OnTextClickListener {
                        override fun onTextClick() {
                            val intent = Intent(activity, BnextWebviewActivity::class.java).apply {
                                putExtra(
                                    "BNEXT_WEBVIEW_SCREEN_BUNDLE_URL_TAG",
                                    "https://docs.example/legal/privacy_wallet.pdf"
                                )
                                putExtra(
                                    "BNEXT_WEBVIEW_SCREEN_BUNDLE_CLOSE_ON_DOWNLOAD",
                                    true
                                )
                            }
                            startActivity(intent)
                        }
                    }
                )
            )
        )
        // This mirrors the terms listener, but here the new checked state fills the privacy
        // position.
        binding.privacyCheckbox.setOnCheckedChangeListener { _, isChecked ->
            presenter.onSelectionChanged(
                binding.businessSectorDropdown.getSelectedValue()?.first ?: "",
                binding.objectiveClientDropdown.getSelectedValue()?.first ?: "",
                binding.sourceOfFundsDropdown.getSelectedValue()?.first ?: "",
                binding.tcsCheckbox.isChecked,
                isChecked
            )
        }
    }

    /**
     * Initialize the primary button
     */
    private fun setPrimaryButton() {
        val binding = binding

        // Configure button
        binding.actionButtons.setPrimaryButtonListener { view: View? ->
            val sourceOfFunds =
                (binding.sourceOfFundsDropdown.getSelectedValue()?.second as? FormConstants.SourceOfFundsOption)
            val objectiveOfClient =
                (binding.objectiveClientDropdown.getSelectedValue()?.second as? FormConstants.ClientObjectiveOption)
            // The business sector is submitted as its displayed label, while objective and source
            // are submitted as their valueResId strings. The last argument is the click time as
            // ISO-8601 UTC text ending in Z.
            presenter.onContinue(
                binding.businessSectorDropdown.getSelectedValue()?.first ?: "",
                objectiveOfClient?.let { option -> getString(option.valueResId) } ?: "",
                sourceOfFunds?.let { option -> getString(option.valueResId) } ?: "",
                Instant.now().toString()
            )
        }
    }

    //-  - - - - - - - -
    // Toolbar
    //- - - - - - - - -

    /**
     * Set and configure toolbar
     */
    private fun setToolbar() {
        val binding = binding

        // Adjust toolbar
        val toolbar = binding.toolbar
        // The toolbar shows a back arrow that delegates to the activity's own back handling.
        toolbar.showBackIcon()
        // If the fragment is detached, activity is null and the click does nothing.
        toolbar.setNavigationOnClickListener { view: View? ->
            this.activity?.onBackPressed()
        }
    }

    //-  - - - - - - - -
    // Collectors
    //- - - - - - - - -

    /**
     * Setup collectors
     */
    private fun setCollectors() {
        // Enable the primary button according to the form state
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // launchWhenStarted pauses collection while the fragment is below STARTED and resumes
            // it afterwards. The view's lifecycleScope cancels it when the view is destroyed.
            presenter.enabledState.collect { isEnabled ->
                // Update enabled status
                binding.actionButtons.setPrimaryButtonEnabled(
                    isEnabled
                )
            }
        }
        // Setup view model collector for success flow
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Only true acts here: it sets RESULT_OK and then finishes, in that order, so the
            // caller receives the OK result. A false value is ignored.
            presenter.finishState.collect { isSuccess ->
                if (isSuccess) {
                    // Set result
                    activity?.setResult(Activity.RESULT_OK)

                    // Finish activity
                    activity?.finish()
                }
            }
        }
    }

}
