/*
 * Turns an incoming redirection request into a navigation. In onResume it reads the redirection
 * type from the intent extras and either acts on its own (dashboard, round-up wallet check,
 * product page, international transfer webview) or asks the presenter to resolve something. The
 * presenter answers through flows that setCollectors watches while the activity is STARTED. Each
 * marketplace, URL, message, dashboard or card collector resets the presenter's flow state before
 * it navigates. The collectors are started in onCreate so they are already running when onResume
 * triggers the presenter calls.
 */
package com.dravono.bnext.architecture.views.activities.common

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.dravono.bnext.architecture.models.local.DashboardInternationalTransferData
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.architecture.models.remote.MarketplaceV2CategoriesResponse.MarketplaceV2CategoriesCategory
import com.dravono.bnext.architecture.presenters.RedirectionProcessorActivityViewModel
import com.dravono.bnext.architecture.views.activities.contexts.activatecard.ActivateCardActivity
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.DashboardActivity
import com.dravono.bnext.architecture.views.activities.contexts.webview.InternationalTransferWebViewActivity
import com.dravono.bnext.productpage.ProductPageNavHostActivity
import com.dravono.bnext.productpage.ProductType
import com.dravono.bnext.roundup.RoundUpActivity
import extensions.IntentExtras
import kotlinx.coroutines.launch
import app.navigation.MarketplaceNavigator
import app.network.callback.Resource
import deeplink.DeepLinkManager
import deeplink.DeepLinkManager.RedirectionType as REDIRECTION_TYPE
import app.config.AppConstants.MarketplaceDestination as Destination
import viewmodel.fragments.hilt.WalletCheckFragment

/**
 * The presenter comes from the lazy viewModels() delegate below and is exposed through the base
 * class's abstract presenter property.
 */
class RedirectionProcessorActivity :
    RedirectionProcessorActivityBase<RedirectionProcessorActivityViewModel>() {
    // ============================================================================================================ //
    //  Properties
    // ============================================================================================================ //

    private val presenterLazy: Lazy<RedirectionProcessorActivityViewModel> = viewModels()

    /**
     * Registered as a property initializer so the launcher exists before the activity is STARTED,
     * as the Activity Result API requires. The result code and data are ignored: any return from
     * the product page sends the user to the dashboard's LOYALTY section.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
        /* - Declare our bundle - */
        val bundle = Bundle()

        /* - Put the fragment tag - */
        bundle.putInt("BUNDLE_FRAGMENT_TO_NAVIGATE_TAG", DashboardActivity.Destination.LOYALTY.id)

        /* - Prepare an intent to redirect to our Dashboard - */
        val intent = Intent(this, DashboardActivity::class.java)

        /* - Attach the section to navigate to and start a fresh task - */
        intent.putExtras(bundle)
        // NEW_TASK together with CLEAR_TASK drops the existing back stack, so the dashboard
        // becomes the only activity in the new task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

        /* - Launch - */
        startActivity(intent)
        // Finishing here keeps this activity from resuming and running its redirection again.
        finish()
    }

    // ============================================================================================================ //
    //  Implementation | RedirectionProcessorActivityBase
    // ============================================================================================================ //

    override val presenter: RedirectionProcessorActivityViewModel get() = presenterLazy.value

    // ============================================================================================================ //
    //  Helpers
    // ============================================================================================================ //

    private fun checkWallet() {
        /* - Lock user's flow - */
        showLoadingDialog()

        // The fragment is added without a container below, so it has no view and only runs the
        // wallet check and reports back through a fragment result.
        val fragment = WalletCheckFragment()

        /* - Wait for fragment results - */
        supportFragmentManager.setFragmentResultListener(
            "check_onyze_wallet_fragment_key",
            this
        ) { requestKey: String, result: Bundle ->
            when (requestKey) {
                "check_onyze_wallet_fragment_key" -> {
                    /* - Remove the fragment - */
                    supportFragmentManager.beginTransaction().remove(fragment).commit()

                    // getInt returns 0 when the key is missing, so a result without a status code
                    // takes the finish branch. Only -1 continues the round-up flow.
                    val statusCode =
                        result.getInt("check_onyze_wallet_fragment_result_key")

                    /* - The wallet check succeeded - */
                    if (statusCode == -1)
                        // The answer comes back through the activeRoundUp collector, which opens
                        // RoundUpActivity.
                        presenter.isActiveRoundUpUser(UserData.INSTANCE.idApi)

                    /* - Otherwise, close the redirection - */
                    else
                        finish()
                }
            }
        }

        // The result listener is registered before this transaction, so it is in place when the
        // fragment posts its result. The fragment is tagged with its class simple name.
        supportFragmentManager.beginTransaction()
            .add(fragment, WalletCheckFragment::class.simpleName)
            .commit()
    }

    /* ----------------------------------------------------------------------------------------------------
     * Marketplace
     * ---------------------------------------------------------------------------------------------------- */

    private fun routeMarketplace() {
        /* - Get the start {Destination} of the intent - */
        val startDestination = intent?.let {
            // PRODUCT_DETAIL is passed as the fallback value and its class as the expected type.
            // startDestination is null only when the activity has no intent.
            val defaultDestination = Destination.PRODUCT_DETAIL
            // IntentExtras.get is given the extra key, the expected type and the fallback value.
            IntentExtras.get(it, "start_destination", defaultDestination.javaClass, defaultDestination)
        }

        /* - Get the {Category} from the intent bundle - */
        val category: MarketplaceV2CategoriesCategory =
            intent
                ?.extras
                ?.get("category") as? MarketplaceV2CategoriesCategory
                ?: return openDashboard()

        /* - Check if the category code is null or blank - */
        if (category.code.isNullOrBlank())
            // A category with a null or blank code cannot be checked, so the user goes to the
            // dashboard and the presenter is never called.
            return openDashboard()

        /* - Load the category - */
        if (!intent.hasExtra("start_destination") ||
            startDestination != Destination.PRODUCT_DETAIL
        ) {
            // The product check runs only when the extra is present and equals PRODUCT_DETAIL. A
            // missing extra takes this promo path even though the fallback above is
            // PRODUCT_DETAIL. The outcome arrives through the marketplace collectors.
            presenter.checkPromoCode(category.code)
        }

        /* - If the start destination is the product detail - */
        else
            category.code?.let { presenter.checkProductCode(it) }
    }

    /**
     * A single parameter is not enough to build a redirect URL, so only lists with two or more
     * items count.
     */
    private fun hasMultipleParams(params: List<String>): Boolean {
        return params.size > 1
    }

    /**
     * Example: ["a", "b", "c"] is reversed to ["c", "b", "a"], the first item becomes "c/", and
     * the join gives "c//b/a". The copy leaves the caller's list unchanged. An empty list would
     * throw on copy[0]; the only caller passes two or more items.
     */
    private fun buildRedirectUrl(params: List<String>): String {
        /* - Copy the list - */
        val copy = params.toMutableList()

        /* - Reverse the list - */
        copy.reverse()

        /* - Include a slash on the first element - */
        copy[0] = "${copy[0]}/"

        /* - Join all items using a slash - */
        return copy.joinToString("/")
    }

    /**
     * The cast is unchecked, so the element types are not verified at runtime. A missing key or a
     * value that is not a List gives an empty list, which skips the redirect parameter.
     */
    private fun monisnapParams(): List<String>
        = DeepLinkManager.getParams()["REDIRECTION_PARAMS_MONISNAP_REDIRECT_URL"] as? List<String>
            ?: emptyList()

    /* ----------------------------------------------------------------------------------------------------
     * Opens
     * ---------------------------------------------------------------------------------------------------- */

    private fun openActivateCard() {
        // Opens card activation, used when the presenter reports a shipment in progress.
        startActivityClearTask(this, ActivateCardActivity::class.java)
    }

    private fun openDashboard() {
        // Fallback destination for unknown redirection types, missing or blank marketplace
        // categories, and presenter generic errors.
        startActivityClearTask(this, DashboardActivity::class.java)
    }

    private fun launchInternationalTransfer() {
        // Runs in lifecycleScope so the suspend call to the presenter is cancelled if the activity
        // is destroyed. The loading dialog is hidden before the result is handled in every case.
        lifecycleScope.launch {
            /* - Show the loading - */
            showLoadingDialog()

            /* - Load the international transfer - */
            val resource = presenter.internationalTransferDashboard()

            /* - Hide the loading - */
            hideLoadingDialog()

            /* - Handle the international transfer - */
            handleInternationalTransferResult(resource)
        }
    }

    /**
     * Does not finish by itself; handleTransferSuccess finishes right after calling it.
     */
    private fun openInternationalTransferWebView(url: String) {
        /* - Prepare the intent - */
        val intent = Intent(this, InternationalTransferWebViewActivity::class.java)

        /* - Put the extras - */
        intent.putExtra("BNEXT_WEBVIEW_SCREEN_BUNDLE_DISPLAY_TOOLBAR_TAG", false)
        // The URL already carries any redirectUrl query parameter added in handleTransferSuccess.
        intent.putExtra("BNEXT_WEBVIEW_SCREEN_BUNDLE_URL_TAG", url)

        /* - Launch the webview - */
        startActivity(intent)
    }

    /**
     * Opens the marketplace category screen for a category received from the nativeCategory flow.
     */
    private fun openCategoryAndFinish(category: MarketplaceV2CategoriesCategory) {
        MarketplaceNavigator.openCategory(this, category)
        finish()
    }

    /**
     * The externalLink value is passed to MarketplaceNavigator.openUrl as the URL to open, and
     * then the activity finishes.
     */
    private fun showMessageAndFinish(message: String) {
        MarketplaceNavigator.openUrl(this, message)
        finish()
    }

    /**
     * Receives the URL and title paired in the webViewTitle flow.
     */
    private fun openUrlAndFinish(url: String, title: String) {
        MarketplaceNavigator.openWebview(this, url, title)
        finish()
    }

    /**
     * Opens the product detail screen for a category received from the productCategory flow.
     */
    private fun shareCategoryAndFinish(category: MarketplaceV2CategoriesCategory) {
        MarketplaceNavigator.openProductDetail(this, category)
        finish()
    }

    /**
     * The flag is the second item of the levelCategory pair and is passed through unchanged.
     */
    private fun openCategoryFlaggedAndFinish(category: MarketplaceV2CategoriesCategory, flag: Boolean) {
        MarketplaceNavigator.openPromoCategory(this, category, flag)
        finish()
    }

    /**
     * Opens the category in a marketplace webview for a category received from the linkCategory
     * flow.
     */
    private fun cancelCategoryAndFinish(category: MarketplaceV2CategoriesCategory) {
        MarketplaceNavigator.openCategoryWebview(this, category)
        finish()
    }

    /* ----------------------------------------------------------------------------------------------------
     * Handlers
     * ---------------------------------------------------------------------------------------------------- */

    private fun handleInternationalTransferResult(
        resource: Resource<DashboardInternationalTransferData>
    ) = when (resource.status) {
        // Only success opens the webview; an error shows a popup whose dismissal finishes the
        // activity.
        Resource.Status.SUCCESS -> handleTransferSuccess(resource)
        Resource.Status.ERROR -> displayErrorPopup(
            string = resource.message,
            listener = { _, _ -> finish() }
        )
        // Any status not listed falls into the no-op branch and leaves the activity open.
        Resource.Status.AUTHENTICATION_ERROR -> onAuthenticationError()
        else -> {/* NO-OP */}
    }

    /**
     * Example: with a transfer URL and parameters ["x", "y"], the redirect URL is "y//x". It is
     * added as the encoded query parameter redirectUrl to the transfer URL. With zero or one
     * parameter the URL is opened unchanged.
     */
    private fun handleTransferSuccess(
        resource: Resource<DashboardInternationalTransferData>
    ) {
        /* - Obtain the transfer URL - */
        val url = resource.data?.url

        /* - If the transfer URL is null or blank - */
        if (url.isNullOrBlank()) {
            // A missing or blank URL shows the error popup with an empty message, and dismissing
            // it finishes the activity.
            displayErrorPopup(
                string = "",
                listener = { _, _ -> finish() }
            )
            return
        }

        /* - Parse the String to URL - */
        var monisnapUri: Uri? = Uri.parse(url)

        /* - Get the params list from RedirectionData - */
        val params = monisnapParams()

        /* - If we have multiple params  - */
        if (hasMultipleParams(params)) {
            /* - Build the redirect URL - */
            val redirectUrl = buildRedirectUrl(params)

            /* - Append the redirectUrl parameter - */
            monisnapUri = monisnapUri
                ?.buildUpon()
                ?.appendQueryParameter("redirectUrl", redirectUrl)
                ?.build()
        }

        /* - Open the international transfer web view - */
        openInternationalTransferWebView(monisnapUri.toString())
        // The activity finishes once the webview has been started, so going back does not return
        // here.
        finish()
    }

    /* ----------------------------------------------------------------------------------------------------
     * Launches
     * ---------------------------------------------------------------------------------------------------- */

    private fun openPayleadProduct() {
        /* - Prepare the ActivityResultLauncher - */
        val launcher = resultLauncher

        /* - Prepare the ProductPage intent - */
        val intent = Intent(this, ProductPageNavHostActivity::class.java)

        /* - Set the ProductType - */
        IntentExtras.put(intent, "product_page_fragment_product_type_key", ProductType.LOYALTY)

        /* - Get the product id - */
        val productId = DeepLinkManager.getParams()["PAYLEAD_PRODUCT_ID"] as String

        /* - Put the extras - */
        intent.putExtra("product_page_fragment_product_id_key", productId)

        /* - Launch the activity - */
        launcher.launch(intent)
    }

    // ============================================================================================================ //
    //  Collectors
    // ============================================================================================================ //

    private fun setCollectors() = lifecycleScope.launch {
        // Collection stops when the activity stops and restarts when it starts again. Resetting
        // the presenter state before navigating keeps a retained value from firing the same
        // navigation when collection resumes.
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            /* ----------------------------------------------------------------------------------------------------
             * Dashboard
             * ---------------------------------------------------------------------------------------------------- */

            launch {
                // Only a true value acts; false is treated as no error and ignored.
                presenter.genericError.collect {
                    // The state is reset before opening the dashboard so the error is handled
                    // once.
                    if (it) {
                        /* - Reset the value state - */
                        presenter.resetFlowValueStates()

                        /* - Open {DashboardActivity} - */
                        openDashboard()
                    }
                }
            }

            /* ----------------------------------------------------------------------------------------------------
             * ActivateCard
             * ---------------------------------------------------------------------------------------------------- */

            launch {
                // Only true opens card activation; false is ignored.
                presenter.shipmentInProgress.collect {
                    if (it) {
                        /* - Reset the value state - */
                        presenter.resetFlowValueStates()

                        /* - Open {ActivateCard} - */
                        openActivateCard()
                    }
                }
            }

            /* ----------------------------------------------------------------------------------------------------
             * Marketplace
             * ---------------------------------------------------------------------------------------------------- */

            launch {
                // The value is a pair of category and flag; null means there is nothing to open
                // yet.
                presenter.levelCategory.collect {
                    if (it != null) {
                        /* - Reset the value state - */
                        presenter.resetFlowValueStates()

                        /* - Open category with flagged redirection - */
                        openCategoryFlaggedAndFinish(it.first, it.second)
                    }
                }
            }

            launch {
                // A null value means no category has been resolved, so nothing happens.
                presenter.nativeCategory.collect {
                    if (it != null) {
                        /* - Reset the value state - */
                        presenter.resetFlowValueStates()

                        /* - Open category and finish our Activity - */
                        openCategoryAndFinish(it)
                    }
                }
            }

            launch {
                // A non-null category is opened in the marketplace category webview.
                presenter.linkCategory.collect {
                    if (it != null) {
                        /* - Reset the value state - */
                        presenter.resetFlowValueStates()

                        /* - Cancel the marketplace category - */
                        cancelCategoryAndFinish(it)
                    }
                }
            }

            launch {
                // A non-null category is opened on the product detail screen.
                presenter.productCategory.collect {
                    if (it != null) {
                        /* - Reset the value state - */
                        presenter.resetFlowValueStates()

                        /* - Open share category and finish our Activity - */
                        shareCategoryAndFinish(it)
                    }
                }
            }

            /* ----------------------------------------------------------------------------------------------------
             * Urls
             * ---------------------------------------------------------------------------------------------------- */

            launch {
                // The first item is the URL and the second is the title. A blank URL is treated as
                // empty state and ignored.
                presenter.webViewTitle.collect {
                    if (it.first.isNotBlank()) {
                        /* - Reset the value state - */
                        presenter.resetFlowValueStates()

                        /* - Open url and finish our Activity - */
                        openUrlAndFinish(it.first, it.second)
                    }
                }
            }

            /* ----------------------------------------------------------------------------------------------------
             * Messages
             * ---------------------------------------------------------------------------------------------------- */

            launch {
                // A blank link is treated as empty state; any other value is opened through
                // MarketplaceNavigator.openUrl.
                presenter.externalLink.collect {
                    if (it.isNotBlank()) {
                        /* - Reset the value state - */
                        presenter.resetFlowValueStates()

                        /* - Show message and finish our Activity - */
                        showMessageAndFinish(it)
                    }
                }
            }

            /* ----------------------------------------------------------------------------------------------------
             * B3X
             * ---------------------------------------------------------------------------------------------------- */

             launch {
                 // This collector does not call resetFlowValueStates before navigating; it relies
                 // on finish() to end the flow. A null value means the round-up check has not
                 // answered yet.
                 presenter.activeRoundUp.collect { isActiveRoundUp ->
                     if (isActiveRoundUp != null) {

                         /* - Prepare the intent flow to {RoundUpActivity} - */
                         val intent = Intent(this@RedirectionProcessorActivity, RoundUpActivity::class.java)

                         /* - Pass the active state of the Round-Up - */
                         intent.putExtra("IS_ROUND_UP_ACTIVE_ARG", isActiveRoundUp.enabled)

                         /* - Pass the activation state of the Round-Up - */
                         intent.putExtra("IS_ACTIVATION_ARG", !isActiveRoundUp.enabled)

                         /* - Set the initial multiplier - */
                         if (isActiveRoundUp.enabled) {
                             // Example: when enabled is true, the active flag is true, activation
                             // is false and the multiplier is passed. When enabled is false,
                             // activation is true and no multiplier extra is set.
                             intent.putExtra("INITIAL_MULTIPLIER_ARG", isActiveRoundUp.multiplier)
                         }

                         /* - Start the Round-Up flow - */
                         startActivity(intent)
                         // Finishing prevents onResume from starting the wallet check again.
                         finish()
                     }
                 }
             }
        }
    }

    // ============================================================================================================ //
    //  Lifecycle
    // ============================================================================================================ //

    override fun onCreate(savedInstanceState: Bundle?) {
        // The base class is set up before the collectors touch the presenter.
        super.onCreate(savedInstanceState)
        // Called once per creation rather than in onResume, so repeated resumes do not stack
        // duplicate collectors. repeatOnLifecycle handles stop and start cycles.
        setCollectors()
    }

    /**
     * The redirection runs on each resume, not only on the first one, so every branch either
     * finishes the activity or waits for a collector that does.
     */
    override fun onResume() {
        super.onResume()

        /* - Get the redirection type tag from the intent - */
        val extras = intent?.extras
        // A missing extra defaults to OPEN, which falls to the else branch and opens the
        // dashboard. A value of another type makes the cast throw ClassCastException.
        val redirectionType = (extras?.get("REDIRECTION_PROCESSOR_SCREEN_BUNDLE_REDIRECTION_TYPE_TAG")
            ?: REDIRECTION_TYPE.OPEN) as REDIRECTION_TYPE

        /* - Process the redirection depending on the redirection type - */
        when (redirectionType) {
            // No navigation happens here; the activity waits for a presenter flow to trigger a
            // collector.
            REDIRECTION_TYPE.CARD_PROCESS -> presenter.loadUserData()
            REDIRECTION_TYPE.MARKETPLACE -> routeMarketplace()
            REDIRECTION_TYPE.MONISNAP -> launchInternationalTransfer()
            // Starts the wallet check; round-up status is requested only if the check reports -1.
            REDIRECTION_TYPE.B3X_ROUND_UP -> checkWallet()
            // Reads PAYLEAD_PRODUCT_ID from the deep link parameters and opens the loyalty product
            // page through resultLauncher.
            REDIRECTION_TYPE.PAYLEAD_PRODUCT -> openPayleadProduct()
            else -> openDashboard()
        }
    }
}
