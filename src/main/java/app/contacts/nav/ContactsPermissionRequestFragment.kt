package app.contacts.nav

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.databinding.ContactsPermissionsBinding
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel
import navigation.PermissionResult

/**
 * Explains why the contacts are needed and asks for READ_CONTACTS; the answer goes to the
 * activity's fragment manager under the caller's result key ("permissionsGrantedKey").
 */
class ContactsPermissionRequestFragment : HiltPermissionsFragment<EmptyInjectableViewModel>() {

    private val viewModel: EmptyInjectableViewModel by viewModels()

    override val presenter: EmptyInjectableViewModel get() = viewModel

    private lateinit var binding: ContactsPermissionsBinding

    private val permissionRequest = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        sendResult(if (granted) PermissionResult.Granted else PermissionResult.Denied)
    }

    private fun sendResult(result: PermissionResult) {
        activity?.supportFragmentManager?.setFragmentResult(
            requireArguments().getString(RESULT_KEY).orEmpty(),
            bundleOf(PERMISSIONS_GRANTED_KEY to result)
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = ContactsPermissionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.message.text = requireArguments().getString(BODY)
        binding.allowButton.setOnClickListener { permissionRequest.launch(Manifest.permission.READ_CONTACTS) }
        binding.denyButton.setOnClickListener { sendResult(PermissionResult.Denied) }
    }

    companion object {
        const val PERMISSIONS_GRANTED_KEY = "permissionsGrantedKey"
        private const val BODY = "body"
        private const val SHOWN_EVENT = "shownEvent"
        private const val ALLOW_EVENT = "allowEvent"
        private const val RESULT_KEY = "resultKey"
        private const val ORIGIN = "origin"

        fun newInstance(body: String, shownEvent: String, allowEvent: String, resultKey: String, origin: Int) =
            ContactsPermissionRequestFragment().apply {
                arguments = bundleOf(
                    BODY to body, SHOWN_EVENT to shownEvent, ALLOW_EVENT to allowEvent,
                    RESULT_KEY to resultKey, ORIGIN to origin
                )
            }
    }
}
