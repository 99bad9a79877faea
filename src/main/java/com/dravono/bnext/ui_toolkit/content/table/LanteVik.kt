/*
 * Shows BaseTableItem rows in a vertical list and exposes the adapter only through four forwarding
 * calls. Both constructors install the same layout manager and an empty adapter.
 */
package com.dravono.bnext.ui_toolkit.content.table

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import lantevik.LanteVikAdapter
import nl.BaseTableItem

/**
 * Each constructor installs a LanteVikAdapter, and every method casts to it. Setting another
 * adapter type makes these calls throw ClassCastException.
 */
class LanteVik : RecyclerView {

    constructor(context: Context) : super(context) {
        layoutManager = LinearLayoutManager(context)
        adapter = LanteVikAdapter(mutableListOf())
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        layoutManager = LinearLayoutManager(context)
        adapter = LanteVikAdapter(mutableListOf())
    }

    fun setItems(items: List<BaseTableItem>) {
        (adapter as LanteVikAdapter).setItems(items)
    }

    fun clearItems() {
        (adapter as LanteVikAdapter).clearItems()
    }

    /**
     * Rebinds every row without telling the adapter which ones changed.
     */
    fun refreshItems() {
        (adapter as LanteVikAdapter).notifyDataSetChanged()
    }

    /**
     * Only forwards the index; how it is checked against the item count is up to the adapter.
     */
    fun setInitialPosition(position: Int) {
        (adapter as LanteVikAdapter).updateSelectedPosition(position)
    }
}
