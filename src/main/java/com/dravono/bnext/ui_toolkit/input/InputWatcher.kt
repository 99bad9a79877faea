/*
 * Debounces BnextInput edits. Each edit cancels the pending update and posts a new one 300 ms
 * later, so _delayedAfterTextChanged receives only the last Editable of a burst of typing.
 */
package com.dravono.bnext.ui_toolkit.input

import android.text.Editable
import android.text.TextWatcher

class InputWatcher internal constructor(private val input: BnextInput) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Do nothing
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Do nothing
    }

    override fun afterTextChanged(editable: Editable?) {
        input.delayedAction?.let {
            input.handler.removeCallbacks(it)
        }
        input.delayedAction = Runnable {
            updateInputValue(input, editable)
        }
        // The Editable reference itself is posted, not a copy of its text.
        input.handler.postDelayed(input.delayedAction!!, 300L)
    }

    companion object {
        private fun updateInputValue(input: BnextInput, editable: Editable?) {
            input._delayedAfterTextChanged.value = editable
        }
    }
}
