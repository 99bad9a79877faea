/*
 * A single registration screen serves as each step of a questionnaire, and navArgs.formType
 * chooses its content: a radio list of enum options for occupation, sector, funds and budget, or a
 * usage checkbox list for the rest. The continue button stores the step's answer in the
 * activity-scoped RegisterFlowViewModel and opens this same form for the next type, in the order
 * occupation, sector, funds, usage, budget. After budget, the collected answers go to the
 * presenter's updateUser, and a true value from presenter.navigate moves on to the register flow.
 * onViewCreated must obtain the shared view model before any builder reads it.
 */
package com.dravono.bnext.newregister.additionalinformation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.config.FormConstants
import app.databinding.FragmentNewRegisterAdditionalInformationFormBinding
import app.navigation.RawOptionsLoader
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.NewUpdateUserRequest
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.newregister.additionalinformation.presenter.NewRegisterAdditionalInformationFormFragmentViewModel
import com.dravono.bnext.ui_toolkit.content.BnextListItem
import listitem.BnextListItemModel
import localization.LocalizedLabel
import newregister.additionalinformation.hilt.NavigationHelper
import newregister.additionalinformation.hilt.NewRegisterAdditionalInformationFormFragmentArgs
import newregister.additionalinformation.hilt.NewRegisterAdditionalInformationFormFragmentBase
import xj.RegisterFlowViewModel
import nl.BaseTableItem

class NewRegisterAdditionalInformationFormFragment : NewRegisterAdditionalInformationFormFragmentBase<NewRegisterAdditionalInformationFormFragmentViewModel>() {
    private lateinit var binding: FragmentNewRegisterAdditionalInformationFormBinding
    /**
     * Activity-scoped, so answers survive across the separate fragment instance used for each
     * step; assigned in onViewCreated, and any earlier access throws.
     */
    private lateinit var viewModel: RegisterFlowViewModel
    override val presenter: NewRegisterAdditionalInformationFormFragmentViewModel by viewModels()
    private val navArgs: NewRegisterAdditionalInformationFormFragmentArgs by navArgs()

    /**
     * Enum name of the last radio row checked on this screen, written only by the radio listener
     * in buildOptionItem.
     */
    private var selectedRowName: String = ""

    // Navigates only while this form is still the current destination
    private fun navigateSafely(directions: NavDirections) {
        // Repeated taps, or a collector emission after a navigation, find a different current
        // destination and are dropped.
        val currentNavDestination = findNavController().currentDestination
        if (currentNavDestination?.id == R.id.newRegisterAdditionalInformationFormFragment) {
            findNavController().navigate(directions)
        }
    }

    private fun setupPrimaryButton() {
        binding.continueButton.setPrimaryButtonText(getString(R.string.fragment_new_register_additional_information_form_continue_button_caption))
        binding.continueButton.setPrimaryButtonListener {
            // The USAGE branch stores nothing because its checkbox listeners have already written
            // each state into the view model.
            when (navArgs.formType) {
                FormTypes.OCCUPATION -> {
                    viewModel.setOccupation(selectedRowName)
                    navigateSafely(NavigationHelper.buildFormDirections(getString(R.string.fragment_new_register_additional_information_form_sector_body_text), getString(R.string.fragment_new_register_additional_information_form_continue_button_caption), FormTypes.SECTOR))
                }
                FormTypes.SECTOR -> {
                    viewModel.setSector(selectedRowName)
                    navigateSafely(NavigationHelper.buildFormDirections(getString(R.string.fragment_new_register_additional_information_form_funds_body_text), getString(R.string.fragment_new_register_additional_information_form_continue_button_caption), FormTypes.FUNDS))
                }
                FormTypes.FUNDS -> {
                    viewModel.setFundsSource(selectedRowName)
                    navigateSafely(NavigationHelper.buildFormDirections(getString(R.string.fragment_new_register_additional_information_form_usage_body_text), getString(R.string.fragment_new_register_additional_information_form_continue_button_caption), FormTypes.USAGE))
                }
                FormTypes.USAGE -> {
                    navigateSafely(NavigationHelper.buildFormDirections(getString(R.string.fragment_new_register_additional_information_form_budget_body_text), getString(R.string.fragment_new_register_additional_information_form_continue_button_caption), FormTypes.BUDGET))
                }
                FormTypes.BUDGET -> {
                    // Maps the tier name to an amount, for example BUDGET_2 gives 1000; any other
                    // name, BUDGET_4 included, gives 10000. buildOptionItem reverses this mapping,
                    // so the two must change together.
                    viewModel.setBudget(if (selectedRowName == FormConstants.BudgetTier.BUDGET_0.name) 100 else if (selectedRowName == FormConstants.BudgetTier.BUDGET_1.name) 500 else if (selectedRowName == FormConstants.BudgetTier.BUDGET_2.name) 1000 else if (selectedRowName == FormConstants.BudgetTier.BUDGET_3.name) 5000 else 10000)
                    // Budget is the last step; navigation happens later, when presenter.navigate
                    // emits true.
                    sendComplianceInfo()
                }
            }
        }
    }

    /**
     * Initial checked states are read from the view model, so returning to this step shows the
     * earlier choices.
     */
    private fun buildCheckboxList() {
        val itemList = ArrayList<BaseTableItem>()
        val paymentsItem = BnextListItemModel(
            textType = BnextListItem.TextType.TextLabel(getString(R.string.fragment_new_register_additional_information_form_shopping_text)),
            rightType = BnextListItem.RightType.RightCheckbox(viewModel.isPaymentsChecked(), true) { _, isChecked ->
                viewModel.setPaymentsChecked(isChecked)
                // Every toggle recomputes whether continue is allowed.
                updatePrimaryButtonState()
            }
        )
        val withdrawalItem = BnextListItemModel(
            textType = BnextListItem.TextType.TextLabel(getString(R.string.fragment_new_register_additional_information_form_withdrawal_text)),
            rightType = BnextListItem.RightType.RightCheckbox(viewModel.isWithdrawalChecked(), listener = { _, isChecked ->
                viewModel.setWithdrawalChecked(isChecked)
                updatePrimaryButtonState()
            })
        )
        val transfersItem = BnextListItemModel(
            textType = BnextListItem.TextType.TextLabel(getString(R.string.fragment_new_register_additional_information_form_transfers_text)),
            rightType = BnextListItem.RightType.RightCheckbox(viewModel.isTransfersChecked(), listener = { _, isChecked ->
                viewModel.setTransfersChecked(isChecked)
                updatePrimaryButtonState()
            })
        )
        itemList.add(paymentsItem)
        itemList.add(withdrawalItem)
        itemList.add(transfersItem)
        // Runs before any toggle, so the button starts disabled when nothing is checked yet.
        updatePrimaryButtonState()
        binding.table.setItems(itemList)
    }

    private fun updatePrimaryButtonState() {
        // Continue is enabled only while at least one of the three usage boxes is checked.
        binding.continueButton.setPrimaryButtonEnabled(viewModel.isPaymentsChecked() || viewModel.isWithdrawalChecked() || viewModel.isTransfersChecked())
    }

    private fun buildOptionList() {
        val itemList = ArrayList<BaseTableItem>()
        // The else branch covers BUDGET; setupContent never sends USAGE here.
        val finalOptionList: Array<out Enum<*>> = when (navArgs.formType) {
            FormTypes.OCCUPATION -> FormConstants.OccupationOption.values()
            FormTypes.FUNDS -> FormConstants.FundsSourceOption.values()
            FormTypes.SECTOR -> FormConstants.EconomicSectorOption.values()
            else -> FormConstants.BudgetTier.values()
        }
        var row = 0
        for (labelInfo in finalOptionList) {
            // The cast requires every option enum to implement LocalizedLabel. The row keeps the
            // enum name, which is the value later compared and stored.
            val caption = (labelInfo as LocalizedLabel).getValue(context)
            val item = BnextListItemModel(
                textType = BnextListItem.TextType.TextLabel(caption),
                rightType = buildOptionItem(row, labelInfo.name)
            )
            itemList.add(item)
            row++
        }
        // The table is cleared first, so rebuilding the view does not append duplicate rows.
        binding.table.clearItems()
        binding.table.setItems(itemList)
        binding.table.refreshItems()
    }

    private fun buildOptionItem(currentRow: Int, rowName: String): BnextListItem.RightType {
        // Preselection compares the stored answer with this row's name; budget is stored as an
        // amount, so for example 5000 selects BUDGET_3, and an amount outside the five tiers
        // selects no row.
        val isSelected = when (navArgs.formType) {
            FormTypes.OCCUPATION -> viewModel.selectedOccupation() == rowName
            FormTypes.FUNDS -> viewModel.selectedFunds() == rowName
            FormTypes.SECTOR -> viewModel.selectedSector() == rowName
            else -> when (viewModel.selectedBudget()) {
                100 -> FormConstants.BudgetTier.BUDGET_0.name == rowName
                500 -> FormConstants.BudgetTier.BUDGET_1.name == rowName
                1000 -> FormConstants.BudgetTier.BUDGET_2.name == rowName
                5000 -> FormConstants.BudgetTier.BUDGET_3.name == rowName
                10000 -> FormConstants.BudgetTier.BUDGET_4.name == rowName
                else -> false
            }
        }
        if (isSelected) {
            // Points the table at the preselected row.
            binding.table.setInitialPosition(currentRow)
        }
        // Only a checked event acts; an unchecked event changes neither the selection nor the
        // button.
        return BnextListItem.RightType.RightRadio(isSelected, true) { _, isChecked ->
            if (isChecked) {
                selectedRowName = rowName
                binding.continueButton.setPrimaryButtonEnabled(true)
            }
        }
    }

    private fun setupContent() {
        val formType = navArgs.formType
        // USAGE is the only type that reaches the checkbox list.
        if (formType == FormTypes.OCCUPATION || formType == FormTypes.FUNDS || formType == FormTypes.SECTOR || formType == FormTypes.BUDGET) {
            buildOptionList()
        } else {
            buildCheckboxList()
        }
    }

    private fun setToolbar() {
        val sharedToolbar = binding.toolbar
        sharedToolbar.setTitle(getString(R.string.fragment_new_register_additional_information_form_title))
        sharedToolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        // The header text arrives through the navigation arguments of this step.
        binding.headerText.setText(navArgs.headerText)
    }

    /**
     * Without a context, nothing is sent, so presenter.navigate never fires and the screen stays.
     */
    private fun sendComplianceInfo() {
        val context = getContext()
        if (context != null) {
            // The lists of options shown to the user are read from raw resources and sent along
            // with the answers.
            val viewedUsageDataOptions = RawOptionsLoader.readOptions(context, R.raw.compliance_info_use_reason_options)
            val viewedBudgetOptions = RawOptionsLoader.readOptions(context, R.raw.compliance_info_budget_options)
            val optionsViewed = NewUpdateUserRequest.ComplianceInfoOptionsViewed(useReasonOptions = viewedUsageDataOptions, budgetOptions = viewedBudgetOptions)
            val noUsageData = arrayOf<String>()
            val usageDataLabels = ArrayList<String>()
            if (viewModel.isPaymentsChecked()) {
                usageDataLabels.add(getString(R.string.component_usage_data_payments_checkbox_label))
            }
            if (viewModel.isWithdrawalChecked()) {
                usageDataLabels.add(getString(R.string.component_usage_data_withdrawal_checkbox_label))
            }
            if (viewModel.isTransfersChecked()) {
                usageDataLabels.add(getString(R.string.component_usage_data_national_checkbox_label))
            }
            // No checked box yields an empty array.
            val selectedUsageData = if (usageDataLabels.isNotEmpty()) usageDataLabels.toTypedArray() else noUsageData
            val optionsSelected = NewUpdateUserRequest.ComplianceInfoOptionsSelected(
                useReasonOptionsSelected = selectedUsageData,
                budgetSelected = viewModel.selectedBudget().toString()
            )
            val complianceInfo = NewUpdateUserRequest.ComplianceInfo(optionsViewed, optionsSelected)
            // Sends every answer collected across the steps, together with the user id held by
            // UserData.INSTANCE.
            presenter.updateUser(
                UserData.INSTANCE.idApi,
                viewModel.selectedOccupation(),
                viewModel.selectedSector(),
                viewModel.selectedFunds(),
                viewModel.isPaymentsChecked(),
                viewModel.isWithdrawalChecked(),
                viewModel.isTransfersChecked(),
                viewModel.selectedBudget(),
                complianceInfo
            )
        }
    }

    private fun setCollectors() {
        // Collection is bound to the view lifecycle and runs only while it is started, so a
        // recreated view starts a fresh collector.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.navigate.collect { shouldNavigate ->
                if (shouldNavigate) {
                    // Flow state is reset before leaving, so a restarted collector cannot act on
                    // the same true value a second time if the flow replays it.
                    presenter.resetFlowValueStates()
                    navigateSafely(NavigationHelper.buildRegisterFlowDirections())
                }
            }
        }
    }

    /**
     * setupPrimaryButton defines the step order, which happens to match the declaration order
     * here.
     */
    enum class FormTypes {
        OCCUPATION,
        SECTOR,
        FUNDS,
        USAGE,
        BUDGET
    }

    override fun onBackPressed() {
        // The callback is disabled first, so the activity's back handling pops this screen instead
        // of reaching this callback again.
        backPressedCallback.isEnabled = false
        activity?.onBackPressed()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is not attached to the container here; the fragment manager attaches the
        // returned root.
        this.binding = FragmentNewRegisterAdditionalInformationFormBinding.inflate(inflater, container, false)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before setupContent and setupPrimaryButton, which read the lateinit view model.
        this.viewModel = ViewModelProvider(requireActivity()).get(RegisterFlowViewModel::class.java)
        // The collector starts before the UI is built, so a navigate emission is observed once the
        // view reaches the started state.
        setCollectors()
        setToolbar()
        setupContent()
        setupPrimaryButton()
    }
}
