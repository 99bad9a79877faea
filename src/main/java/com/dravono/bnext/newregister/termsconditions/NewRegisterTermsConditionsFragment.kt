/*
 * Shows the terms-and-conditions step of registration: two checkboxes whose linked text opens
 * documents in a web view, and a continue button that asks the presenter to create the user.
 * Phone, password, email and registration data come from the activity-scoped
 * RegisterFlowViewModel, which earlier steps share. The checkbox states come from the view.
 * Presenter flows drive the button's enabled state and, on success, onUserCreated. That method
 * stores sign-in flags, installs the new bearer token, identifies the user to Zendesk and Braze,
 * and moves on to the process screen.
 */
package com.dravono.bnext.newregister.termsconditions

import com.dravono.bnext.ui_toolkit.navigation.setMenu
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.braze.Braze
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.NewCreateUserData
import com.dravono.bnext.architecture.models.local.ResourcesData
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.help.HelpChatActivity
import com.dravono.bnext.architecture.views.activities.contexts.webview.BnextWebviewActivity
import com.dravono.bnext.newregister.termsconditions.presenter.NewRegisterTermsConditionsFragmentViewModel
import com.dravono.bnext.ui_toolkit.control.BnextCheckbox
import com.dravono.bnext.architecture.views.fragments.base.BaseFragment
import app.config.AppConstants
import app.databinding.FragmentNewRegisterTermsConditionsBinding
import app.date.ColorResolver
import extensions.putTransition
import app.navigation.BearerTokenStore
import app.navigation.PreferencesHelper
import utils.ZendeskUtils
import xj.RegisterFlowViewModel
import javax.inject.Inject

class NewRegisterTermsConditionsFragment : BaseFragment<NewRegisterTermsConditionsFragmentViewModel>() {

    /**
     * Field-injected, so it is only usable after injection has run; onUserCreated relies on it.
     */
    @Inject
    lateinit var zendeskUtils: ZendeskUtils

    lateinit var binding: FragmentNewRegisterTermsConditionsBinding
    lateinit var viewModel: RegisterFlowViewModel
    /**
     * Scoped to this fragment, but built with the host activity's default factory rather than the
     * fragment's own.
     */
    override val presenter: NewRegisterTermsConditionsFragmentViewModel by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Enabled here so the base class's back callback intercepts system back presses while this
        // screen is shown.
        backPressedCallback.isEnabled = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Keeps the first inflated binding across view recreation, so returning from the back
        // stack reuses the same view tree and its checkbox states.
        if (!::binding.isInitialized) {
            binding = FragmentNewRegisterTermsConditionsBinding.inflate(inflater, container, false)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar()
        // Collectors are launched before viewModel is assigned, but launchWhenStarted suspends
        // until the view reaches STARTED, which is after this method assigns viewModel.
        setCollectors()
        viewModel = ViewModelProvider(requireActivity()).get(RegisterFlowViewModel::class.java)
        setupCheckboxes()
        setContinueListener()
    }

    override fun onBackPressed() {
        // Disabled first so the activity's own back handling runs, rather than this callback
        // intercepting the delegated press again.
        backPressedCallback.isEnabled = false
        activity?.onBackPressed()
    }

    private fun setToolbar() {
        binding.navigationToolbar.setTitle(getString(R.string.fragment_new_register_terms_conditions_title))
        binding.navigationToolbar.setNavigationOnClickListener { onBackPressed() }
        binding.navigationToolbar.setMenu(R.menu.support_menu)
        binding.navigationToolbar.setMenuListener { menuItem ->
            when (menuItem.itemId) {
                R.id.support_menu -> {
                    context?.let {
                        // The fixed tag identifies this screen to the help chat; the menu item is
                        // only handled when a context is still attached.
                        HelpChatActivity.start(it, "appTCs")
                    }
                    true
                }
                else -> false
            }
        }
    }

    private fun setupCheckboxes() {
        // Either checkbox changing reports both states together through syncAcceptance.
        binding.marketingCheckbox.setOnCheckedChangeListener { _, _ ->
            syncAcceptance()
        }
        binding.marketingCheckbox.setClickableText(
            text = getString(R.string.fragment_new_register_terms_conditions_terms_text),
            textClick = getString(R.string.fragment_new_register_terms_conditions_terms_clickable_text),
            textClickColor = ContextCompat.getColor(
                binding.marketingCheckbox.context,
                ColorResolver.resolve(binding.marketingCheckbox.context, R.attr.bnext_ui_toolkit_semantic_highlight)
            ),
            listener = object : BnextCheckbox.OnTextClickListener {
                override fun onTextClick() {
                    val intent = Intent(activity, BnextWebviewActivity::class.java)
                    // The URL is passed under the string key the web view activity reads; this
                    // link opens the account terms document.
                    intent.putExtra(
                        "BNEXT_WEBVIEW_SCREEN_BUNDLE_URL_TAG",
                        ResourcesData.bnextTermsConditionsAccountUrlEsMC
                    )
                    intent.putTransition(
                        AppConstants.TransitionArgName.TRANSITION_ANIMATION.value,
                        AppConstants.TransitionType.TRANSITION_HORIZONTAL_VALUE
                    )
                    startActivity(intent)
                }
            }
        )

        binding.acceptCheckbox.setOnCheckedChangeListener { _, _ ->
            syncAcceptance()
        }
        binding.acceptCheckbox.setClickableText(
            text = getString(R.string.fragment_new_register_terms_conditions_privacy_policy_text),
            textClick = getString(R.string.fragment_new_register_terms_conditions_privacy_policy_clickable_text),
            textClickColor = ContextCompat.getColor(
                binding.acceptCheckbox.context,
                ColorResolver.resolve(binding.acceptCheckbox.context, R.attr.bnext_ui_toolkit_semantic_highlight)
            ),
            listener = object : BnextCheckbox.OnTextClickListener {
                override fun onTextClick() {
                    val intent = Intent(activity, BnextWebviewActivity::class.java)
                    // Same launch path as the marketing checkbox link, but it opens the privacy
                    // policy URL.
                    intent.putExtra(
                        "BNEXT_WEBVIEW_SCREEN_BUNDLE_URL_TAG",
                        ResourcesData.bnextPrivacyPolicyUrlEsMc
                    )
                    intent.putTransition(
                        AppConstants.TransitionArgName.TRANSITION_ANIMATION.value,
                        AppConstants.TransitionType.TRANSITION_HORIZONTAL_VALUE
                    )
                    startActivity(intent)
                }
            }
        )
    }

    private fun setContinueListener() {
        // Checkbox states are read at click time, not cached, so the request reflects what the
        // user sees.
        binding.continueButton.setPrimaryButtonListener {
            presenter.createUser(
                viewModel.phoneNumber(),
                viewModel.password(),
                viewModel.email(),
                binding.marketingCheckbox.isChecked,
                binding.acceptCheckbox.isChecked,
                viewModel.registrationData(),
                true
            )
        }
    }

    private fun setCollectors() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.loading.collect { isLoading ->
                binding.continueButton.setPrimaryButtonEnabled(isLoading != true)
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.navigate.collect { newUserCreated ->
                newUserCreated?.let {
                    onUserCreated(it)
                }
            }
        }
    }

    fun onUserCreated(userData: NewCreateUserData) {
        // These preference values mark the sign-in process as finished with a validated phone. The
        // prefix is stored as a fixed value whatever number was entered.
        PreferencesHelper.putValue("PREF_TAGS_SIGN_IN_PROCESS_HAS_VALIDATED_PHONE_TAG", true)
        PreferencesHelper.putValue("PREF_TAGS_SIGN_IN_PROCESS_VALIDATED_PHONE_NUMBER_TAG", viewModel.phoneNumber())
        PreferencesHelper.putValue("PREF_TAGS_SIGN_IN_PROCESS_VALIDATED_PHONE_PREFIX_TAG", "+34")
        PreferencesHelper.putValue("PREF_TAGS_SIGN_IN_PROCESS_IS_REGISTERED_TAG", true)
        PreferencesHelper.putValue("PREF_TAGS_SIGN_IN_PROCESS_ALREADY_HAS_SEEN_ONBOARDING_TAG", true)

        // The old token is cleared before the new one is set, so later calls use only the freshly
        // issued authorization.
        BearerTokenStore.clearBearer()
        BearerTokenStore.setBearer(userData.authorizationToken)
        UserData.INSTANCE.idApi = userData.id
        UserData.INSTANCE.status = userData.status
        zendeskUtils.identifyUser(
            UserData.INSTANCE.firstName ?: "Bnexter",
            UserData.INSTANCE.phone ?: "",
            UserData.INSTANCE.email ?: "",
            userData.authorizationToken
        )
        context?.let {
            // Skipped if the fragment is detached, in which case Braze keeps its previous user.
            Braze.getInstance(it).changeUser(userData.id)
        }
        // Flow state is reset before navigating, so the created-user value is not handled again
        // when this screen is revisited.
        presenter.resetFlowValueStates()
        viewModel.setUserId(userData.id)
        // Navigation's navigate throws if the action is not available from the current
        // destination, so a repeated emission after leaving this screen does nothing.
        if (findNavController().currentDestination?.id == R.id.newRegisterTermsConditionsFragment) {
            findNavController().navigate(R.id.action_newRegisterTermsConditionsFragment_to_newRegisterProcessFragment)
        }
    }

    private fun syncAcceptance() {
        // Both values are always sent together, so the presenter never holds a mixed state from
        // one checkbox alone.
        presenter.updateAcceptance(
            binding.marketingCheckbox.isChecked,
            binding.acceptCheckbox.isChecked
        )
    }
}
