/*
 * Watches a dropdown's text and, on each change, looks it up as an item title, passing any match
 * to the dropdown's listener; text that matches no title is ignored.
 */
package com.dravono.bnext.ui_toolkit.input

import android.text.Editable
import android.text.TextWatcher

class DropdownWatcher internal constructor(private val dropdown: BnextDropdown) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // No implementation needed.
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val dropdownItem = s?.toString()?.let(dropdown::findItemByTitle)

        dropdownItem?.let {
            dropdown.listener?.onItemSelected(it)
        }
    }

    override fun afterTextChanged(s: Editable?) {
        // No implementation needed.
    }
}
