/*
 * Turns the redirection already stored in the shared DeepLinkManager state into navigation from
 * the given activity. redirectIfAllowed reads the stored type, checks it against the user's
 * status, and dispatches to one private opener per type. Each opener does one of three things:
 * starts an activity, switches a dashboard tab through helpers inherited from BaseNavigator, or
 * shows a fragment on the activity's support fragment manager. Callers must set the redirection
 * type in DeepLinkManager before calling, because both the gate and the dispatch read it from
 * there rather than taking it as an argument.
 */
package app.navigation

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.di.fragment.DetailsAccountOptionsFragment
import app.hilt.dashboard.OverlayInjectTarget
import com.dravono.bnext.annualcommisions.TelraDorNavHostActivity
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.architecture.views.activities.contexts.activatecard.ActivateCardActivity
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.DashboardActivity
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.DashboardActivity.Destination
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.help.HelpChatActivity
import com.dravono.bnext.architecture.views.activities.contexts.loyalty.LoyaltyNavHostActivity
import com.dravono.bnext.architecture.views.activities.contexts.webview.BnextWebviewActivity
import com.dravono.bnext.zalnelor.ZalneLorNavHostActivity
import com.dravono.bnext.externaltransfer.ExternalTransferNavHostActivity
import com.dravono.bnext.newcardtypeselector.FenraTorSelectorNavHostActivity
import com.dravono.bnext.settings.documentation.navhost.SettingsDocumentationNavHostActivity
import com.dravono.bnext.viacash.ViaCashNavHostActivity
import deeplink.DeepLinkManager
import deeplink.DeepLinkManager.RedirectionType
import extensions.IntentExtras
import payments.Candidate
import payments.DashboardPaymentsTransfersFragment
import viewmodel.fragments.hilt.WalletCheckFragment

/**
 * Handles redirecting users to [DashboardActivity] and specific tabs.
 */
class DashboardRedirector : BaseNavigator() {
    /**
     * Overrides the base navigator's default tab with a constant; the getter runs on each access
     * and always returns MARKETPLACE.
     */
    override val defaultTab: Destination
        /**
         * Returns the default tab.
         */
        get() = Destination.MARKETPLACE

    /**
     * Returns true once the status gate passes, whether or not the type had a branch, and false
     * when the manager is not ready or the gate fails. Callers can use false to fall back to their
     * own navigation.
     */
    fun redirectIfAllowed(activity: Activity, force: Boolean): Boolean {
        // force skips only the enabled-and-ready check on DeepLinkManager, and isRedirectAllowed
        // still applies. For example, force=true with status null and type TOPUP still returns
        // false.
        if (force || (DeepLinkManager.isEnabled() && DeepLinkManager.isReady())) {
            if (isRedirectAllowed()) {
                // The type is read again here, not passed in from isRedirectAllowed; both calls
                // see the same value because nothing between them changes the manager. Some types
                // have no opener of their own and share one, for example all three beta chat types
                // start HelpChatActivity.
                when (DeepLinkManager.getRedirectionType()) {
                    RedirectionType.DELETE -> openDeleteAccount(activity)
                    RedirectionType.DETAIL -> openTransactionDetail(activity)
                    RedirectionType.OPEN -> openTransactionsTab(activity)
                    RedirectionType.DISCOUNTS -> onReset()
                    RedirectionType.INVITE_FRIENDS -> openInvite(activity)
                    RedirectionType.HELP -> openHelp(activity)
                    RedirectionType.TOPUP -> openTopup(activity)
                    RedirectionType.REQUEST_MONEY -> openContactSelectionTransfer(activity)
                    RedirectionType.MARKETPLACE -> openMarketplaceRedirection(activity)
                    RedirectionType.MORE_MARKETPLACE -> openDefaultTab(activity)
                    RedirectionType.CARD_PROCESS -> openDefaultRedirection(activity)
                    RedirectionType.REPLACE_CARD -> openDashboard(activity)
                    RedirectionType.SEND_MONEY -> openContactSelectionSend(activity)
                    RedirectionType.ACTIVATE_CARD -> openActivateCard(activity)
                    RedirectionType.BETA_PREMIUM -> openBetaPremiumHelpChat(activity)
                    RedirectionType.BETA_REQUEST_PREMIUM_CARD -> openPremiumCardTypeform(activity)
                    RedirectionType.BETA_REQUEST_SUPPORT_PREMIUM_CARD -> openBetaSupportHelpChat(activity)
                    RedirectionType.BETA_ACTIVATE_PREMIUM_CARD -> openBetaActivatePremiumCard(activity)
                    RedirectionType.CARDS_CREATE -> openCardsCreate(activity)
                    RedirectionType.CARDS -> openCardsTab(activity)
                    RedirectionType.CARDS_DASHBOARD -> openCardsDashboardRedirection(activity)
                    RedirectionType.EXTERNAL_TRANSFER -> openExternalTransfer(activity)
                    RedirectionType.ADD_CARD -> openAddCard(activity)
                    RedirectionType.LOYALTY_OFFERS_LIST -> openLoyalty(activity)
                    RedirectionType.CRYPTO -> openCrypto(activity)
                    RedirectionType.MONISNAP -> openMonisnap(activity)
                    RedirectionType.CRYPTO_TRANSFER -> openZalneLor(activity)
                    RedirectionType.DASHBOARD_DETAILS -> openDashboardDetails(activity)
                    RedirectionType.DOCUMENTATION -> openDocumentation(activity)
                    RedirectionType.TOP_UP_OPTIONS -> openTopUpOptions(activity)
                    RedirectionType.TRANSFER_OPTIONS -> openTransferOptions(activity)
                    RedirectionType.DETAILS_ACCOUNT_OPTIONS -> openDetailsAccountOptions(activity)
                    RedirectionType.PAYLEAD_TIERS_INFO -> openPayleadTiersInfo(activity)
                    RedirectionType.B3X_DASHBOARD -> openB3xDashboard(activity)
                    RedirectionType.B3X_ROUND_UP -> openB3xRoundUp(activity)
                    RedirectionType.CREATE_ONYZE_WALLET -> openCreateOnyzeWallet(activity)
                    RedirectionType.PAYLEAD_PRODUCT -> openPayleadProduct(activity)
                    RedirectionType.BNEXT_CASH -> openBnextCash(activity)
                    RedirectionType.ANNUAL_COMMISSIONS -> openTelraDor(activity)
                    else -> {}
                }
                // This is reached for every allowed type, including those that fall to the empty
                // else branch. In that case nothing opens, but the redirection still counts as
                // handled.
                return true
            }
        }
        // Reached when the manager is not enabled or not ready without force, or when
        // isRedirectAllowed rejects the type.
        return false
    }


    /**
     * Checks if current user status allows redirection.
     *
     * @return `true` if redirect allowed, `false` otherwise.
     */
    private fun isRedirectAllowed(): Boolean {
        // A null status counts as unable to perform. So only the three listed status strings
        // unlock the gated types, and the comparison is exact and case-sensitive.
        val status = UserData.INSTANCE.status
        val isAbleToPerform = status != null && (status == "ACTIVE" || status == "PENDING_TOPUP" || status == "COMPLETED")
        // Only the five types listed below depend on status, and every other type passes
        // regardless of status. For example, status null with HELP gives false, status
        // "PENDING_TOPUP" with TOPUP gives true, and status null with CARDS gives true.
        return when (DeepLinkManager.getRedirectionType()) {
            RedirectionType.TOPUP,
            RedirectionType.HELP,
            RedirectionType.SEND_MONEY,
            RedirectionType.ACTIVATE_CARD,
            RedirectionType.OPEN,
            -> isAbleToPerform

            else -> true
        }
    }

    /**
     * Redirects to Annual Commissions screen.
     */
    private fun openTelraDor(activity: Activity) {
        // Starts the annual commissions host activity with no extras, on the caller's task.
        val intent = Intent(activity, TelraDorNavHostActivity::class.java)
        activity.startActivity(intent)
    }

    /**
     * Redirects to B3X dashboard tab.
     */
    private fun openB3xDashboard(activity: Activity) {
        // Delegates to the inherited tab helper with the B3X destination, not to a separate
        // activity.
        openDashboardTab(activity, Destination.B3X)
    }

    /**
     * Redirects to B3X RoundUp screen.
     */
    private fun openB3xRoundUp(activity: Activity) {
        // The round-up type has no screen of its own here and is handed to the inherited
        // redirection processor.
        openRedirectionProcessor(activity)
    }

    /**
     * Redirects to beta premium help chat.
     */
    private fun openBetaPremiumHelpChat(activity: Activity) {
        // Uses the same "general" topic as openBetaSupportHelpChat, so both beta chat links open
        // the same chat entry.
        HelpChatActivity.start(activity, "general")
    }

    /**
     * Redirects to premium card request form.
     */
    private fun openPremiumCardTypeform(activity: Activity) {
        // The web view reads the page to load from the extra under this tag.
        val intent =
            Intent(activity, BnextWebviewActivity::class.java).apply {
                putExtra(
                    "BNEXT_WEBVIEW_SCREEN_BUNDLE_URL_TAG",
                    "https://forms.example/to/premium-card",
                )
            }
        activity.startActivity(intent)
    }

    /**
     * Redirects to beta support help chat.
     */
    private fun openBetaSupportHelpChat(activity: Activity) {
        HelpChatActivity.start(activity, "general")
    }

    /**
     * Redirects to Bnext Cash screen.
     */
    private fun openBnextCash(activity: Activity) {
        val intent = Intent(activity, ViaCashNavHostActivity::class.java)
        activity.startActivity(intent)
    }

    /**
     * Opens a new card creation screen.
     */
    private fun openCardsCreate(activity: Activity) {
        val intent =
            Intent(activity, FenraTorSelectorNavHostActivity::class.java).apply {
                // Assigning flags replaces any flags on the intent with NEW_TASK alone, so the
                // selector starts in a new task rather than on the caller's stack.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        activity.startActivity(intent)
    }

    /**
     * Only forwards to the inherited cards dashboard helper, keeping the same pattern as the other
     * openers.
     */
    private fun openCardsDashboardRedirection(activity: Activity) {
        openCardsDashboard(activity)
    }

    /**
     * Opens Onyze wallet check fragment.
     */
    private fun openCreateOnyzeWallet(activity: Activity) {
        (activity as? FragmentActivity)?.supportFragmentManager
            ?.let { fragmentManager ->
                val fragment = WalletCheckFragment()

                // The listener is registered before the fragment is added, so a result posted by
                // the fragment cannot arrive before anyone is listening. It is bound to the
                // activity's lifecycle, so it is dropped when the activity is destroyed.
                fragmentManager.setFragmentResultListener(
                    "check_onyze_wallet_fragment_key",
                    activity as LifecycleOwner,
                ) { requestKey, _ -> onWalletFragmentResult(fragmentManager, fragment, requestKey) }
                // The fragment is added with a tag but no container, so it has no view in the
                // layout. It stays attached until onWalletFragmentResult removes it.
                fragmentManager
                    .beginTransaction()
                    .add(fragment, WalletCheckFragment::class.simpleName)
                    .commit()
            }
    }

    private fun onWalletFragmentResult(
        fragmentManager: FragmentManager,
        fragment: WalletCheckFragment,
        requestKey: String,
    ) {
        // The listener is registered only for the wallet-check key, so in practice this branch
        // always matches. Any other key would leave the fragment attached.
        when (requestKey) {
            "check_onyze_wallet_fragment_key" -> {
                // Removing the fragment after its result keeps a second wallet-check link from
                // stacking another copy on the same fragment manager.
                fragmentManager.beginTransaction().remove(fragment).commit()
            }
        }
    }

    /**
     * Opens crypto dashboard tab.
     */
    private fun openCrypto(activity: Activity) {
        openDashboardTab(activity, Destination.CRYPTO)
    }

    /**
     * Opens crypto transfer screen.
     */
    private fun openZalneLor(activity: Activity) {
        val intent = Intent(activity, ZalneLorNavHostActivity::class.java)
        activity.startActivity(intent)
    }

    /**
     * Opens dashboard details tab.
     */
    private fun openDashboardDetails(activity: Activity) {
        openDashboardTab(activity, Destination.DETAILS)
    }

    /**
     * Opens account options sheet.
     */
    private fun openDetailsAccountOptions(activity: Activity) {
        val fragment = DetailsAccountOptionsFragment()
        // The hard cast throws if the activity is not a FragmentActivity, unlike the safe cast in
        // openCreateOnyzeWallet, which quietly does nothing in that case.
        fragment.show((activity as FragmentActivity).supportFragmentManager, "")
    }

    /**
     * Opens documentation settings screen.
     */
    private fun openDocumentation(activity: Activity) {
        // DOCUMENTATION is not in the gated list of isRedirectAllowed, so this method applies the
        // same status check itself. With any other status it opens nothing, and redirectIfAllowed
        // still returns true.
        val status = UserData.INSTANCE.status
        if (status != null &&
            when (status) {
                "ACTIVE",
                "PENDING_TOPUP",
                "COMPLETED",
                -> true

                else -> false
            }
        ) {
            val intent = Intent(activity, SettingsDocumentationNavHostActivity::class.java)
            activity.startActivity(intent)
        }
    }

    /**
     * Opens external transfer screen.
     */
    private fun openExternalTransfer(activity: Activity) {
        val intent = Intent(activity, ExternalTransferNavHostActivity::class.java)
        activity.startActivity(intent)
    }

    /**
     * Redirects to Monisnap screen.
     */
    private fun openMonisnap(activity: Activity) {
        openRedirectionProcessor(activity)
    }

    /**
     * Redirects to Paylead product screen.
     */
    private fun openPayleadProduct(activity: Activity) {
        openRedirectionProcessor(activity)
    }

    /**
     * Opens Paylead tiers info screen.
     */
    private fun openPayleadTiersInfo(activity: Activity) {
        val intent = Intent(activity, LoyaltyNavHostActivity::class.java)
        // The start_destination extra makes the loyalty host open on its info screen. openLoyalty,
        // by contrast, switches to the dashboard's loyalty tab.
        IntentExtras.put(intent, "start_destination", LoyaltyNavHostActivity.StartDestination.LOYALTY_INFO)
        activity.startActivity(intent)
    }

    /**
     * Opens loyalty dashboard tab.
     */
    protected fun openLoyalty(activity: Activity) {
        openDashboardTab(activity, Destination.LOYALTY)
    }

    /**
     * Opens beta activate premium card activity.
     */
    private fun openBetaActivatePremiumCard(activity: Activity) {
        val intent =
            Intent(activity, ActivateCardActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        activity.startActivity(intent)
    }

    /**
     * Opens top-up options bottom sheet.
     */
    private fun openTopUpOptions(activity: Activity) {
        val bottomSheet = Candidate()
        // The class simple name is used as the fragment tag, so the sheet can be found later by
        // that tag. Like the other sheet openers, it requires a FragmentActivity.
        val fragmentManager = (activity as FragmentActivity).supportFragmentManager
        bottomSheet.show(fragmentManager, Candidate::class.simpleName)
    }

    /**
     * Opens transfer options bottom sheet.
     */
    private fun openTransferOptions(activity: Activity) {
        val bottomSheet = DashboardPaymentsTransfersFragment()
        val fragmentManager = (activity as FragmentActivity).supportFragmentManager
        bottomSheet.show(fragmentManager, DashboardPaymentsTransfersFragment::class.simpleName)
    }

    /**
     * Opens add card fragment.
     */
    private fun openAddCard(activity: Activity) {
        val bottomSheet = OverlayInjectTarget()
        val fragmentManager = (activity as FragmentActivity).supportFragmentManager
        bottomSheet.show(fragmentManager, OverlayInjectTarget::class.simpleName)
    }
}
