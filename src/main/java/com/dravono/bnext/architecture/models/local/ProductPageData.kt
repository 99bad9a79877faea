/*
 * Describes a product page as immutable data: toolbar text and images, an ordered list of content
 * sections, and a bottom button. Every field defaults to an empty string or list, so a page can be
 * built with only some parts filled.
 */
package com.dravono.bnext.architecture.models.local

import nl.BaseTableItem

data class ProductPageData(
    val toolbarData: ToolbarData = ToolbarData(),
    val productData: List<ProductData> = emptyList(),
    val buttonData: ButtonData = ButtonData()
) {

    data class ToolbarData(
        val imageUrl: String = "",
        val iconUrl: String = "",
        val title: String = "",
        val subtitle: String = ""
    )

    /**
     * Because the class is sealed, a when over ProductData can list all five section types without
     * an else branch.
     */
    sealed class ProductData {
        data class Header(val header: String = ""): ProductData()
        data class Body(val body: String = ""): ProductData()
        data class Table(val items: List<BaseTableItem> = emptyList()): ProductData()
        data class Banner(
            val bannerIconUrl: String = "",
            val bannerTitle: String = "",
            val bannerDescription: String = "",
            val bannerButtonCaption: String = "",
            val bannerButtonDeeplink: String = ""): ProductData()
        data class Terms(val terms: String = ""): ProductData()
    }

    data class ButtonData(
        val buttonCaption: String = "",
        val buttonUrl: String = ""
    )
}
