/*
 * Holds a list of notification records whose fields Gson fills from snake_case JSON keys through
 * SerializedName, and each record is Parcelable so it can be passed between Android components. A
 * record works out whether it is still current by parsing its end date as day/month/year text and
 * asking DateFormatter whether that moment has passed.
 */
package com.dravono.bnext.architecture.models.local

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.navigation.DateFormatter
import kotlinx.parcelize.Parcelize
import java.text.SimpleDateFormat
import java.util.Locale

class TellMeNotificationListData {
    /**
     * Starts empty until a caller or deserializer assigns it.
     */
    var list: List<TellMeNotificationData> = emptyList()

    @Parcelize
    data class TellMeNotificationData(
        var id: String = "",
        val type: String? = "",
        var isRead: Boolean = false,
        @SerializedName("init_date") var initDate: String? = "",
        @SerializedName("end_date") var endDate: String? = "",
        @SerializedName("main_title") var mainTitle: String? = "",
        @SerializedName("main_image") var mainImage: String? = "",
        @SerializedName("main_text") var mainText: String? = "",
        @SerializedName("detail_title") var detailTitle: String? = "",
        @SerializedName("detail_image") var detailImage: String? = "",
        @SerializedName("detail_text") var detailText: String? = "",
        @SerializedName("link_text") var linkText: String? = "",
        @SerializedName("link_url") var linkUrl: String? = "",
        @SerializedName("link_type") var linkType: String? = "",
        @SerializedName("button_text") var buttonText: String? = "",
        @SerializedName("button_url") var buttonUrl: String? = "",
        @SerializedName("button_type") var buttonType: String? = "",
        @SerializedName("display_always") var displayAlways: Boolean = false
    ) : Parcelable {
        // A missing or empty end date counts as outdated.
        val isNotOutdated: Boolean
            get() {
                endDate?.let {
                    if (it.isNotEmpty()) {
                        // The pattern is day/month/year in the default locale. Text that parse
                        // cannot read throws ParseException, which this getter lets reach the
                        // caller.
                        val dateEnd = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).parse(it)
                        // The result is the opposite of what DateFormatter.isExpired reports for
                        // the parsed moment.
                        return !DateFormatter.isExpired(dateEnd)
                    }
                }

                return false
            }
    }
}
