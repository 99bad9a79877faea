/*
 * Hosts a pending top-up flow whose back handling walks up the navigation graph before leaving the
 * flow. The toolbar's navigation icon and the system back button both run onBackPressed. That
 * method asks the nav controller to navigate up and, once nothing is left, calls
 * startActivityClearTask with DashboardActivity. openTopupTransfer starts TopupTransferActivity
 * with the TOPUP screen type.
 */
package com.dravono.bnext.architecture.views.activities.common

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.navigation.Navigation
import app.databinding.ActivityPendingTopupNavHostBinding
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.TopupTransferScreenType
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.DashboardActivity
import com.dravono.bnext.architecture.views.activities.contexts.topup.TopupTransferActivity

class PendingTopupNavHostActivity : PendingTopupNavHostActivityBase<EmptyInjectableViewModel, ActivityPendingTopupNavHostBinding>() {

    private val viewModel: EmptyInjectableViewModel by viewModels()

    override val activityLayoutId: Int
        get() = R.layout.activity_pending_topup_nav_host
    override val navHostFragmentId: Int
        get() = R.id.activity_pending_topup_nav_host_fragment
    override val presenter: EmptyInjectableViewModel
        get() = viewModel

    /**
     * Never calls super, so back does not simply finish this activity. It leaves the flow only
     * through startActivityClearTask.
     */
    override fun onBackPressed() {
        // navigateUp returns false when the host is already at its start destination.
        val result = Navigation.findNavController(this, R.id.activity_pending_topup_nav_host_fragment).navigateUp()
        // Nothing left to go back to inside the nav host: return to the dashboard
        if (!result) {
            startActivityClearTask(this, DashboardActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run after super.onCreate, because that call assigns bindingView.
        bindingView.toolbarLayout.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    fun openTopupTransfer() {
        val intent = Intent(this, TopupTransferActivity::class.java)
        val transferType = TopupTransferScreenType.TOPUP
        // The cast selects the Parcelable overload of putExtra, so the screen type is stored as a
        // Parcelable extra.
        intent.putExtra("TOPUP_TRANSFER_SCREEN_BUNDLE_SCREEN_TYPE_TAG", transferType as Parcelable)
        startActivity(intent)
    }

    companion object {

        private const val REQUEST_CODE = 11
    }
}
