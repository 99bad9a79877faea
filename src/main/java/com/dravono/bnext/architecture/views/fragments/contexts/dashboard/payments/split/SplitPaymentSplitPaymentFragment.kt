/*
 * Splits one transaction amount among chosen contacts, lets the user edit or lock each person's
 * share, and sends the shares as transfers. The activity-scoped SplitPaymentViewModel supplies the
 * transaction and the contact list, and the fragment-scoped presenter performs the submission.
 * onViewCreated must run before onResume because it assigns viewModel, which onResume reads to
 * rebuild the local contacts list with equal shares. Amount edits go through updateContactAmount,
 * which spreads the remainder and redraws the rows. Submitting passes one TransferRequest per
 * non-self contact to the presenter, and its success and failure flows lead either to the
 * transactions screen or to an error dialog.
 */
package com.dravono.bnext.architecture.views.fragments.contexts.dashboard.payments.split

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.date.NameInitials
import app.splitpayment.injection.SplitPaymentHiltFragment
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.SplitPaymentContact
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.architecture.presenters.SplitPaymentSplitPaymentFragmentViewModel
import com.dravono.bnext.architecture.presenters.SplitPaymentSplitPaymentFragmentViewModel.TransferRequest
import com.dravono.bnext.architecture.views.activities.base.BaseViewModelActivity
import com.dravono.bnext.architecture.viewmodels.SplitPaymentViewModel
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.DashboardActivity
import com.dravono.bnext.databinding.FragmentSplitPaymentSplitPaymentBinding
import com.dravono.bnext.extensions.viewBinding
import com.dravono.bnext.ui_toolkit.content.BnextListItem
import org.greenrobot.eventbus.EventBus
import app.currency.BaseFormatter
import events.MessageEvent
import app.navigation.AmountFormatter
import kotlin.math.max
import kotlinx.coroutines.launch
import listitem.BnextListItemModel
import payments.PaymentsGenericErrorFragment

/**
 * The presenter comes from a fragment-scoped view model, while the transaction and the selected
 * contacts come from a separate view model shared through the activity.
 */
class SplitPaymentSplitPaymentFragment : SplitPaymentHiltFragment<SplitPaymentSplitPaymentFragmentViewModel>() {

    /**
     * Scoped to this fragment, so it is recreated when the fragment is destroyed, unlike viewModel
     * below.
     */
    private val viewModelLazy by viewModels<SplitPaymentSplitPaymentFragmentViewModel>()

    private var binding: FragmentSplitPaymentSplitPaymentBinding by viewBinding()

    private var contactCount = 0

    /**
     * Working copy of the contacts: edits and lock changes update these objects in place, and
     * onSubmitClicked reads their amounts.
     */
    private val contacts = arrayListOf<SplitPaymentContact>()

    /**
     * The equal share, rounded to two decimals; onSubmitClicked compares each contact's amount
     * against it.
     */
    private var splitAmount = 0.0

    private var amountEdited = false

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: SplitPaymentViewModel

    override val presenter: SplitPaymentSplitPaymentFragmentViewModel get() = viewModelLazy

    override fun onResume() {
        super.onResume()

        activity?.let {
            // A missing transaction or amount becomes an empty string before it is parsed.
            val amount = viewModel.transaction?.data?.amount.orEmpty()
            val amountValue = AmountFormatter.parseAmount(amount)

            // A zero total only disables the button here; updateContactAmount is the only code
            // that enables it again.
            if (amountValue == 0.0) {
                binding.continueButton.isEnabled = false
            }

            // For example, 30.00 over 4 contacts gives 7.5, and 10.00 over 3 gives 3.33, so in the
            // second case the rounded shares add up to 9.99 rather than the total.
            splitAmount = AmountFormatter.round(amountValue / viewModel.contacts.contactList.size, 2)

            val contactValue = splitAmount

            val list = viewModel.contacts.contactList

            // Clearing first means that every resume drops earlier edits and locks and rebuilds
            // the list from the shared contact list, instead of adding duplicates.
            contacts.clear()
            list.forEach {
                val contact = SplitPaymentContact(it).apply {
                    this.amount = contactValue
                    // The entry whose name matches the localized "myself" string keeps that name,
                    // so submission can still skip it, and gets the user's full name as realName
                    // for its initials.
                    if (name == getString(R.string.myself_text)) {
                        realName = "${UserData.INSTANCE.firstName} ${UserData.INSTANCE.lastName} ${UserData.INSTANCE.secondLastName}"
                    }
                }
                contacts.add(contact)
            }

            contactCount = contacts.size

            refreshContactList()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        // Keyed to the activity, so it returns the same instance that other screens of that
        // activity use.
        viewModel = ViewModelProvider(
            requireActivity()
        )[SplitPaymentViewModel::class.java]
        binding.continueButton.setOnClickListener {
            onSubmitClicked(it)
        }

        val description = viewModel.transaction?.data?.description
        val name = viewModel.transaction?.data?.name.orEmpty()
        // A null or blank description shows the name alone; otherwise the name is shown with the
        // description as styled detail text.
        val titleType = if (description.isNullOrBlank()) {
            BnextListItem.TextType.TextLabel(name)
        } else {
            val subTitle = viewModel.transaction?.data?.description.orEmpty()
            BnextListItem.TextType.TextLabelDetailStyled(name, subTitle)
        }

        binding.headerItem.setItem(
            BnextListItem.LeftType.LeftHidden,
            BnextListItem.IconType.IconLarge(R.drawable.ic_divide_payment),
            textType = titleType,
            BnextListItem.RightType.RightText(viewModel.transaction?.data?.amount.orEmpty())
        )

        // Collectors are tied to the view lifecycle, so they stop when the view is destroyed.
        setCollectors()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSplitPaymentSplitPaymentBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun onSubmitClicked(it: View) {
        // Disabled at once so that repeated taps cannot send the transfers twice; the code only
        // enables it again after an amount edit.
        binding.continueButton.isEnabled = false

        val transferRequestList = arrayListOf<TransferRequest>()
        val contactsBlockedFiltered = arrayListOf<SplitPaymentContact>()

        // The current user is not sent as a transfer recipient
        contacts.forEach {
            if (it.name != getString(R.string.myself_text)) {
                contactsBlockedFiltered.add(it)
            }
        }

        // Each remaining contact becomes one request carrying its current amount, whether that
        // amount is the equal share, an edited value or a redistributed one, with the transaction
        // name as the concept.
        contactsBlockedFiltered.forEach {
            if (it.amount != splitAmount) {
                amountEdited = true
            }

            val transferRequest = TransferRequest(
                userId = it.id,
                userPhone = it.phone,
                amount = it.amount,
                concept = viewModel.transaction?.data?.name
            )

            transferRequestList.add(transferRequest)
        }

        presenter.submitTransfers(UserData.INSTANCE.idApi, transferRequestList)
    }

    /**
     * Stores the edited amount and splits what is left of the total equally among the other
     * unlocked contacts. For example, with a total of 100, A edited to 40, B locked at 20, and C
     * and D unlocked, C and D each get (100 - 40 - 20) / 2 = 20.
     */
    private fun updateContactAmount(contactIdToUpdate: String, amount: Double) {
        val contactsNotAffected = contacts.filter {
            it.id != contactIdToUpdate
        }
        val contactsToUpdate = contactsNotAffected.filter {
            !it.isBlocked
        }
        // When no other unlocked contact exists, nothing is stored or redrawn, so the edit does
        // not take effect.
        if (contactsToUpdate.isEmpty()) {
            return
        }

        val blockedContacts = contacts.filter {
            it.isBlocked
        }
        val restToSplit = blockedContacts.map { it.amount }.sum()

        // What is left after the edited and the locked amounts is shared equally by the other unlocked contacts
        val personalProportion = amount
        val totalAmount = viewModel.transaction?.data?.amount.orEmpty()
        val fixedAmount = AmountFormatter.parseAmount(totalAmount)
        // If the edited and locked amounts together exceed the total, max clamps the remainder to
        // 0, and each contact gets 0. This value is not rounded, unlike splitAmount.
        val proportion = max(0.0, fixedAmount - personalProportion -
                    restToSplit) / contactsToUpdate.size

        contactsToUpdate.forEach {
            it.amount = proportion
        }

        // The edited contact is updated after the others, so it keeps exactly the amount typed.
        contacts.firstOrNull {
            it.id == contactIdToUpdate
        }?.apply {
            this.amount = amount
        }

        binding.continueButton.apply {
            if (!isEnabled) {
                isEnabled = true
            }
        }

        // Every row is rebuilt, including the row being edited, so it shows the stored amount.
        refreshContactList()
    }

    /**
     * Rebuilds every row from contacts and replaces the table's items. The two branches differ
     * only in the icon: initials built from realName, or from name when realName is empty, if no
     * photo URL exists, and the photo otherwise. The label always shows name.
     */
    private fun refreshContactList() {
        val bnextListItemModels = arrayListOf<BnextListItemModel>()

        contacts.forEach {
            val name = if (it.realName.isNullOrEmpty()) it.name else {
                it.realName ?: ""
            }

            if (it.photoUrl.isNullOrEmpty()) {
                val bnextListItemModel = BnextListItemModel(
                    leftType = BnextListItem.LeftType.LeftHidden,
                    iconType = BnextListItem.IconType.IconCombo(
                        initials = NameInitials.fromName(name)
                    ),
                    textType = BnextListItem.TextType.TextLabel(it.name),
                    rightType = BnextListItem.RightType.RightCurrencyCheckbox(
                        amount = it.amount.toString(),
                        currencySymbol = BaseFormatter.currencySymbol(),
                        amountChangeListener = object : BaseFormatter.AmountChangeListener {
                            // The listener captures this contact's id, so typing in a row
                            // redistributes around that contact.
                            override fun onAmountChanged(amount: String) {
                                updateContactAmount(
                                    it.id,
                                    AmountFormatter.parseAmount(amount)
                                )
                            }
                        },
                        iconPadlockResId = R.drawable.ic_padlock,
                        isChecked = it.isBlocked,
                        onCheckedChangeListener = { buttonView, isChecked ->
                            onBlockChangedWithoutPhoto(
                                contact = it,
                                buttonView = buttonView,
                                isChecked = isChecked
                            )
                        }
                    )
                )
                bnextListItemModels.add(bnextListItemModel)
            } else {
                val bnextListItemModel = BnextListItemModel(
                    leftType = BnextListItem.LeftType.LeftHidden,
                    iconType = BnextListItem.IconType.IconCombo(
                        imageUrl = it.photoUrl
                    ),
                    textType = BnextListItem.TextType.TextLabel(it.name),
                    rightType = BnextListItem.RightType.RightCurrencyCheckbox(
                        amount = it.amount.toString(),
                        currencySymbol = BaseFormatter.currencySymbol(),
                        amountChangeListener = object : BaseFormatter.AmountChangeListener {
                            override fun onAmountChanged(amount: String) {
                                updateContactAmount(
                                    it.id,
                                    AmountFormatter.parseAmount(amount)
                                )
                            }
                        },
                        iconPadlockResId = R.drawable.ic_padlock,
                        isChecked = it.isBlocked,
                        onCheckedChangeListener = { buttonView, isChecked ->
                            onBlockChangedWithPhoto(
                                contact = it,
                                buttonView = buttonView,
                                isChecked = isChecked
                            )
                        }
                    )
                )
                bnextListItemModels.add(bnextListItemModel)
            }
        }

        binding.participantsTable.apply {
            clearItems()
            setItems(bnextListItemModels)
        }
    }

    /**
     * Only flags the contact, without redrawing; the lock counts on the next amount edit.
     */
    private fun onBlockChangedWithoutPhoto(
        contact: SplitPaymentContact,
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        contact.isBlocked = isChecked
    }

    /**
     * Same behaviour as onBlockChangedWithoutPhoto, for rows that show a photo.
     */
    private fun onBlockChangedWithPhoto(
        contact: SplitPaymentContact,
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        contact.isBlocked = isChecked
    }

    /**
     * Shows the generic payments error dialog, passing the title and description as arguments
     * under its two keys.
     */
    private fun showFailurePopup() {
        val title =
            getString(R.string.fragment_split_payment_split_payment_failure_popup_title_text)
        val description =
            getString(R.string.fragment_split_payment_split_payment_failure_popup_content_text)

        val paymentsErrorFragment = PaymentsGenericErrorFragment().apply {
            arguments = bundleOf(
                "PaymentsGenericErrorFragment.TITLE" to title,
                "PaymentsGenericErrorFragment.DESCRIPTION" to description
            )
        }

        val fragmentManager = requireActivity().supportFragmentManager
        fragmentManager.let {
            paymentsErrorFragment.show(
                it,
                PaymentsGenericErrorFragment::class.simpleName
            )
        }
    }

    private fun navigateToTransactions() {
        val message = getString(
            R.string.fragment_split_payment_split_payment_success_popup_content_text
        )

        // The success message goes to the default EventBus before the activity restarts, so any
        // subscriber registered at that point receives it.
        EventBus.getDefault().post(MessageEvent(message = message))

        // The destination id travels in the bundle, so the dashboard can open its transactions
        // section.
        val fragment = DashboardActivity.Destination.TRANSACTIONS.id

        val bundle = Bundle().apply {
            putInt("BUNDLE_FRAGMENT_TO_NAVIGATE_TAG", fragment)
        }

        (activity as? BaseViewModelActivity<*>)?.startActivityClearTask(
            requireContext(),
            DashboardActivity::class.java,
            bundle
        )
    }

    /**
     * Each inner collection restarts whenever the view reaches STARTED and is cancelled below it.
     * Only a true value acts, and the presenter's state is reset before navigating or showing the
     * popup.
     */
    private fun setCollectors() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                launch {
                    presenter.success.collect {
                        if (it) {
                            presenter.resetFlowValueStates()
                            navigateToTransactions()
                        }
                    }
                }

                launch {
                    presenter.failure.collect {
                        if (it) {
                            presenter.resetFlowValueStates()
                            showFailurePopup()
                        }
                    }
                }
            }
        }
    }
}
