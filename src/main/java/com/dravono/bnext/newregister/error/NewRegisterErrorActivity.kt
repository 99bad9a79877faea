/*
 * Shows one registration error or status screen, choosing its content from a forced ErrorState in
 * the launch intent or, when none is given, from the user's stored status string. onCreate
 * inflates the layout, reads the optional forced state, starts the view-model collectors, binds
 * content and then adds the toolbar support menu. Most bind methods overwrite the same image,
 * title, description and main button, and attach a click handler that opens help chat, the
 * register flow, an external agreement page or login. The blocked-compliance screen is filled only
 * when the view model emits its data, and an authentication error logs out and finishes the
 * activity. After the agreement page is launched, the awaitingAgreementReturn flag makes the next
 * onResume route to login.
 */
package com.dravono.bnext.newregister.error

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import databinding.ActivityNewRegisterErrorBinding
import app.bindings.ViewBindings
import utils.hide
import utils.show
import app.navigation.PreferencesHelper
import app.navigation.RegisterNavigator
import app.navigation.SessionLogout
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.BlockedComplianceInfoData
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.help.HelpChatActivity
import com.dravono.bnext.architecture.views.activities.contexts.login.LoginActivity
import com.dravono.bnext.newregister.NewRegisterNavHostActivity
import com.dravono.bnext.newregister.error.presenter.NewRegisterErrorActivityViewModel
import com.dravono.bnext.settings.documentation.navhost.SettingsDocumentationNavHostActivity
import com.dravono.bnext.ui_toolkit.actions.BnextButton
import extensions.IntentExtras
import kotlinx.coroutines.launch

class NewRegisterErrorActivity :
    NewRegisterErrorBaseActivity<NewRegisterErrorActivityViewModel>() {
    /*
    module vars
     */
    private lateinit var binding: ActivityNewRegisterErrorBinding
    /**
     * Scoped to this activity; the presenter override below hands this same instance to the base
     * class.
     */
    private val viewModel: NewRegisterErrorActivityViewModel by viewModels()
    /**
     * Null means the screen is chosen from UserData status. It is set only in onCreate, from the
     * intent extra.
     */
    private var errorState: ErrorState? = null
    /**
     * Set to true only after the external agreement page has been started. Nothing in this class
     * clears it, so every later onResume routes to login.
     */
    private var awaitingAgreementReturn: Boolean = false

    /**
     * States a caller can force through BUNDLE_FORCED_ERROR_STATE_TAG. ERROR_ACCEPTING_AGREEMENT
     * shows the pending-account-creation content.
     */
    enum class ErrorState {
        KYC_KO,
        BLOCKED,
        KYC_KO_FRAUD,
        ERROR_ACCEPTING_AGREEMENT
    }

    companion object {
        /**
         * Public so that launching code can put a forced ErrorState under this key.
         */
        const val BUNDLE_FORCED_ERROR_STATE_TAG = "BUNDLE_FORCED_ERROR_STATE_TAG"
        /**
         * Preference key read by routeToLogin. A missing value is read as 0.
         */
        private const val PREF_TAGS_SIGN_IN_PROCESS_PASSWORD_LENGTH_TAG = "PREF_TAGS_SIGN_IN_PROCESS_PASSWORD_LENGTH_TAG"
        /**
         * Compared with BlockedComplianceInfoData.reason by exact string equality. The primary
         * button is shown only on a match.
         */
        private const val DOCUMENTATION_KYC_BLOCKED_COMPLIANCE = "Documentación o KYC"
    }

    /*
    presenter
     */
    override val presenter: NewRegisterErrorActivityViewModel get() {
        return viewModel
    }

    /*
    navigation
     */
    private fun navigateToLogin() {
        // Opens login with its default extras, using the base class helper that clears the task.
        startActivityClearTask(this, LoginActivity::class.java, LoginActivity.LoginActivityExtras.defaultLoginBundle())

    }

    private fun navigateToLoginNoKeyboard() {
        // Despite its name this is a Bundle of extras, not an Intent. It is passed as the
        // arguments for a cleared-task login launch.
        val intent = Bundle()
        intent.putString(
            "LOGIN_SCREEN_TYPE_BUNDLE_TAG",
            "LOGIN_SCREEN_TYPE_BUNDLE_NO_KEYBOARD"
        )
        startActivityClearTask(this, LoginActivity::class.java, intent)
    }

    private fun clearSessionAndFinish() {
        // The session is cleared through the application context before this activity finishes.
        SessionLogout.logout(applicationContext)
        finish()
    }

    private fun routeToLogin() {
        // a stored password length of at least 4 opens the regular login, otherwise the no-keyboard one
        val pwdLength = PreferencesHelper.getInt(PREF_TAGS_SIGN_IN_PROCESS_PASSWORD_LENGTH_TAG, 0)
        // For example, a stored length of 6 gives the regular login. No stored value reads as 0,
        // so the no-keyboard screen opens.
        if (pwdLength >= 4) {
            navigateToLogin()
        } else {
            navigateToLoginNoKeyboard()
        }
    }

    /*
    collectors
     */
    private fun setCollectors() {
        // Collection stops when the activity drops below STARTED and starts again on return, so
        // each restart subscribes to both flows again.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Null emissions are ignored. Each non-null value rebinds the whole screen as
                // blocked compliance.
                launch { presenter.getBlockedComplianceInfo().collect {blockedComplianceInfo ->
                    blockedComplianceInfo?.let { data ->
                        bindBlockedCompliance(data)
                    }
                } }
                launch {
                    // Only a true value acts: the view model's flow state is reset first, then the
                    // session is cleared and the activity finishes.
                    presenter.authenticationError.collect {  sessionCleared ->
                        if (sessionCleared) {
                            presenter.resetFlowValueStates()
                            clearSessionAndFinish()
                        }
                    }
                }
            }
        }
    }

    /*
    ui management
     */
    private fun setOptionsMenu() {
        // The support menu is added only for these eleven statuses. Others, such as
        // RISK_SCORING_KO, CORE_KYC_KO_FRAUD and BLOCKED_COMPLIANCE, get no menu.
        when (UserData.INSTANCE.status) {
            "RISK_SCORING_OK",
            "BNEXT_AGREEMENT_PENDING",
            "THIRD_PARTY_AGREEMENT_SIGNED",
            "THIRD_PARTY_AGREEMENT_INITIATED",
            "THIRD_PARTY_AGREEMENT_PENDING",
            "REGISTERED_KYC_OK",
            "RISK_SCORING_ERROR",
            "REJECTED",
            "CORE_KYC_KO_INVALID_DOCUMENTATION",
            "BLOCKED",
            "PENDING_ACCOUNT_CREATION" -> {
                binding.toolbar.inflateMenu(R.menu.support_menu)
                binding.toolbar.setMenuListener (this::onSupportMenuItemSelected)
            }
        }
    }

    /**
     * Returns true for the support item even when no status branch matches, and false for any
     * other item.
     */
    private fun onSupportMenuItemSelected (item : MenuItem): Boolean {
        if (item.itemId == R.id.support_menu) {
            // Maps each status that has the menu to a help-chat topic key. The same eleven
            // statuses appear here as in setOptionsMenu.
            when (UserData.INSTANCE.status) {
                "THIRD_PARTY_AGREEMENT_SIGNED",
                "REGISTERED_KYC_OK",
                "PENDING_ACCOUNT_CREATION" -> HelpChatActivity.start(this, "kyc")
                "REJECTED",
                "CORE_KYC_KO_INVALID_DOCUMENTATION" -> HelpChatActivity.start(this, "rejected")
                "BNEXT_AGREEMENT_PENDING",
                "THIRD_PARTY_AGREEMENT_INITIATED",
                "THIRD_PARTY_AGREEMENT_PENDING" -> HelpChatActivity.start(this, "cardAndAccountTCs")
                "RISK_SCORING_OK" -> HelpChatActivity.start(this, "riskScoringOk")
                "RISK_SCORING_ERROR" -> HelpChatActivity.start(this, "riskScoringError")
                "BLOCKED" -> HelpChatActivity.start(this, "blocked")
                else -> {}
            }
            return true
        }
        return false
    }

    private fun bindErrorState() {
        // A forced state takes priority, and the stored status is not consulted at all.
        errorState?.let { errorState ->
            when (errorState) {
                ErrorState.KYC_KO -> bindKycKo()
                ErrorState.BLOCKED -> bindBlocked()
                ErrorState.KYC_KO_FRAUD -> bindKycKoFraud()
                ErrorState.ERROR_ACCEPTING_AGREEMENT -> bindPendingAccountCreationStatus()
            }
        } ?: run {
            // BLOCKED_COMPLIANCE binds nothing here and only requests the data, which arrives
            // through the collector from setCollectors. Statuses not listed keep the layout
            // defaults and the title set in onCreate.
            when (UserData.INSTANCE.status) {
                "RISK_SCORING_KO" -> bindKycKoFraud()
                "RISK_SCORING_OK" -> bindRiskScoringError()
                "BNEXT_AGREEMENT_PENDING" -> bindThirdPartyPending()
                "THIRD_PARTY_AGREEMENT_SIGNED" -> bindThirdPartySigned()
                "THIRD_PARTY_AGREEMENT_PENDING" -> bindThirdPartyPending()
                "RISK_SCORING_ERROR" -> bindRiskScoringError()
                "REJECTED" -> bindKycKoFraud()
                "CORE_KYC_KO_INVALID_DOCUMENTATION" -> bindInvalidDocumentation()
                "BLOCKED" -> bindBlocked()
                "CORE_KYC_KO_FRAUD" -> bindKycKoFraud()
                "PENDING_ACCOUNT_CREATION" -> bindPendingAccountCreationScreen()
                "BLOCKED_COMPLIANCE" -> presenter.loadBlockedComplianceInfo()
                else -> {}
            }
        }
    }

    /*
    compliance blocked
     */
    private fun bindBlockedCompliance(data: BlockedComplianceInfoData) {
        // Server text is used when non-empty, otherwise the string resources. For example, an
        // empty title with body "X" shows the default header and "X".
        binding.toolbar.title = ""
        ViewBindings.bindImage(binding.image, data.imageUrl)
        binding.title.text = if (data.title.isNotEmpty()) data.title else getString(R.string.activity_new_register_error_blocked_compliance_header_text)
        binding.description.text = if (data.body.isNotEmpty()) data.body else  getString(R.string.activity_new_register_error_blocked_compliance_description_text)
        val primaryButton = binding.mainButton
        val supportButton = binding.supportButton
        // The support button is only ever shown here, never hidden, so without a caption it keeps
        // whatever visibility the layout gives it.
        if (data.buttonSupport.isNotEmpty()) {
            supportButton.show()
            supportButton.text = data.buttonSupport
            supportButton.setOnClickListener { onSupportClick(it) }
        }
        // Both a non-empty caption and the matching reason are required. Otherwise the primary
        // button is hidden.
        if (data.buttonText.isNotEmpty() && data.reason == DOCUMENTATION_KYC_BLOCKED_COMPLIANCE) {
            primaryButton.text = data.buttonText
            primaryButton.show()
            primaryButton.setOnClickListener { onBlockedComplianceButtonClick(data, primaryButton, it) }
        } else {
            primaryButton.hide()
        }
    }

    private fun onBlockedComplianceButtonClick(data : BlockedComplianceInfoData, primaryButton: BnextButton,  view : View) {
        // An empty status or REJECTED opens documentation settings, and PENDING_CONFIRMATION
        // reopens registration with the verification flag. Any other status hides the button and
        // launches nothing.
        var intent: Intent?
        when (data.status) {
            "", "REJECTED" -> {
                intent = Intent(this, SettingsDocumentationNavHostActivity::class.java)
            }
            "PENDING_CONFIRMATION" -> {
                intent = Intent(this, NewRegisterNavHostActivity::class.java)
                intent.putExtra("LAUNCH_VERIFICATION_ARG", true)
            }
            else -> {
                primaryButton.hide()
                intent = null
            }
        }
        intent?.let {
            // Launched through the base class helper, which clears the task.
            startActivityClearTask(it)
        }
    }

    private fun onSupportClick(view : View) {
        HelpChatActivity.start(this, "blocked")
    }

    /*
    user blocked / kyc anomalities
     */
    private fun bindBlocked() {
        binding.image.setImageResource(R.drawable.img_new_register_error_blocked)
        binding.title.setText(R.string.activity_new_register_error_blocked_header_text)
        binding.description.setText(R.string.activity_new_register_error_blocked_description_text)
        binding.mainButton.text = getString(R.string.activity_new_register_error_blocked_main_button_caption)
        // Each bind replaces the main button's earlier click listener, so only the latest bound
        // state's action runs.
        binding.mainButton.setOnClickListener { onBlockedButtonClick(it) }
    }

    private fun onBlockedButtonClick(view: View) {
        HelpChatActivity.start(this, "blocked")
    }

    /*
    Dedicated "Pending Account Creation" screen
     */
    private fun bindPendingAccountCreationStatus() {
        // Reached from the forced ERROR_ACCEPTING_AGREEMENT state. It sets the same content as
        // bindPendingAccountCreationScreen.
        binding.toolbar.title = getString(R.string.activity_new_register_error_pending_account_creation_toolbar_title)
        binding.title.text = getString(R.string.activity_new_register_error_pending_account_creation_title)
        binding.description.text = getString(R.string.activity_new_register_error_pending_account_creation_description)
        binding.mainButton.hide()
    }

    private fun bindKycKoFraud() {
        binding.toolbar.title = ""
        binding.title.setText(R.string.activity_new_register_error_kyc_ko_fraud_header_text)
        // The text is bound through ViewBindings. LinkMovementMethod is then set so that link
        // spans in the description respond to taps.
        ViewBindings.bindText(binding.description, getString(R.string.activity_new_register_error_kyc_ko_fraud_description_text))
        binding.description.movementMethod = LinkMovementMethod.getInstance()
        binding.mainButton.hide()
    }

    private fun bindInvalidDocumentation() {
        // Takes the KYC KO text and button first and then replaces only the image, so this order
        // must stay.
        bindKycKo()
        binding.image.setImageResource(R.drawable.img_new_register_error_invalid_documentation)
    }

    private fun bindKycKo() {
        binding.title.setText(R.string.activity_new_register_error_kyc_ko_header_text)
        binding.description.setText(R.string.activity_new_register_error_kyc_ko_description_text)
        binding.mainButton.text = getString(R.string.activity_new_register_error_kyc_ko_main_button_caption)
        binding.mainButton.setOnClickListener { onKycKoButtonClick(it) }
    }

    private fun onKycKoButtonClick(view: View) {
        // Reopens registration for the stored phone number.
        RegisterNavigator.openRegisterScreen(this, UserData.INSTANCE.phone, null, null, true, true)
    }

    /*
    Dedicated "Pending Account Creation" screen
     */
    private fun bindPendingAccountCreationScreen() {
        // Reached from the PENDING_ACCOUNT_CREATION status. The main button is hidden, so this
        // screen offers no action.
        binding.toolbar.title = getString(R.string.activity_new_register_error_pending_account_creation_toolbar_title)
        binding.title.text =  getString(R.string.activity_new_register_error_pending_account_creation_title)
        binding.description.text = getString(R.string.activity_new_register_error_pending_account_creation_description)
        binding.mainButton.hide()
    }

    /*
    risk scoring insonsistencies
     */
    private fun bindRiskScoringError() {
        // Uses the blocked image with risk-scoring text. The RISK_SCORING_OK status is also routed
        // here by bindErrorState.
        binding.image.setImageResource(R.drawable.img_new_register_error_blocked)
        binding.title.setText(R.string.activity_new_register_error_risk_scoring_header_text)
        binding.description.setText(R.string.activity_new_register_error_risk_scoring_text)
        binding.mainButton.text = getString(R.string.activity_new_register_error_risk_scoring_main_button_caption)
        binding.mainButton.setOnClickListener { onRiskScoringButtonClick(it) }
    }

    private fun onRiskScoringButtonClick(view: View) {
        HelpChatActivity.start(this, "riskScoringError")
    }


    private fun bindThirdPartyPending() {
        binding.image.setImageResource(R.drawable.img_fragment_new_register_agreement_signing)
        binding.title.setText(R.string.activity_new_register_error_third_party_pending_header_text)
        binding.description.setText(R.string.activity_new_register_error_third_party_pending_description_text)
        binding.mainButton.text = getString(R.string.activity_new_register_error_third_party_pending_main_button_caption)
        binding.mainButton.setOnClickListener { onThirdPartyAgreementButtonClick(it) }
    }

    private fun onThirdPartyAgreementButtonClick(view: View) {
        val url = UserData.INSTANCE.thirdPartyAgreement.providerUrl
        // FLAG_ACTIVITY_NEW_TASK is added to the intent, and the same flags are passed to
        // resolveActivityInfo.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val info = intent.resolveActivityInfo(packageManager, intent.flags)
        // The browser is started only when a matching exported activity exists. If none is found,
        // nothing happens and the flag stays false.
        if (info != null && info.exported) {
            startActivity(intent)
            awaitingAgreementReturn = true
        }
    }

    private fun bindThirdPartySigned() {
        // Image and title are removed, so only the description and button remain.
        binding.image.visibility = View.GONE
        binding.title.visibility = View.GONE
        binding.description.setText(R.string.activity_new_register_error_third_party_signed_description_text)
        binding.mainButton.text = getString(R.string.activity_new_register_error_third_party_signed_main_button_caption)
        binding.mainButton.setOnClickListener { onThirdPartySignedButtonClick(it) }
    }

    private fun onThirdPartySignedButtonClick(view: View) {
        routeToLogin()
    }



    /*
    android overrides
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before the toolbar setup and every bind call below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_register_error)
        binding.toolbar.clearNavigationIcon()
        binding.toolbar.title = getString(R.string.activity_new_register_error_title)
        if (intent.hasExtra(BUNDLE_FORCED_ERROR_STATE_TAG)) {
            // KYC_KO is passed as the fallback value for this read.
            errorState = IntentExtras.get(intent, BUNDLE_FORCED_ERROR_STATE_TAG, ErrorState::class.java, ErrorState.KYC_KO)
        }
        // Collectors start before bindErrorState, so the blocked-compliance data requested there
        // has a subscriber. The menu is added last.
        setCollectors()
        bindErrorState()
        setOptionsMenu()
    }

    override fun onResume() {
        super.onResume()
        // True only after the agreement page was opened, so coming back from it sends the user to
        // login.
        if (awaitingAgreementReturn) {
            routeToLogin()
        }
    }
}
