package callbacks

/** An action a dialog or view runs when the user picks it. */
fun interface ActionCallback {
    fun onAction()
}
