package navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Outcome of a runtime permission request, passed back in a fragment result bundle. */
sealed class PermissionResult : Parcelable {
    @Parcelize
    object Granted : PermissionResult()

    @Parcelize
    object Denied : PermissionResult()

    @Parcelize
    object Unknown : PermissionResult()
}
