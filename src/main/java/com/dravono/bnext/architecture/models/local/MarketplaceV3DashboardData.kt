/*
 * Holds a dashboard as a list of modules, each with a type tag, a text, one single-element payload
 * and one gallery payload. Every field has a default, so calling the constructors with no
 * arguments builds an empty dashboard with UNKNOWN types, empty strings, zero rows and empty
 * lists.
 */
package com.dravono.bnext.architecture.models.local

data class MarketplaceV3DashboardData(
    val modules: List<Module> = listOf(),
) {
    data class Module(
        val type: Type = Type.UNKNOWN,
        val text: String = "",
        val singleElementData: SingleElementData = SingleElementData(),
        val galleryData: GalleryData = GalleryData(),
    ) {
        /**
         * Each constant pairs with a string value; UNKNOWN, the default, has the empty string.
         */
        enum class Type(val value: String) {
            UNKNOWN(""), TEXT("text"), TITLE_H2("titleH2"),
            TITLE_H3("titleH3"), SINGLE_ELEMENT("singleElement"), GALLERY("gallery")
        }

        data class SingleElementData(
            val code: String = "",
            val type: Type = Type.UNKNOWN,
            val value: String = "",
            val title: String = "",
            val description: String = "",
            val iconUrl: String = "",
            val imageUrl: String = "",
            val categoryIconUrl: String = "",
            val category: String = "",
            val buttonText: String = "",
        ) {
            enum class Type(val value: String) {
                UNKNOWN(""), LEVELS("levels"), PRODUCT("product"),
                LINK("link"),
                LINK_EXTERNAL("link_external"),
                FORM("form"), FORM_EXTERNAL("form_external"), NATIVE("native"), DEEPLINK("deeplink")
            }
        }

        /**
         * Gallery items reuse SingleElementData, so each item carries its own element type and
         * texts; rowsCount defaults to zero.
         */
        data class GalleryData(
            val rowsCount: Int = 0,
            val size: Size = Size.UNKNOWN,
            val items: List<SingleElementData> = listOf(),
        ) {
            enum class Size(val value: String) {
                UNKNOWN(""), M("m"), L("l"), XL("xl")
            }
        }
    }
}
