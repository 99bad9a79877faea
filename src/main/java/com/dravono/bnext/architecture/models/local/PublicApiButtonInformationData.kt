/*
 * Describes a button by caption, type and uri. isNotBlank is true only when all three are
 * non-blank, and subclasses may override the three properties.
 */
package com.dravono.bnext.architecture.models.local

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
open class PublicApiButtonInformationData(
    open val caption: String = "",
    open val type: String = "",
    open val uri: String = "",
) : Parcelable {
    fun isNotBlank(): Boolean {
        return caption.isBlank().not() && type.isBlank()
            .not() && uri.isBlank().not()
    }
}
