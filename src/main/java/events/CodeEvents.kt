package events

/** EventBus payloads about a cash code: the code was deleted, or the pending orders need a refresh. */
object CodeEvents {
    sealed class Events {
        object Refresh : Events()
        object CodeDeleted : Events()

        companion object {
            fun refresh(): Events = Refresh
            fun codeDeleted(): Events = CodeDeleted
        }
    }
}
