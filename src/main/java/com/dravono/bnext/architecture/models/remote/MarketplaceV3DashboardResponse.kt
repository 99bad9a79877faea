/*
 * Models the version three marketplace dashboard as a list of modules, each tagged by a type
 * string and carrying optional text, single element and gallery payloads. The companion constants
 * list the known module type, element type and gallery size strings; nothing here enforces them,
 * so unknown strings pass through.
 */
package com.dravono.bnext.architecture.models.remote

class MarketplaceV3DashboardResponse : BasePublicAPIResponse<MarketplaceV3DashboardResponse.Data>() {

    data class Data(val modules: List<Module>?) {

        data class Module(val type: String?,
                          val text: String?,
                          val singleElementData: SingleElementData?,
                          val galleryData: GalleryData?) {

            /**
             * Reused both as a module's single element and as each gallery item.
             */
            data class SingleElementData(val code: String?,
                                         val type: String?,
                                         val value: String?,
                                         val title: String?,
                                         val description: String?,
                                         val iconUrl: String?,
                                         val imageUrl: String?,
                                         val categoryIconUrl: String?,
                                         val category: String?,
                                         val buttonText: String?) {

                /**
                 * Known values of type, held as strings rather than an enum, so any other server
                 * value still parses.
                 */
                companion object {
                    const val LINK = "link"
                    const val FORM = "form"
                    const val NATIVE = "native"
                    const val LEVELS = "levels"
                    const val PRODUCT = "product"
                    const val DEEPLINK = "deeplink"
                    const val FORM_EXTERNAL = "form_external"
                    const val LINK_EXTERNAL = "link_external"
                }

            }

            /**
             * rowsCount is a nullable Int, so a missing count stays distinct from zero.
             */
            data class GalleryData(val rowsCount: Int?,
                                   val size: String?,
                                   val items: List<SingleElementData>?) {

                /**
                 * Known values of size, again plain strings.
                 */
                companion object {
                    const val M = "m"
                    const val L = "l"
                    const val XL = "xl"
                }

            }

            companion object {
                const val TEXT = "text"
                const val TITLE_H2 = "titleH2"
                const val TITLE_H3 = "titleH3"
                const val GALLERY = "gallery"
                const val SINGLE_ELEMENT = "singleElement"
            }

        }

    }

}
