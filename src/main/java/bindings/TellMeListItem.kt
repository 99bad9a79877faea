package bindings

import com.dravono.bnext.architecture.models.local.TellMeNotificationListData

/**
 * One row of the news list: a date header (item null) or a notification (date empty).
 */
data class TellMeListItem(
    val date: String,
    val item: TellMeNotificationListData.TellMeNotificationData?
)
