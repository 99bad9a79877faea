package marketplace

import com.dravono.bnext.architecture.models.remote.MarketplaceV2CategoriesResponse

/**
 * The marketplace categories last read from the server, kept for the session so that screens
 * opened afterwards find them without asking again.
 */
object MarketplaceCategoriesCache {

    @Volatile
    var categories: MarketplaceV2CategoriesResponse? = null
        private set

    fun save(response: MarketplaceV2CategoriesResponse) {
        categories = response
    }
}
