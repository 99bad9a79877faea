package com.dravono.bnext.adapters.common

/** Receives the item of a list the user tapped. */
interface ItemClickListener<T> {
    fun onItemClick(element: T)
}
