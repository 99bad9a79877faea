package events

/** Posted when a flow ends with a message for the dashboard to show. */
data class MessageEvent(val message: String)
