/*
 * Shown after READ_CONTACTS was refused. The allow button opens the app's details page in system
 * settings. Nothing comes back from that page, so onResume checks the permission each time the
 * screen returns to the foreground. If it is now granted, onResume runs the same empty-phone-book
 * check as the first step before reporting Granted. The deny button reports Failed with the
 * permission name through the activity-scoped ContactsViewModel.
 */
package com.dravono.bnext.architecture.views.fragments.common.contactspermission

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.contacts.nav.ContactsPermissionsDeniedContainerFragmentArgs
import app.contacts.nav.ContactsPermissionsDeniedContainerFragmentDirections
import app.contacts.nav.HiltContactsPermissionsDeniedContainerFragment
import app.databinding.ContactsPermissionsBinding
import app.navigation.PermissionUtils
import com.dravono.bnext.R
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel
import com.dravono.bnext.architecture.viewmodels.ContactsViewModel
import contacts.ContactsResult

/**
 * READ_CONTACTS was refused: sends the user to the app's system settings and, when the permission
 * is there on return, ends the flow as granted. Leaving ends it as failed.
 */
class ContactsPermissionsDeniedContainerFragment : HiltContactsPermissionsDeniedContainerFragment<EmptyInjectableViewModel>() {

    override val presenter: EmptyInjectableViewModel by viewModels()
    private val contactsViewModel by activityViewModels<ContactsViewModel>()
    private lateinit var binding: ContactsPermissionsBinding
    private val args by lazy { ContactsPermissionsDeniedContainerFragmentArgs.fromBundle(requireArguments()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ContactsPermissionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title.text = args.flowName
        binding.message.setText(R.string.fragment_contacts_permissions_denied_crypto_transfer_body)
        binding.footer.setText(R.string.fragment_contacts_permissions_privacy_policy)
        binding.allowButton.setOnClickListener {
            // A "package:" URI naming this app is the form ACTION_APPLICATION_DETAILS_SETTINGS
            // expects for opening this app's page.
            startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireContext().packageName, null)))
        }
        binding.denyButton.setOnClickListener {
            // Failed carries the permission name, while the no-contacts step passes NO_CONTACTS,
            // so the receiver can tell the two cases apart.
            contactsViewModel.setResults(ContactsResult.Failed(Manifest.permission.READ_CONTACTS))
        }
    }

    /**
     * Runs on every resume, the first included, so a grant made in settings is picked up as soon
     * as the user comes back.
     */
    override fun onResume() {
        super.onResume()
        if (PermissionUtils.hasPermission(context, Manifest.permission.READ_CONTACTS)) {
            // With fetchContacts set and zero contacts this goes to the no-contacts step. With
            // fetchContacts false, the phone book is not queried and the flow reports Granted.
            if (args.fetchContacts && !hasPhoneContacts(requireContext())) {
                findNavController().navigate(
                    ContactsPermissionsDeniedContainerFragmentDirections.toNoContactsContainer(args.flowName, args.type)
                )
            } else {
                contactsViewModel.setResults(ContactsResult.Granted)
            }
        }
    }
}
