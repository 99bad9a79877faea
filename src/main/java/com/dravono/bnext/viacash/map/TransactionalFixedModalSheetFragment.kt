/*
 * Builds the confirmation from the base sheet's hooks only: a title, an accept button that reports
 * to the listener and a cancel button, with no body view or menu.
 */
package com.dravono.bnext.viacash.map

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dravono.bnext.R
import com.dravono.bnext.ui_toolkit.overlays.BnextBottomSheetDialog

/** Sheet that asks before the active cash code is removed: accept removes it, cancel closes the sheet. */
class TransactionalFixedModalSheetFragment : BnextBottomSheetDialog() {

    interface RemoveConfirmationListener {
        fun onRemove()
    }

    /**
     * Not kept in saved state, so a sheet the system recreates has no listener, and accept then
     * only closes it.
     */
    private var listener: RemoveConfirmationListener? = null

    fun setRemoveConfirmationListener(listener: RemoveConfirmationListener) {
        this.listener = listener
    }

    override fun getInflatedView(inflater: LayoutInflater, parent: ViewGroup?): View? = null

    override fun getTitle(): String = getString(R.string.prompt_generate_new_code)

    override fun getMenuRes(): Int? = null

    override fun getPrimaryButtonText(): String = getString(R.string.button_caption_accept)

    override fun getPrimaryButtonListener() = View.OnClickListener {
        // The listener runs before dismiss, while the sheet is still showing.
        listener?.onRemove()
        dismiss()
    }

    override fun getTertiaryButtonText(): String = getString(R.string.button_caption_cancel)

    override fun getTertiaryButtonListener() = View.OnClickListener { dismiss() }
}
