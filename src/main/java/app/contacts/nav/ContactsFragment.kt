package app.contacts.nav

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.databinding.ContactsPermissionsBinding
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel

/**
 * Shown when READ_CONTACTS was refused: explains why the contacts are needed and opens the app's
 * system settings so the user can allow it there.
 */
class ContactsFragment : HiltContactsFragment<EmptyInjectableViewModel>() {

    private val viewModel: EmptyInjectableViewModel by viewModels()

    override val presenter: EmptyInjectableViewModel get() = viewModel

    private lateinit var binding: ContactsPermissionsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = ContactsPermissionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.message.text = requireArguments().getString(BODY)
        binding.denyButton.visibility = View.GONE
        binding.allowButton.setOnClickListener {
            startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireContext().packageName, null))
            )
        }
    }

    companion object {
        private const val BODY = "body"
        private const val SHOWN_EVENT = "shownEvent"
        private const val SETTINGS_EVENT = "settingsEvent"
        private const val RESULT_KEY = "resultKey"

        fun newInstance(body: String, shownEvent: String, settingsEvent: String, resultKey: String) =
            ContactsFragment().apply {
                arguments = bundleOf(BODY to body, SHOWN_EVENT to shownEvent, SETTINGS_EVENT to settingsEvent, RESULT_KEY to resultKey)
            }
    }
}
