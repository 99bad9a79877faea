/*
 * Shows an error text in an AlertDialog that only its OK button closes. newInstance stores the
 * message in the arguments so it survives recreation, and onCreateDialog reads it back, showing an
 * empty message when it is null.
 */
package com.dravono.bnext.architecture.views.fragments.base

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/** Modal dialog showing an error message the user must acknowledge. */
class ModalErrorFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Turns off dismissal by back press and by touching outside, which leaves OK as the only
        // way out.
        isCancelable = false
        return AlertDialog.Builder(requireContext())
            .setMessage(arguments?.getString(ARG_MESSAGE).orEmpty())
            .setPositiveButton(android.R.string.ok) { _, _ -> dismiss() }
            .create()
    }

    companion object {
        private const val ARG_MESSAGE = "ModalErrorFragment_ARG_MESSAGE"

        fun newInstance(message: String?): ModalErrorFragment =
            ModalErrorFragment().apply { arguments = Bundle().apply { putString(ARG_MESSAGE, message) } }
    }
}
