package com.dravono.bnext.adapters.common

/** A view holder that shows one item of its adapter. */
interface BindableViewHolder<T> {
    fun bind(data: T)
}
