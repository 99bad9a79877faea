/*
 * Turns a TellMe notification list into display rows, placing a date header row before each run of
 * notifications that share an initDate. Notifications without an initDate are dropped, and
 * outdated ones are also dropped when filterOutdated is true.
 */
package com.dravono.bnext.architecture.models.local.mappers

import bindings.TellMeListItem
import app.navigation.DateFormatter
import com.dravono.bnext.architecture.anticorruption.ResponseMapper
import com.dravono.bnext.architecture.models.local.TellMeNotificationListData
import java.text.ParseException

class TellMeNewsListActivityItemMapper(
    private val filterOutdated: Boolean
) : ResponseMapper<TellMeNotificationListData, List<TellMeListItem>, Unit>() {
    /**
     * Header rows carry only a date, reformatted from the dd/MM/yyyy input pattern to a day plus
     * short month name, with a null item.
     */
    private fun getDateNotificationItem(messageDate: String): TellMeListItem {
        return TellMeListItem(
            date = DateFormatter.reformat(
                inputDate = messageDate,
                inputFormat = "dd/MM/yyyy",
                outputFormat = "dd MMM",
            ),
            item = null
        )
    }

    // Inserts a date header item whenever the notification date changes
    @Throws(ParseException::class)
    override fun translate(inModel: TellMeNotificationListData): List<TellMeListItem> =
        mutableListOf<TellMeListItem>().apply {
            var dateHold = ""
            inModel.list.forEach { item ->
                if (item.initDate != null && (!filterOutdated || item.isNotOutdated)) {
                    // Only consecutive equal dates share a header. If the list is not ordered by
                    // date, the same date can receive several headers.
                    if (dateHold != item.initDate) {
                        dateHold = item.initDate!!
                        add(getDateNotificationItem(dateHold))
                    }
                    // Notification rows use an empty date, which separates them from header rows.
                    add(TellMeListItem(date = "", item = item))
                }
            }
        }
}
