package events

/** Posted (sticky) when the dashboard's movements must be loaded again. */
class RefreshEvent(private val refreshNeeded: Boolean = true, private val reloadNeeded: Boolean = false) {
    fun isRefreshNeeded(): Boolean = refreshNeeded

    fun isReloadNeeded(): Boolean = reloadNeeded
}
