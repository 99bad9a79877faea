/*
 * Hosts one child screen in fragment_container_view, chosen from the READ_CONTACTS permission
 * state. That child is the contacts list, the access-denied screen, or the permission request
 * screen. The first choice is made in onViewCreated, and only when the container is empty. Later,
 * results posted under "resultCryptoKey" on the activity's fragment manager swap the child with
 * replace. Each child factory receives that same key so it can report back. The listener is
 * registered with this fragment as lifecycle owner, so results arrive only while it is at least
 * started.
 */
package app.zalnelor.contacts

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import app.injection.base.ContactsListFragment
import com.dravono.bnext.R
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel
import com.dravono.bnext.extensions.viewBinding
import app.databinding.ZalneLorContactsBinding
import app.contacts.nav.ContactsFragment
import app.contacts.nav.ContactsPermissionRequestFragment
import navigation.PermissionResult
import app.navigation.PermissionUtils

// The fragment is responsible for handling the contact permissions and displaying the correct fragment.
class ZalneLorContactsFragment2: HiltViewModelFragment<EmptyInjectableViewModel>() {

    private val viewModel: EmptyInjectableViewModel by viewModels()

    private var binding: ZalneLorContactsBinding by viewBinding()

    /**
     * Add stacks a child onto the container's contents, so it is used only from setView, once the
     * container is known to be empty.
     */
    private fun addChildFragment(tag: String, fragmentFactory: () -> Fragment) {
        childFragmentManager.commit {
            add(R.id.fragment_container_view, fragmentFactory(), tag)
        }
    }

    /**
     * Replace removes every child in the container first, so the screen that posted the result
     * leaves rather than staying underneath the new one.
     */
    private fun replaceChildFragment(tag: String, fragmentFactory: () -> Fragment) {
        childFragmentManager.commit {
            replace(R.id.fragment_container_view, fragmentFactory(), tag)
        }
    }

    /**
     * Register the result listener for the nested fragments.
     */
    private fun registerResultListener() {
        val supportFragment = activity?.supportFragmentManager
        // The listener sits on the activity's manager rather than childFragmentManager, so the
        // children must post their result there. Registering again with the same key replaces the
        // earlier listener instead of adding a second one.
        supportFragment?.setFragmentResultListener("resultCryptoKey", this) { _, bundle ->
            onCryptoKeyResult(bundle)
        }
    }

    /**
     * Set the correct fragment based on the permission result.
     * @param bundle Bundle containing the result.
     */
    private fun onCryptoKeyResult(bundle: Bundle) {
        // A bundle without this key yields null, which maps to Unknown. Only Granted shows the
        // list; for example, Unknown or a denial both lead to the access-denied screen.
        val permissionsResult = (bundle.getParcelable<Parcelable>("permissionsGrantedKey") as PermissionResult?)
        val permissionsGranted = permissionsResult ?: PermissionResult.Unknown
        if (permissionsGranted == PermissionResult.Granted) {
            replaceChildFragment(ContactsListFragment::class.simpleName ?: "") { ContactsListFragment() }
        } else {
            replaceChildFragment(ContactsFragment::class.simpleName ?: "") {
                ContactsFragment.newInstance(
                    getString(R.string.fragment_contacts_permissions_denied_crypto_transfer_body),
                    "cryptotransfers_contacts_access_dashboard_arrived",
                    "cryptotransfers_contacts_access_settings_click",
                    "resultCryptoKey"
                )
            }
        }
    }

    /**
     * Set the correct fragment based on the permission state.
     */
    private fun setView() {
        val hasPermission = PermissionUtils.hasPermission(context, android.Manifest.permission.READ_CONTACTS)
        if (hasPermission) {
            addChildFragment(ContactsListFragment::class.simpleName ?: "") {
                ContactsListFragment()
            }
        } else if (PermissionUtils.shouldShowRationale(activity, android.Manifest.permission.READ_CONTACTS)) {
            addChildFragment(ContactsFragment::class.simpleName ?: "") {
                ContactsFragment.newInstance(
                    getString(R.string.fragment_contacts_permissions_denied_crypto_transfer_body),
                    "cryptotransfers_contacts_access_dashboard_arrived",
                    "cryptotransfers_contacts_access_settings_click",
                    "resultCryptoKey"
                )
            }
        } else {
            if (!PermissionUtils.hasPermission(context, android.Manifest.permission.READ_CONTACTS)) {
                addChildFragment(ContactsPermissionRequestFragment::class.simpleName ?: "") {
                    ContactsPermissionRequestFragment.newInstance(
                        getString(R.string.fragment_contacts_permissions_crypto_transfer_body),
                        "cryptotransfers_contacts_allow_access_dashboard_arrived",
                        "cryptotransfers_contacts_access_allowed_click",
                        "resultCryptoKey",
                        1
                    )
                }
            }
        }
    }

    // region ######################### LifeCycle ##################################

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // This runs before inflation, so a child that posts a result early still finds the
        // listener in place.
        registerResultListener()
        super.onCreateView(inflater, container, savedInstanceState)
        // Passing false leaves attaching the root to the container to the fragment system, which
        // does it itself.
        binding = ZalneLorContactsBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When no child is in the container yet, this picks one from the current permission state.
        if (childFragmentManager.findFragmentById(R.id.fragment_container_view) == null) {
            // After recreation the manager restores the earlier child, and adding again would
            // stack a second copy on top of it.
            setView()
        }
    }

    // endregion ######################### LifeCycle ##################################

    override val presenter: EmptyInjectableViewModel get() {
        // The view model holds no state; it only fills the presenter slot that the base class
        // requires.
        return viewModel
    }
}
