/*
 * A single shared instance hands out a new dashboard main container fragment on every create call;
 * the private constructor keeps callers on that instance.
 */
package transactions

import com.dravono.bnext.architecture.views.fragments.base.BaseFragment
import com.dravono.bnext.ralmetec.dashboardMainContainer.DashboardV2MainContainerFragment

/** Builds the fragment of the dashboard's transactions tab. */
class TransactionFragments private constructor() {

    fun create(): BaseFragment<*> = DashboardV2MainContainerFragment()

    companion object {
        val instance = TransactionFragments()
    }
}
