package app.contacts.nav

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.databinding.ContactsPermissionsBinding
import com.dravono.bnext.R
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel

/**
 * Contacts can be read but the phone book holds none: states it, with nothing to allow or pick.
 */
class EmptyContactsFragment : HiltPermissionsStatusFragment<EmptyInjectableViewModel>() {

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
        binding.title.text = arguments?.getString("flowName").orEmpty()
        binding.footer.setText(R.string.fragment_contacts_permissions_privacy_policy)
        binding.allowButton.visibility = View.GONE
        binding.denyButton.setOnClickListener { activity?.finish() }
    }
}
