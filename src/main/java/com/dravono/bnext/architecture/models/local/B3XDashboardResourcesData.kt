/*
 * Immutable holders for dashboard resources, split into a utility part and an info part, each a
 * list of titled, typed entries that nest further content lists. Utility entries require every
 * string except the deeplink, while info fields are nearly all nullable, so readers must handle
 * absent values.
 */
package com.dravono.bnext.architecture.models.local

/**
 * Only info has a default, so callers must always pass utility, even as null.
 */
data class B3XDashboardResourcesData(
	val utility: B3XDashboardUtility?,
	val info: B3XDashboardInfo? = null
) {
	data class B3XDashboardUtility(val data: List<B3XDashboardUtilityData>) {

		data class B3XDashboardUtilityData(
			val title: String,
			val type: String,
			val content: List<B3XDashboardUtilityContent>
		)

		data class B3XDashboardUtilityContent(
			val title: String,
			val subtitle: String,
			val iconImage: String,
			val deeplinkURL: String?
		)
	}

	data class B3XDashboardInfo(val data: List<B3XDashboardInfoData>) {

		data class B3XDashboardInfoData(
			val title: String?,
			val type: String?,
			val content: List<B3XDashboardInfoContent>?,
			val sectionsList: List<B3XDashboardInfoSectionList>?
		)

		data class B3XDashboardInfoContent(
			val title: String?,
			val type: String?,
			val description: String?,
			val content: List<B3XDashboardInfoContentContent>?
		)

		/**
		 * Both info content and section list content use this as their innermost item.
		 */
		data class B3XDashboardInfoContentContent(
			val title: String?,
			val subtitle: String?,
			val lineThrough: Boolean?,
			val iconImage: String?
		)

		data class B3XDashboardInfoSectionListContent(
			val title: String?,
			val type: String?,
			val description: String?,
			val content: List<B3XDashboardInfoContentContent>?
		)

		/**
		 * Unlike its other fields, content here cannot be null.
		 */
		data class B3XDashboardInfoSectionList(
			val title: String?,
			val type: String?,
			val content: List<B3XDashboardInfoSectionListContent>
		)
	}
}
