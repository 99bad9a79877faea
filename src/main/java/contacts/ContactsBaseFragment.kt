package contacts

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.dravono.bnext.architecture.views.fragments.base.BaseFragment
import com.dravono.bnext.zalnelor.contacts.base.presenter.ZalneLorContactsFragmentViewModel
import ui.transfer.viewmodel.ZalneLorViewModel

/**
 * Base of the crypto-transfer contact lists: shares the flow's ZalneLorViewModel and, once a
 * contact has been chosen (contactResultFlow), hands over to navigateToDestination. Subclasses add
 * their own collectors in continueSetCollectors.
 */
abstract class ContactsBaseFragment<T : ZalneLorContactsFragmentViewModel> : BaseFragment<T>() {

    protected val sharedViewModel: ZalneLorViewModel by activityViewModels()

    abstract fun continueSetCollectors()

    abstract fun navigateToDestination()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            sharedViewModel.contactResultFlow.collect {
                if (it.first) {
                    sharedViewModel.contactResultState.value = false to it.second
                    navigateToDestination()
                }
            }
        }
        continueSetCollectors()
    }
}
