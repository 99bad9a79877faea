package yl

/** A view holder that shows one item of its adapter. */
interface Bindable<T> {
    fun bind(data: T)
}
