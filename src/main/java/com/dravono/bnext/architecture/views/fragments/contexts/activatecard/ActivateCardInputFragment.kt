/*
 * Hosts a screen where the user types an eight-character code, sends it to the view model and
 * reacts to what the view model reports back. Typing keeps the submit button and the field's error
 * state in step with the input, while three flows from the view model drive the loader, error
 * display and next step. When activation succeeds, the entered text is handed to
 * BradeLorNavHostActivity, and its result code is passed up to the host activity, which then
 * finishes. Closing or going back either restarts at the dashboard or finishes the activity,
 * depending on a migration flag in the arguments.
 */
package com.dravono.bnext.architecture.views.fragments.contexts.activatecard

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.architecture.presenters.ActivateCardInputFragmentViewModel
import com.dravono.bnext.architecture.views.activities.base.BaseViewModelActivity
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.DashboardActivity
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.cards.changepin.BradeLorNavHostActivity
import com.dravono.bnext.databinding.FragmentActivateCardInputBinding
import com.dravono.bnext.extensions.viewBinding
import injectors.HiltBaseFragment

class ActivateCardInputFragment : HiltBaseFragment<ActivateCardInputFragmentViewModel>() {
    private val viewModel by viewModels<ActivateCardInputFragmentViewModel>()
    /**
     * Registered as a field initializer so it exists before the fragment is created, as the
     * Activity Result API requires.
     */
    private val cardPinLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        handleCardPinResult(result)
    }
    private var binding by viewBinding<FragmentActivateCardInputBinding>()

    override val presenter: ActivateCardInputFragmentViewModel get() = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentActivateCardInputBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCollectors()
        setView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Turns the back callback on so that a back press reaches onBackPressed and runs the same
        // exit logic as the close icon.
        backPressedCallback.isEnabled = true
    }

    override fun onBackPressed() {
        super.onBackPressed()
        this.handleExit()
    }

    private val requireBinding get() = binding

    private fun setView() {
        setToolbar()
        setupPinInput()
        setupSubmitButton()
    }

    private fun setToolbar() {
        requireBinding.toolbar.apply {
            showCloseIcon()
            setNavigationOnClickListener { handleNavigationClick(it) }
            setTitle(getString(R.string.fragment_activate_card_input_title_text))
        }
    }

    private fun setupPinInput() {
        requireBinding.cardPinInput.editText?.apply {
            // The length filter stops input at PIN_LENGTH characters, so the equality check in
            // afterTextChanged can only be met at the cap.
            filters = arrayOf(InputFilter.LengthFilter(PIN_LENGTH))
            inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) = Unit

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) = Unit

                // Every edit clears any shown error and enables submit only at exactly PIN_LENGTH
                // characters. With 7 characters the button is disabled, and with 8 it is enabled.
                override fun afterTextChanged(s: Editable?) {
                    requireBinding.cardPinInput.isErrorEnabled = false
                    requireBinding.submitButton.isEnabled = s?.length == PIN_LENGTH
                }
            })
        }
    }

    private fun setupSubmitButton() {
        requireBinding.submitButton.setOnClickListener {
            // The migration flag falls back to false when the arguments are null or the key is
            // missing.
            viewModel.submitPin(
                UserData.INSTANCE.idApi,
                arguments?.getBoolean("activate_card_activity_is_migration_user", false) ?: false,
                requireBinding.cardPinInput.text
            )
        }
    }

    private fun handleNavigationClick(view: View) {
        handleExit()
    }

    private fun setCollectors() {
        // launchWhenStarted pauses collection while the view is below STARTED and cancels it when
        // the view lifecycle is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Only a true value moves on to the next screen, and false values are ignored.
            viewModel.activationFlow().collect { activated ->
                if (activated) launchBradeLor()
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.loadingFlow().collect { isLoading ->
                if (isLoading) {
                    requireBinding.loader.show()
                } else {
                    requireBinding.loader.hide()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Blank messages are skipped. A non-blank one disables submit until the next edit,
            // which re-enables the button through afterTextChanged once the length is right again.
            viewModel.errorFlow().collect { errorMessage ->
                if (errorMessage.isNotBlank()) {
                    requireBinding.submitButton.isEnabled = false
                    requireBinding.cardPinInput.error = errorMessage
                }
            }
        }
    }

    private fun launchBradeLor() {
        // Marks the launch as activating a new card and passes the text currently in the input
        // field.
        val intent = Intent(context, BradeLorNavHostActivity::class.java)
        val bundle = Bundle().apply {
            putBoolean("BUNDLE_IS_ACTIVATING_NEW_CARD_TAG", true)
            putString("BUNDLE_CARD_NUMBER_TAG", requireBinding.cardPinInput.text)
        }

        intent.putExtras(bundle)
        cardPinLauncher.launch(intent)
    }

    /**
     * The safe cast means nothing happens if the host activity is not a BaseViewModelActivity.
     */
    private fun navigateToDashboard() {
        (activity as? BaseViewModelActivity<*>)?.startActivityClearTask(
            requireContext(),
            DashboardActivity::class.java
        )
    }

    // Migration users go on to the dashboard; everyone else just leaves the flow.
    private fun handleExit() {
        val isMigrationUser = arguments?.getBoolean("activate_card_activity_is_migration_user", false) == true
        if (isMigrationUser) {
            this.navigateToDashboard()
        } else {
            this.activity?.finish()
        }
    }

    private fun handleCardPinResult(result: ActivityResult) {
        // Whatever result code the launched activity returns is forwarded to the host activity's
        // caller before this activity closes.
        activity?.setResult(result.resultCode)
        activity?.finish()
    }

    private companion object {
        /**
         * One constant drives both the input cap and the submit-enable rule, so changing it
         * changes both.
         */
        private const val PIN_LENGTH = 8
    }
}
