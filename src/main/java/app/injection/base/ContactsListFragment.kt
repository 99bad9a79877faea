/*
 * Shows a list of the device's contacts after they are matched against the user's account and
 * country. When READ_CONTACTS is granted, onViewCreated reads the contacts and passes them to the
 * presenter's matchContacts. Results from presenter.contacts go through applyContacts, which
 * switches between the header and search containers and binds an adapter. Tapping a row publishes
 * that contact to the activity-scoped view model, where other fragments in the same activity can
 * observe it.
 */
package app.injection.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.zalnelor.adapter.ContactsAdapter
import app.zalnelor.hilt.ContactsReader
import app.date.ViewUtils.hide
import app.date.ViewUtils.show
import app.navigation.PermissionUtils
import com.dravono.bnext.adapters.common.ItemClickListener
import com.dravono.bnext.architecture.models.local.ZalneLorContactsData
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.zalnelor.contacts.bnext.presenter.ZalneLorBnextContactsFragmentViewModel
import app.databinding.FragmentZalneLorBnextContactsBinding
import com.dravono.bnext.extensions.viewBinding
import ui.transfer.viewmodel.ZalneLorViewModel

class ContactsListFragment : BaseHiltFragment<ZalneLorBnextContactsFragmentViewModel>() {

    override val presenter: ZalneLorBnextContactsFragmentViewModel by viewModels()
    /**
     * Scoped to the host activity, so it is shared with sibling fragments and also supplies
     * resources and the selected country to the adapter.
     */
    private val contactsViewModel: ZalneLorViewModel by activityViewModels()

    private var binding by viewBinding<FragmentZalneLorBnextContactsBinding>()
    private var hasContacts: Boolean = false

    // Shows the empty state and hides the contacts list.
    private fun updateVisibility() {
        show(binding.headerBar.root)
        hide(binding.searchBar.root)
    }

    private fun RecyclerView.bindContactsAdapter(contacts: List<ZalneLorContactsData.Contact>) {
        // Blocked contacts are dropped here, after applyContacts has checked for emptiness. Three
        // contacts with one blocked give an adapter of two. If all are blocked, the list is shown
        // but empty.
        val allowedContacts = contacts.filter { !it.blocked }
        adapter = ContactsAdapter(
            allowedContacts.toList(),
            object :
                ItemClickListener<ZalneLorContactsData.Contact> {
                override fun onItemClick(element: ZalneLorContactsData.Contact) {
                    // The tapped contact object is changed in place before it is published, so
                    // anything holding the same instance sees the new type.
                    element.type = "P2P_BNEXT"
                    contactsViewModel.contactState.value = element
                }
            },
            contactsViewModel.resources,
            contactsViewModel.selectedCountry?.flag ?: ""
        )
    }

    private fun showContacts(data: ZalneLorContactsData) {
        binding.searchBar.recyclerView.bindContactsAdapter(data.contacts)
    }

    private fun applyContacts(data: ZalneLorContactsData?) {
        // A null result and an empty list both lead to the same state. Any other result rebinds a
        // new adapter on each emission.
        when {
            data == null -> {
                hasContacts = false
                updateVisibility()
            }

            data.contacts.isEmpty() -> {
                hasContacts = false
                updateVisibility()
            }

            else -> {
                hasContacts = true
                hide(binding.headerBar.root)
                show(binding.searchBar.root)
                showContacts(data)
            }
        }
    }

    private fun setCollectors() {
        // Uses the view's lifecycle scope, so collection is cancelled when the view is destroyed
        // and never touches a stale binding.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            presenter.contacts.collect { applyContacts(it) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding =
            FragmentZalneLorBnextContactsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection starts before the match request below, so results produced by that request
        // reach applyContacts.
        setCollectors()

        context?.let {
            if (PermissionUtils.hasPermission(it, android.Manifest.permission.READ_CONTACTS)) {
                it.contentResolver.let { cr ->
                    cr.let {
                        val contactsList = ContactsReader.readContacts(it)
                        // Nothing is sent when the device has no contacts. The account id comes
                        // from the UserData singleton, and the country code is null when no
                        // country is selected.
                        if (contactsList.isNotEmpty()) {
                            presenter.matchContacts(
                                UserData.INSTANCE.idApi,
                                contactsViewModel.selectedCountry?.code,
                                contactsList
                            )
                        }
                    }
                }
            }
        }
    }
}
