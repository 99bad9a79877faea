package contacts

/**
 * How the contacts-permission flow ended: permission granted, refused or failed (with why), or left.
 */
sealed class ContactsResult {
    object Granted : ContactsResult()
    data class Failed(val error: String?) : ContactsResult()
    object Cancelled : ContactsResult()
}
