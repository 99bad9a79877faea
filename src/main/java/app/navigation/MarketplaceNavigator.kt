package app.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.config.AppConstants
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.marketplace.MarketplaceWebviewActivity
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.marketplace.v2.BaseMarketplaceNavHostActivity
import extensions.put

/**
 * Small helper to build intents and handle navigation for marketplace flows.
 */
class MarketplaceNavigator {

    /**
     * All entry points are companion functions, so no instance is needed.
     */
    companion object {

        /**
         * Opens the marketplace screen for a given category.
         */
        fun openCategory(context: Context, category: com.dravono.bnext.architecture.models.remote.MarketplaceV2CategoriesResponse.MarketplaceV2CategoriesCategory) {
            // Delegate intent creation to MarketplaceIntents
            val intent = MarketplaceIntents.createIntent(category.value)
            // Nothing is started when createIntent returns null.
            intent?.let { context.startActivity(it) }
        }

        /**
         * Opens a plain URL via an ACTION_VIEW intent.
         */
        fun openUrl(context: Context, url: String) {
            // Uri.parse does not validate the string. startActivity throws
            // ActivityNotFoundException when no app can handle the URL.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            context.startActivity(intent)
        }

        /**
         * Opens a webview activity with title and url extras.
         */
        fun openWebview(context: Context, url: String, title: String?) {
            val intent = Intent(context, MarketplaceWebviewActivity::class.java).apply {
                // A null title is stored as a null String extra.
                putExtra("BNEXT_WEBVIEW_SCREEN_BUNDLE_TITLE_TAG", title)
                putExtra("BNEXT_WEBVIEW_SCREEN_BUNDLE_URL_TAG", url)
            }
            context.startActivity(intent)
        }

        /**
         * Opens the marketplace webview for a category.
         */
        fun openCategoryWebview(context: Context, category: com.dravono.bnext.architecture.models.remote.MarketplaceV2CategoriesResponse.MarketplaceV2CategoriesCategory) {
            val intent = Intent(context, MarketplaceWebviewActivity::class.java).apply {
                // The category value is used as the URL here, the same value openCategory passes
                // to createIntent.
                putExtra("BNEXT_WEBVIEW_SCREEN_BUNDLE_TITLE_TAG", category.title)
                putExtra("BNEXT_WEBVIEW_SCREEN_BUNDLE_URL_TAG", category.value)
            }
            context.startActivity(intent)
        }

        /**
         * Opens the category screen (uses is_promo extra)
         */
        fun openPromoCategory(context: Context, category: com.dravono.bnext.architecture.models.remote.MarketplaceV2CategoriesResponse.MarketplaceV2CategoriesCategory, isPromo: Boolean) {
            val intent = Intent(context, BaseMarketplaceNavHostActivity::class.java).apply {
                // openProductDetail stores the category under the same "category" key, but through
                // putObject instead of putExtra.
                putExtra("category", category)
                putExtra("is_promo", isPromo)
            }
            context.startActivity(intent)
        }

        /**
         * Opens the product detail flow for a category
         */
        fun openProductDetail(context: Context, category: com.dravono.bnext.architecture.models.remote.MarketplaceV2CategoriesResponse.MarketplaceV2CategoriesCategory) {
            val intent = Intent(context, BaseMarketplaceNavHostActivity::class.java).apply {

                // Sends the nav host straight to product detail. openPromoCategory sets no start
                // destination.
                put("start_destination", AppConstants.MarketplaceDestination.PRODUCT_DETAIL)
                put("category", category)
            }
            context.startActivity(intent)
        }
    }
}
