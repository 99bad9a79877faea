/*
 * Describes a JSON dashboard payload that Gson reads into nested data classes, with optional
 * utility, banner and info sections that each wrap a data list. The info section nests deepest:
 * its entries hold content items and section lists, and both branches end in the same leaf type
 * with title, subtitle, icon and a strike-through flag.
 */
package com.dravono.bnext.architecture.models.remote

import com.google.gson.annotations.SerializedName

data class B3XDashboardResourcesRemote(
    val utility: B3XDashboardUtility?,
    val banner: B3XDashboarBanner?,
    val info: B3XDashboardInfo?,
) {
    data class B3XDashboardInfo(val data: List<B3XDashboardInfoData>) {
        data class B3XDashboardInfoData(
            val title: String?,
            val type: String?,
            val content: List<B3XDashboardInfoContent>?,
            val sectionsList: List<B3XDashboardInfoSectionList>?,
        )

        data class B3XDashboardInfoContent(
            val title: String?,
            val type: String?,
            val description: String?,
            val content: List<B3XDashboardInfoContentContent>?,
        )

        data class B3XDashboardInfoContentContent(
            val title: String?,
            val subtitle: String?,
            @SerializedName("line-through")
            val lineThrough: Boolean?,
            val iconImage: String?,
        )

        data class B3XDashboardInfoSectionListContent(
            val title: String?,
            val type: String?,
            val description: String?,
            val content: List<B3XDashboardInfoContentContent>?,
        )

        data class B3XDashboardInfoSectionList(
            val title: String?,
            val type: String?,
            val content: List<B3XDashboardInfoSectionListContent>
        )
    }

    data class B3XDashboarBanner(val data: List<B3XDashboardBannerData>) {
        /**
         * Gson sets fields by reflection without Kotlin's null checks, so a key missing from the
         * JSON can still leave these non-null Strings null.
         */
        data class B3XDashboardBannerData(
            val title: String,
            val titleColor: String,
            val linkText: String,
            val iconImage: String,
            val code: String,
            val description: String,
            val descriptionColor: String,
            val linkColor: String,
            val deeplinkURL: String,
            val backgroundColor: String,
        )
    }

    data class B3XDashboardUtility(val data: List<B3XDashboardUtilityData>) {
        data class B3XDashboardUtilityData(val title: String, val type: String, val content: List<B3XDashboardUtilityContent>)
        /**
         * Only the deeplink is nullable here, so a utility item may come without a link.
         */
        data class B3XDashboardUtilityContent(val title: String, val subtitle: String, val iconImage: String, val deeplinkURL: String?)
    }
}
