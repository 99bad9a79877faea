/*
 * Last step when the phone book is empty. There is nothing left to grant, so the allow button is
 * hidden, and the deny button reports Failed with the NO_CONTACTS code to the activity-scoped
 * ContactsViewModel.
 */
package com.dravono.bnext.architecture.views.fragments.common.contactspermission

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.contacts.nav.HiltContactsPermissionsNoContactsContainerFragment
import app.databinding.ContactsPermissionsBinding
import com.dravono.bnext.R
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel
import com.dravono.bnext.architecture.viewmodels.ContactsViewModel
import contacts.ContactsResult

/**
 * The permission is there but the phone book is empty: nothing to pick, so leaving ends the flow as
 * failed.
 */
class ContactsPermissionsNoContactsContainerFragment : HiltContactsPermissionsNoContactsContainerFragment<EmptyInjectableViewModel>() {

    override val presenter: EmptyInjectableViewModel by viewModels()
    private val contactsViewModel by activityViewModels<ContactsViewModel>()
    private lateinit var binding: ContactsPermissionsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ContactsPermissionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the flowName argument by key instead of through generated args; a missing value
        // shows an empty title.
        binding.title.text = arguments?.getString("flowName").orEmpty()
        binding.footer.setText(R.string.fragment_contacts_permissions_privacy_policy)
        // Hidden because the permission is already granted and the only way on is to leave.
        binding.allowButton.visibility = View.GONE
        binding.denyButton.setOnClickListener { contactsViewModel.setResults(ContactsResult.Failed(NO_CONTACTS)) }
    }

    companion object {
        /**
         * Public so the flow's receiver can tell this case from a refused permission, which
         * carries the permission name instead.
         */
        const val NO_CONTACTS = "NO_CONTACTS"
    }
}
