/*
 * Shared navigation actions that launch app screens with explicit intents, for subclasses that
 * supply defaultTab and may override the open methods. Most actions build an intent with
 * FLAG_ACTIVITY_NEW_TASK and start it from the given activity. Dashboard tab changes either switch
 * the tab in place or restart the dashboard task. Several actions read the current deep link
 * parameters and redirection type from DeepLinkManager at call time, so those must be set before
 * the action runs.
 */
package app.navigation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import app.config.AppConstants
import extensions.put
import com.dravono.bnext.architecture.models.local.TopupTransferScreenType
import deeplink.DeepLinkManager
import com.dravono.bnext.architecture.models.remote.MarketplaceV2CategoriesResponse
import com.dravono.bnext.architecture.views.activities.common.RedirectionProcessorActivity
import com.dravono.bnext.architecture.views.activities.contexts.activatecard.ActivateCardActivity
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.DashboardActivity
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.DashboardActivity.Destination
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.help.HelpActivity
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.invite.InviteActivity
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.settings.deleteaccount.SettingsDeleteAccountNavHostActivity
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.transactions.detail.DashboardTransactionsDetailActivity
import com.dravono.bnext.architecture.views.activities.contexts.topup.TopupTransferActivity
import com.dravono.bnext.contactselection.ContactSelectionActivity

abstract class BaseNavigator {

    /**
     * Tab opened by openDefaultTab and by the marketplace fallback.
     */
    abstract val defaultTab: Destination

    protected open fun onReset() {}

    protected fun openDefaultTab(activity: Activity) {
        openDashboardTab(activity, defaultTab)
    }

    /**
     * By default this opens the cards dashboard, not defaultTab; subclasses override it to change
     * that.
     */
    protected open fun openDashboard(activity: Activity) {
        openCardsDashboard(activity)
    }

    protected open fun openTopup(activity: Activity) {
        val intent = Intent(activity, TopupTransferActivity::class.java)
        // The cast selects the Parcelable overload of putExtra, so the receiver must read the type
        // as a Parcelable under this key.
        intent.putExtra("TOPUP_TRANSFER_SCREEN_BUNDLE_SCREEN_TYPE_TAG", TopupTransferScreenType.TOPUP as Parcelable)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        activity.startActivity(intent)
    }

    protected open fun openContactSelectionSend(activity: Activity) {
        val intent = Intent(activity, ContactSelectionActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.put("CONTACT_SELECTION_SCREEN_BUNDLE_SCREEN_TYPE_TAG", TopupTransferScreenType.TRANSFER_SEND)
        // The campaign flag is added whenever any deep link parameter is present, regardless of
        // which one.
        if (DeepLinkManager.getParams().isNotEmpty()) {
            intent.putExtra("CONTACT_SELECTION_SCREEN_BUNDLE_SCREEN_CAMPAIGN_TAG", true)
        }
        activity.startActivity(intent)
    }

    protected open fun openContactSelectionTransfer(activity: Activity) {
        val intent = Intent(activity, ContactSelectionActivity::class.java)
        // The receive type is written twice: as a Parcelable under the top-up key and through put
        // under the contact-selection key.
        intent.putExtra("TOPUP_TRANSFER_SCREEN_BUNDLE_SCREEN_TYPE_TAG", TopupTransferScreenType.TRANSFER_RECEIVE as Parcelable)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.put("CONTACT_SELECTION_SCREEN_BUNDLE_SCREEN_TYPE_TAG", TopupTransferScreenType.TRANSFER_RECEIVE)
        activity.startActivity(intent)
    }

    protected fun openCardsTab(activity: Activity) {
        openDashboardTab(activity, Destination.CARDS)
    }

    /**
     * Unlike openCardsTab, this always starts a new DashboardActivity with NEW_TASK only, even
     * from inside the dashboard, and leaves the existing task in place.
     */
    protected fun openCardsDashboard(activity: Activity) {
        val bundle = Bundle()
        bundle.putInt("BUNDLE_FRAGMENT_TO_NAVIGATE_TAG", Destination.CARDS.id)

        val intent = Intent(activity, DashboardActivity::class.java)
        intent.putExtras(bundle)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        activity.startActivity(intent)
    }

    protected open fun openTransactionsTab(activity: Activity) {
        openDashboardTab(activity, Destination.TRANSACTIONS)
    }

    protected fun openDashboardTab(activity: Activity, tabToLaunch: Destination) {
        // Inside the dashboard the tab is switched in place. Posting to the content view runs
        // selectTab after the current message, and if contentView is null nothing happens at all.
        if (activity is DashboardActivity) {
            if (activity.contentView != null) {
                activity.contentView!!.post { activity.selectTab(tabToLaunch.id) }
            }
        } else {
            val bundle = Bundle()
            bundle.putInt("BUNDLE_FRAGMENT_TO_NAVIGATE_TAG", tabToLaunch.id)

            val intent = Intent(activity, DashboardActivity::class.java)
            intent.putExtras(bundle)
            // CLEAR_TASK with NEW_TASK finishes every activity in the target task before the
            // dashboard starts, so back does not return to the caller.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            activity.startActivity(intent)
        }
    }

    protected fun openRedirectionProcessor(activity: Activity) {
        activity.startActivity(createRedirectionIntent(activity))
    }

    protected open fun openDefaultRedirection(activity: Activity) {
        openRedirectionProcessor(activity)
    }

    protected open fun openDeleteAccount(activity: Activity) {
        val intent = Intent(activity, SettingsDeleteAccountNavHostActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        activity.startActivity(intent)
    }

    protected open fun openTransactionDetail(activity: Activity) {
        // A missing parameter, or one that is not an Int, gives null, which is still put as the
        // extra.
        val statementId = DeepLinkManager.getParams()["REDIRECTION_PARAMS_DETAIL_STATEMENT_ID"] as? Int
        val intent = Intent(activity, DashboardTransactionsDetailActivity::class.java)
        intent.putExtra("DASHBOARD_TRANSACTION_DETAIL_SCREEN_BUNDLE_STATEMENT_ID_TAG", statementId)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        activity.startActivity(intent)
    }

    protected open fun openHelp(activity: Activity) {
        val intent = Intent(activity, HelpActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        activity.startActivity(intent)
    }

    protected open fun openInvite(activity: Activity) {
        val intent = Intent(activity, InviteActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        activity.startActivity(intent)
    }

    protected open fun openMarketplaceRedirection(activity: Activity) {
        val marketplaceType = DeepLinkManager.getParams()["REDIRECTION_PARAMS_MARKETPLACE_TYPE"] as? String
        val marketplaceValue = DeepLinkManager.getParams()["REDIRECTION_PARAMS_MARKETPLACE_VALUE"] as? String

        // Unknown or missing types fall back to the default dashboard tab
        val intent: Intent? = when (marketplaceType) {
            "native" -> {
                // If MarketplaceIntents returns null, intent stays null and no screen opens; the
                // default-tab fallback is not used in that case.
                MarketplaceIntents.createIntent(marketplaceValue)?.also {
                    it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            }
            "product" -> {
                // Only the category code is set from the parameter. This case opens the
                // redirection processor at the product detail destination.
                val category = MarketplaceV2CategoriesResponse.MarketplaceV2CategoriesCategory().apply {
                    code = marketplaceValue
                }
                Intent(activity, RedirectionProcessorActivity::class.java).apply {
                    putExtra("REDIRECTION_PROCESSOR_SCREEN_BUNDLE_REDIRECTION_TYPE_TAG",
                        DeepLinkManager.getRedirectionType())
                    put("category", category)
                    put("start_destination",
                        AppConstants.MarketplaceDestination.PRODUCT_DETAIL)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            }
            "levels" -> {
                val category = MarketplaceV2CategoriesResponse.MarketplaceV2CategoriesCategory().apply {
                    code = marketplaceValue
                }
                // Same category as the product case, but on the base redirection intent with no
                // start_destination.
                createRedirectionIntent(activity).also {
                    it.put("category", category)
                }
            }
            else -> {
                val bundle = Bundle()
                bundle.putInt("BUNDLE_FRAGMENT_TO_NAVIGATE_TAG", defaultTab.id)
                Intent(activity, DashboardActivity::class.java).apply {
                    putExtras(bundle)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
            }
        }

        intent?.let { activity.startActivity(it) }
    }

    protected open fun openActivateCard(activity: Activity) {
        val intent = Intent(activity, ActivateCardActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        activity.startActivity(intent)
    }

    /**
     * Reads the redirection type from DeepLinkManager at call time, so each call reflects the
     * current deep link.
     */
    protected fun createRedirectionIntent(activity: Activity): Intent {
        val intent = Intent(activity, RedirectionProcessorActivity::class.java)
        intent.putExtra("REDIRECTION_PROCESSOR_SCREEN_BUNDLE_REDIRECTION_TYPE_TAG", DeepLinkManager.getRedirectionType())
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        return intent
    }
}
