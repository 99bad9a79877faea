/*
 * Asks for READ_CONTACTS and routes the answer. Results go to the activity-scoped
 * ContactsViewModel, which the other contact-permission steps share, and that is how the flow
 * ends. The denied and no-contacts steps are reached through navigation actions that pass on
 * flowName, the fetchContacts flag and type. The permission launcher is registered as a field so
 * it exists before the fragment starts, as the Activity Result API requires.
 */
package com.dravono.bnext.architecture.views.fragments.common.contactspermission

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.contacts.nav.ContactsPermissionsContainerFragmentArgs
import app.contacts.nav.ContactsPermissionsContainerFragmentDirections
import app.contacts.nav.HiltContactsPermissionsContainerFragment
import app.databinding.ContactsPermissionsBinding
import com.dravono.bnext.R
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel
import com.dravono.bnext.architecture.viewmodels.ContactsViewModel
import contacts.ContactsResult

/**
 * First step of the contacts-permission flow: explains why the contacts are read and asks for
 * READ_CONTACTS. Granted ends the flow (or, when contacts are to be fetched and the phone has none,
 * goes to the no-contacts step); refused goes to the denied step.
 */
class ContactsPermissionsContainerFragment : HiltContactsPermissionsContainerFragment<EmptyInjectableViewModel>() {

    override val presenter: EmptyInjectableViewModel by viewModels()
    /**
     * Scoped to the activity, so a result set here reaches whatever observes the flow at activity
     * level.
     */
    private val contactsViewModel by activityViewModels<ContactsViewModel>()
    private lateinit var binding: ContactsPermissionsBinding
    /**
     * Lazy because the arguments can only be read once the fragment is attached, not at
     * construction.
     */
    private val args by lazy { ContactsPermissionsContainerFragmentArgs.fromBundle(requireArguments()) }

    /**
     * Example outcomes: refused goes to the denied step, with fetchContacts passed along so that
     * step can check again. Granted with fetchContacts set and zero contacts goes to the
     * no-contacts step. Granted with fetchContacts false reports Granted without querying the
     * phone book.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (!granted) {
            findNavController().navigate(
                ContactsPermissionsContainerFragmentDirections.toDeniedContainerFragment(args.flowName, args.fetchContacts, args.type)
            )
        } else if (args.fetchContacts && !hasPhoneContacts(requireContext())) {
            findNavController().navigate(
                ContactsPermissionsContainerFragmentDirections.toNoContactsContainerFragment(args.flowName, args.type)
            )
        } else {
            contactsViewModel.setResults(ContactsResult.Granted)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ContactsPermissionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title is the flow name from the arguments; the body text is the same for every flow.
        binding.title.text = args.flowName
        binding.message.setText(R.string.fragment_contacts_permissions_crypto_transfer_body)
        binding.footer.setText(R.string.fragment_contacts_permissions_privacy_policy)
        binding.allowButton.setOnClickListener { permissionLauncher.launch(Manifest.permission.READ_CONTACTS) }
        // Declining here is reported as Cancelled, while the later steps report Failed.
        binding.denyButton.setOnClickListener { contactsViewModel.setResults(ContactsResult.Cancelled) }
    }
}

/** A phone book that can't be read counts as not empty. */
internal fun hasPhoneContacts(context: Context): Boolean =
    context.contentResolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null)
        ?.use { it.count > 0 } ?: true
