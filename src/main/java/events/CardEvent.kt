package events

/** Posted (sticky) when a card was created or changed, so the lists showing it reload. */
class CardEvent(private val created: Boolean = false, private val updated: Boolean = false) {
    fun isCreated(): Boolean = created

    fun isUpdated(): Boolean = updated
}
