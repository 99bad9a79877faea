package app.listener

/**
 * Click callback that hands over the element that was clicked.
 */
fun interface ClickListener<T> {
    fun onClick(item: T)
}
