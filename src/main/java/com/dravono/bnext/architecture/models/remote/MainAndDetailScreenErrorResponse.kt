/*
 * Holds nullable remote shapes for a main error screen and a detail error screen, each able to
 * convert itself into the matching MainAndDetailScreenErrorData local type. Conversion runs
 * top-down: MainScreen and DetailScreen call the converters of their nested link, button and
 * bullet objects and copy their own strings through unchanged. A missing nested object or list
 * stays null in the result instead of causing a failure.
 */
package com.dravono.bnext.architecture.models.remote

import com.dravono.bnext.architecture.models.local.MainAndDetailScreenErrorData

/**
 * The outer class has no fields or methods of its own; it only groups the nested response types
 * under one name.
 */
class MainAndDetailScreenErrorResponse {
    data class MainScreen(
        val image: String?,
        val title: String?,
        val description: String?,
        val linkInformation: MainScreenInformationLink?,
        val buttonInformation: MainScreenAcceptButton?
    ) {
        /**
         * Values are passed to the local constructor by position, so reordering parameters on
         * either side would silently swap title, description or image, since all three are
         * String?.
         */
        fun toMainScreen(): MainAndDetailScreenErrorData.MainScreen {
            return MainAndDetailScreenErrorData.MainScreen(
                image,
                title,
                description,
                linkInformation?.toMainScreenInformationLink(),
                buttonInformation?.toMainScreenAcceptButton()
            )
        }
    }

    data class MainScreenInformationLink(
        val linkText: String?,
        val linkType: String?,
        val linkUri: String?
    ) {
        fun toMainScreenInformationLink(): MainAndDetailScreenErrorData.MainScreenInformationLink {
            return MainAndDetailScreenErrorData.MainScreenInformationLink(
                linkText,
                linkType,
                linkUri
            )
        }
    }

    data class MainScreenAcceptButton(
        val buttonCaption: String?,
        val buttonType: String?,
        val buttonUri: String?
    ) {
        fun toMainScreenAcceptButton(): MainAndDetailScreenErrorData.MainScreenAcceptButton {
            return MainAndDetailScreenErrorData.MainScreenAcceptButton(
                buttonCaption,
                buttonType,
                buttonUri
            )
        }
    }

    data class DetailScreen(
        val title: String?,
        val description: String?,
        val bullets: List<DetailScreenBulletsBulletPoint>?,
        val buttonInformation: DetailScreenAcceptButton?
    ) {
        fun toDetailScreen(): MainAndDetailScreenErrorData.DetailScreen {
            return MainAndDetailScreenErrorData.DetailScreen(
                title,
                description,
                bullets?.map { it -> it.toDetailScreenBulletsBulletPointData() },
                buttonInformation?.toDetailScreenAcceptButton()
            )
        }
    }

    data class DetailScreenBulletsBulletPoint(
        val bulletPoint: String?
    ) {
        fun toDetailScreenBulletsBulletPointData(): MainAndDetailScreenErrorData.DetailScreenBulletsBulletPoint {
            return MainAndDetailScreenErrorData.DetailScreenBulletsBulletPoint(bulletPoint)
        }
    }

    /**
     * Has the same three fields as MainScreenAcceptButton but converts to a separate local type,
     * so changes to one button type are not carried over to the other.
     */
    data class DetailScreenAcceptButton(
        val buttonCaption: String?,
        val buttonType: String?,
        val buttonUri: String?
    ) {
        fun toDetailScreenAcceptButton(): MainAndDetailScreenErrorData.DetailScreenAcceptButton {
            return MainAndDetailScreenErrorData.DetailScreenAcceptButton(
                buttonCaption,
                buttonType,
                buttonUri
            )
        }
    }
}
