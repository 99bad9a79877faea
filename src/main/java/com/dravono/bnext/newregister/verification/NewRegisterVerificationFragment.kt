/*
 * Combines two sources. The presenter's user data supplies name, nationality, contact and email.
 * The activity-scoped RegisterFlowViewModel supplies document type, number, expiration date and
 * address, and the user data only fills those fields while they are empty. showUser redraws the
 * six list rows from both and runs again whenever an edit sheet reports a result. The next button
 * sends every field to validateForm: a valid form state leads to confirmKYCData, an invalid one to
 * the data alert, and a true kycConfirmed to onConfirmed.
 */
package com.dravono.bnext.newregister.verification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.databinding.NewRegisterVerificationBinding
import app.navigation.AddressFormatter
import app.navigation.DateFormatter
import app.navigation.RegisterNavigator2
import app.register.navigation.NewRegisterVerificationFragmentBase
import app.register.navigation.RegisterVerificationFragmentDirections
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.architecture.models.remote.UserDataResponse
import com.dravono.bnext.newregister.verification.presenter.NewRegisterVerificationFragmentViewModel
import com.dravono.bnext.ui_toolkit.content.BnextListItem
import com.dravono.bnext.utils.KYCUtils
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import xj.RegisterFlowViewModel

/**
 * Review of the data the identity check read and the user entered: personal data, document,
 * contact and residence address, each editable. Confirming sends the confirmation of the KYC
 * data, then the register flow goes on with the card choice (or ends, when a document was being
 * renewed). Incomplete data opens the data alert instead.
 */
class NewRegisterVerificationFragment : NewRegisterVerificationFragmentBase<NewRegisterVerificationFragmentViewModel>() {

    /**
     * Formats the flow's public address for the sixth row.
     */
    @Inject
    lateinit var coordinator: AddressFormatter

    @Inject
    lateinit var eventHandler: RegisterNavigator2

    override val presenter: NewRegisterVerificationFragmentViewModel by viewModels()

    private lateinit var binding: NewRegisterVerificationBinding
    /**
     * Taken from the activity, so document fields set by earlier register steps or edit screens
     * survive between fragments. It is assigned in onViewCreated before anything reads it.
     */
    private lateinit var viewModel: RegisterFlowViewModel
    /**
     * Latest user from the presenter. Until the first non-null emission it is null, and the rows
     * show empty text.
     */
    private var user: UserDataResponse? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = NewRegisterVerificationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be assigned before setCollectors and the result listener, since both end up calling
        // showUser, which reads it.
        viewModel = ViewModelProvider(requireActivity())[RegisterFlowViewModel::class.java]
        binding.toolbar.setTitle(getString(R.string.fragment_new_register_additional_information_form_title))
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.dockedButton.setPrimaryButtonText(getString(R.string.button_caption_next))
        binding.dockedButton.setPrimaryButtonListener { validate() }
        // An edit sheet asks for a refresh when it closes.
        requireActivity().supportFragmentManager.setFragmentResultListener("NewRegisterBaseEditFragment.RESULT", viewLifecycleOwner) { _, _ ->
            showUser()
        }
        setCollectors()
        presenter.getUserData()
        presenter.getAddresses()
    }

    /**
     * Three collectors, each tied to the view lifecycle and suspended while the view is not
     * started.
     */
    private fun setCollectors() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.userData.collect { data ->
                data?.let {
                    user = it
                    it.identity?.let { identity ->
                        if (viewModel.documentType == null) viewModel.documentType = identity.documentType
                        if (viewModel.documentNumber() == null) viewModel.setDocumentNumber(identity.number)
                        // When parseDate returns null, the flow's expiration date stays as it was.
                        DateFormatter.parseDate(identity.expirationDate)?.let { date ->
                            if (viewModel.expirationDate() == null) viewModel.setExpirationDate(date)
                        }
                    }
                    // Redrawn only after the flow fields are settled, so the rows show the merged
                    // values.
                    showUser()
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.formState.collect { state ->
                state?.let {
                    // The state is cleared before acting, so the same result does not trigger
                    // confirmation or the alert twice.
                    presenter.resetFlowValueStates()
                    if (it.isValid) {
                        // Confirmation is sent for the flow's user id, not the id stored in
                        // UserData.
                        presenter.confirmKYCData(viewModel.userId())
                    } else {
                        // This call skips the destination check that the private navigate adds.
                        findNavController().navigate(RegisterVerificationFragmentDirections.toDataAlert(true))
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.kycConfirmed.collect { confirmed ->
                if (confirmed) {
                    // Cleared before onConfirmed, so a new collection does not finish or navigate
                    // again.
                    presenter.resetFlowValueStates()
                    onConfirmed()
                }
            }
        }
    }

    private fun showUser() {
        val data = user?.data
        // Null parts are skipped: a first and last name with no second last name join as two words
        // with one space, and no data at all gives an empty label.
        val name = listOfNotNull(data?.firstName, data?.lastName, data?.secondLastName).joinToString(" ")
        binding.firstItem.setItem(
            BnextListItem.LeftType.LeftHidden, BnextListItem.IconType.IconNone,
            BnextListItem.TextType.TextLabelDetail(name, data?.birthday),
            BnextListItem.RightType.RightClick { navigate(RegisterVerificationFragmentDirections.toPersonalDataEdit()) }
        )
        binding.secondItem.setItem(
            BnextListItem.LeftType.LeftHidden, BnextListItem.IconType.IconNone,
            BnextListItem.TextType.TextLabelDetail(user?.nationality.orEmpty(), user?.birthCountry),
            BnextListItem.RightType.RightNone
        )
        // Any document type other than the two identity cards, null included, is captioned as a
        // passport.
        val documentCaption = when (viewModel.documentType) {
            "NATIONAL_ID" -> getString(R.string.fragment_registration_id_type_menu_dni_caption)
            "RESIDENCE_CARD" -> getString(R.string.fragment_registration_id_type_menu_nie_caption)
            else -> getString(R.string.fragment_new_register_document_selector_requirements_passport_title)
        }
        binding.thirdItem.setItem(
            BnextListItem.LeftType.LeftHidden, BnextListItem.IconType.IconSmall(R.drawable.ic_user_document),
            BnextListItem.TextType.TextLabelDetail(documentCaption, viewModel.documentNumber()),
            BnextListItem.RightType.RightClick { navigate(RegisterVerificationFragmentDirections.toDocumentDataEdit()) }
        )
        // Shows the flow's date as two-digit day, two-digit month and four-digit year, or empty
        // text when no date is set.
        binding.fourthItem.setItem(
            BnextListItem.LeftType.LeftHidden, BnextListItem.IconType.IconNone,
            BnextListItem.TextType.TextLabel(viewModel.expirationDate()?.let { DAY.format(it) }.orEmpty()),
            BnextListItem.RightType.RightNone
        )
        // Phone prefix and number are joined by a space, and either may be missing. The email is
        // the detail line.
        binding.fifthItem.setItem(
            BnextListItem.LeftType.LeftHidden, BnextListItem.IconType.IconNone,
            BnextListItem.TextType.TextLabelDetail(listOfNotNull(user?.phonePrefix, user?.phone).joinToString(" "), data?.email),
            BnextListItem.RightType.RightClick { navigate(RegisterVerificationFragmentDirections.toContactDataEdit()) }
        )
        // An unset address gives an empty label rather than calling the formatter.
        binding.sixthItem.setItem(
            BnextListItem.LeftType.LeftHidden, BnextListItem.IconType.IconNone,
            BnextListItem.TextType.TextLabel(viewModel.publicAddress()?.let { coordinator.formatAddress(it) }.orEmpty()),
            BnextListItem.RightType.RightNone
        )
    }

    /**
     * Sends every field, with empty strings where values are missing, so validateForm alone
     * decides what counts as incomplete. The phone falls back to the one in UserData and the email
     * to the flow's email. The birthday is parsed like the expiration date, so one that does not
     * parse arrives as null.
     */
    private fun validate() {
        val data = user?.data
        presenter.validateForm(
            data?.firstName.orEmpty(),
            data?.lastName.orEmpty(),
            data?.secondLastName.orEmpty(),
            DateFormatter.parseDate(data?.birthday),
            user?.birthCountry.orEmpty(),
            user?.nationality.orEmpty(),
            viewModel.documentType.orEmpty(),
            viewModel.documentNumber().orEmpty(),
            viewModel.expirationDate(),
            user?.phone ?: UserData.INSTANCE.phone.orEmpty(),
            data?.email ?: viewModel.getEmail()
        )
    }

    private fun onConfirmed() {
        // A renewal is recognised by the host activity's KYC type extra. Comparing with == makes a
        // missing extra or a missing activity simply false.
        val renewing = activity?.intent?.getSerializableExtra("KYC_TYPE_ARG") == KYCUtils.KycType.UPDATING_ID
        // A renewal, or a host opened only for verification, finishes instead of going on to the
        // card choice.
        if (renewing || activity?.intent?.getBooleanExtra("LAUNCH_VERIFICATION_ARG", false) == true) {
            activity?.finish()
        } else if (findNavController().currentDestination?.id == R.id.newRegisterVerificationFragment) {
            findNavController().navigate(R.id.action_newRegisterVerificationFragment_to_newRegisterPeldaToFragment)
        }
    }

    /**
     * Shared by the edit rows: a tap made while the controller is already elsewhere is dropped
     * instead of failing.
     */
    private fun navigate(directions: androidx.navigation.NavDirections) {
        if (findNavController().currentDestination?.id == R.id.newRegisterVerificationFragment) {
            findNavController().navigate(directions)
        }
    }

    private companion object {
        /**
         * Locale.US keeps the digits and separators fixed whatever the device language.
         */
        val DAY = SimpleDateFormat("dd/MM/yyyy", Locale.US)
    }
}
