package adapters

import com.dravono.bnext.architecture.models.remote.MarketplaceV2CategoriesResponse.MarketplaceV2CategoriesCategory

/** Receives the marketplace category or product the user tapped. */
interface MarketplaceCategoryClickListener {
    fun onItemClick(item: MarketplaceV2CategoriesCategory)
}
