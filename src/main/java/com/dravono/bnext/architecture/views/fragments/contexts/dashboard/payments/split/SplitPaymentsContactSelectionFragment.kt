/*
 * Lets the user tick several contacts to split an expense with, then hands them to the split
 * screen. Contacts load through ContactSelectionActivityViewModel once the contacts permission is
 * held, either already or after ValidateContactsPermissionsHostActivity grants it; any other
 * result closes the activity. Ticks reported by the adapter build up a local ordered set, which
 * enables the next button. Pressing the button rewrites the contact list of the activity-scoped
 * SplitPaymentViewModel and then navigates.
 */
package com.dravono.bnext.architecture.views.fragments.contexts.dashboard.payments.split

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.navigation.ContactsRepository
import app.navigation.PermissionUtils
import app.splitpayment.injection.ContactSelectionHiltFragment
import base.NavigationDirections
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.PublicApiContactsData.PublicApiContactData
import com.dravono.bnext.architecture.viewmodels.SplitPaymentViewModel
import com.dravono.bnext.architecture.views.activities.common.contactspermission.ValidateContactsPermissionsHostActivity
import com.dravono.bnext.contactselection.presenter.ContactSelectionActivityViewModel
import com.dravono.bnext.ui_toolkit.actions.BnextButton
import com.dravono.bnext.ui_toolkit.navigation.BnextFixedToolbar
import contacts.ContactAdapter
import contacts.ContactAdapter.Companion.SelectionType
import contacts.ContactListener
import contacts.ContactsResult
import kotlinx.coroutines.launch

/**
 * Picks the contacts to split the expense with. The user takes a share too, so "myself" heads the
 * chosen contacts kept in the activity's SplitPaymentViewModel.
 */
class SplitPaymentsContactSelectionFragment : ContactSelectionHiltFragment<ContactSelectionActivityViewModel>(), ContactListener {

    override val presenter: ContactSelectionActivityViewModel by viewModels()

    private lateinit var splitPaymentViewModel: SplitPaymentViewModel
    private lateinit var adapter: ContactAdapter
    private lateinit var nextButton: BnextButton
    /**
     * Insertion-ordered and without duplicates, so the split list follows the order of ticking,
     * and a contact ticked twice appears once.
     */
    private val selected = linkedSetOf<PublicApiContactData>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_split_payments_contact_selection, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity rather than this fragment, so the split screen reached by
        // navigation reads the same instance and the list written in onNextClicked.
        splitPaymentViewModel = ViewModelProvider(requireActivity())[SplitPaymentViewModel::class.java]
        view.findViewById<BnextFixedToolbar>(R.id.fragment_split_payments_contact_selection_toolbar).apply {
            showNavigationIcon()
            setNavigationOnClickListener { activity?.onBackPressed() }
        }
        // With multiple selection, the adapter reports each tick and untick through
        // onContactChecked, and no invite row is shown.
        adapter = ContactAdapter(listener = this, includeInvite = false, selectionType = SelectionType.MULTIPLE_SELECTION)
        view.findViewById<RecyclerView>(R.id.fragment_split_payments_contact_selection_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@SplitPaymentsContactSelectionFragment.adapter
        }
        nextButton = view.findViewById(R.id.fragment_split_payments_contact_selection_button)
        // Stays disabled until at least one contact is ticked.
        nextButton.isEnabled = false
        nextButton.setOnClickListener { onNextClicked() }

        // Tied to the view lifecycle. A null value means nothing is loaded yet and is skipped,
        // while each new pair replaces the whole list.
        viewLifecycleOwner.lifecycleScope.launch {
            presenter.contacts.collect { contacts ->
                contacts?.let {
                    adapter.clearItems()
                    adapter.setContacts(it.first, it.second)
                }
            }
        }
        loadContacts()
    }

    private fun loadContacts() {
        if (PermissionUtils.hasPermission(context, Manifest.permission.READ_CONTACTS)) {
            presenter.loadContacts(true)
        } else {
            // Contacts load only on a Granted result; any other result closes the activity.
            ValidateContactsPermissionsHostActivity.start(requireActivity(), contactsResults = { result ->
                if (result is ContactsResult.Granted) presenter.loadContacts(true) else activity?.finish()
            })
        }
    }

    override fun onContactChecked(element: PublicApiContactData?, checked: Boolean?) {
        // A null element is ignored. A null checked flag counts as unchecked and removes the
        // element.
        element ?: return
        if (checked == true) selected.add(element) else selected.remove(element)
        nextButton.isEnabled = selected.isNotEmpty()
    }

    override fun onFilterResults(count: Int) = Unit

    private fun onNextClicked() {
        val contacts = splitPaymentViewModel.contacts.contactList
        // Cleared first, so coming back and pressing next again replaces the previous selection
        // instead of appending to it. For example, ticking contact A and then B gives [self, A,
        // B].
        contacts.clear()
        contacts.add(ContactsRepository(resources).buildSelfContact())
        contacts.addAll(selected)
        findNavController().navigate(NavigationDirections.toSplit())
    }
}
