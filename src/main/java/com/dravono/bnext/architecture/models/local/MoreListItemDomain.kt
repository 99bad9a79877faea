/*
 * Models list rows as a sealed hierarchy, so a when over an item can cover every kind without an
 * else branch. Only the category and profile rows pass a click listener to the base class; the
 * others leave it null.
 */
package com.dravono.bnext.architecture.models.local

import android.view.View
import com.dravono.bnext.architecture.models.remote.MarketplaceV2CategoriesResponse

sealed class MoreListItemDomain(val onClickListener: View.OnClickListener? = null) {
    class MoreListTitle(
        val title: String
    ): MoreListItemDomain()

    class MoreListMarketPlaceCategory(
        val category: MarketplaceV2CategoriesResponse.MarketplaceV2CategoriesCategory,
        onClickListener: View.OnClickListener
    ): MoreListItemDomain(onClickListener)

    class MoreListProfile(
        val title: String,
        val description: String,
        val imageRes: Int,
        onClickListener: View.OnClickListener
    ): MoreListItemDomain(onClickListener)

    class MoreListLoading(): MoreListItemDomain()

    /**
     * The listener for this row is kept in imageClickListener, while the base onClickListener
     * stays null.
     */
    class MorePersonalInfo(
        val name: String,
        val accountType: String,
        val profileImage: String?,
        val imageClickListener: View.OnClickListener
    ): MoreListItemDomain()

    class Divider(): MoreListItemDomain()
}
