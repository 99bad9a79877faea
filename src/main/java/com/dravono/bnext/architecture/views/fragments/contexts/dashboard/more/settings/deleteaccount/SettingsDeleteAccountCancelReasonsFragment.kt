/*
 * Shows the step of deleting an account where the user picks a cancel reason. It fetches the
 * reasons through the presenter and adds one radio button per reason. The chosen key is stored in
 * the activity-scoped DeleteAccountViewModel, and the docked button then navigates to the
 * delete-account screen. setupViews sets up the toolbar, starts the fetch and configures the
 * button, in that order. The reason list is filled only when the coroutine started in
 * lifecycleScope gets its result.
 */
package com.dravono.bnext.architecture.views.fragments.contexts.dashboard.more.settings.deleteaccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import app.di.deleteaccount.HiltCancelReasonsFragment
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.CancelReasonsData
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.architecture.presenters.SettingsDeleteAccountCancelReasonsFragmentViewModel
import com.dravono.bnext.architecture.viewmodels.DeleteAccountViewModel
import com.dravono.bnext.ui_toolkit.control.BnextRadioButton
import app.databinding.BaseSettingsCancelBinding
import kotlinx.coroutines.launch
import utils.hide
import app.network.callback.Resource

class SettingsDeleteAccountCancelReasonsFragment : HiltCancelReasonsFragment<SettingsDeleteAccountCancelReasonsFragmentViewModel>() {

    override val presenter: SettingsDeleteAccountCancelReasonsFragmentViewModel by viewModels()
    private lateinit var viewModel: DeleteAccountViewModel
    private lateinit var binding: BaseSettingsCancelBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Scoping to requireActivity() makes this the activity's instance, so the reference set
        // here outlives this fragment within that activity.
        viewModel = ViewModelProvider(requireActivity()).get(DeleteAccountViewModel::class.java)
        binding = BaseSettingsCancelBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        setToolbar()
        getCancelReasons()
        setupPrimaryButton()
    }

    private fun setToolbar() {
        binding.toolbar.run {
            setNavigationOnClickListener(::onNavigationClick)
            showCloseIcon()
        }
    }

    /**
     * Closing finishes the whole activity rather than popping this fragment.
     */
    private fun onNavigationClick(v: View) {
        activity?.finish()
    }

    private fun getCancelReasons() {
        lifecycleScope.launch {
            showLoadingView()
            // Suspends until the presenter returns a Resource; the loading view is hidden before
            // any status is handled.
            val cancelReasons = presenter.fetchCancelReasons(UserData.INSTANCE.idApi)
            hideLoadingView()
            handleCancelReasons(cancelReasons)
        }
    }

    /**
     * Only a strictly positive balance counts: 0.0 or a negative value selects the delete caption.
     */
    private fun hasBalance() =
        viewModel.balance > 0.0

    private fun hideLoading() {
        binding.animation.hide()
    }

    private fun handleCancelReasons(resource: Resource<CancelReasonsData>) {
        // Any status other than these three is ignored.
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                hideLoading()
                // Null data becomes an empty list, so no buttons are added.
                populateReasons(resource.data?.cancelReasons ?: emptyList())
            }
            Resource.Status.ERROR -> displayErrorPopup(resource.message)
            Resource.Status.AUTHENTICATION_ERROR -> onAuthenticationError()
            else -> { }
        }
    }

    private fun selectReason(key: String) {
        // Overwrites any earlier key, so only the last selection is kept.
        viewModel.reference = key
    }

    private fun setupPrimaryButton() {
        binding.buttonDocked.run {
            setPrimaryButtonText(
                if (hasBalance()) {
                    getString(R.string.fragment_settings_delete_account_cancel_reasons_continue_button_caption)
                } else {
                    getString(R.string.fragment_settings_delete_account_cancel_reasons_delete_button_caption)
                }
            )
            // The next screen gets the chosen reason through the shared viewModel, not as a
            // navigation argument.
            setPrimaryButtonListener {
                Navigation.findNavController(binding.root).navigate(
                    R.id.action_settingsDeleteAccountCancelReasonsFragment_to_settingsDeleteAccountFragment
                )
            }
        }
    }

    private fun populateReasons(list: List<CancelReasonsData.CancelReason>) {
        // Each call appends to reasonsContainer without clearing it; if the fragment has no
        // context, no buttons are added but the overflow state below is still set.
        context?.run {
            list.forEach { reason ->
                val radioButton = BnextRadioButton(this).apply {
                    setText(reason.value)
                    updateChecked(false)
                    setOnCheckedChangeListener { buttonView, isChecked -> onReasonChecked(reason, buttonView, isChecked) }
                }
                binding.reasonsContainer.addView(radioButton, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
        // Runs after the buttons are added, so the scroll view already holds them.
        binding.buttonDocked.setInitialOverflowState(binding.scrollView)
    }

    /**
     * Unchecking is ignored and the button is never disabled here; checking A then B leaves B's
     * key as the reference.
     */
    private fun onReasonChecked(reason: CancelReasonsData.CancelReason, button: CompoundButton, checked: Boolean) {
        if (checked) {
            selectReason(reason.key)
            binding.buttonDocked.setPrimaryButtonEnabled(true)
        }
    }
}
