package com.dravono.bnext.ui_toolkit.input

import android.text.Editable
import android.text.TextWatcher

/**
 * Text watcher of [BnextInputSearch]: after every change it shows or hides the clear icon for the
 * text now typed.
 */
class NodeResolver(private val searchInput: BnextInputSearch) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        searchInput.updateClearVisibility(s?.toString())
    }
}
