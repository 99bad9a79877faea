package overlay

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.databinding.VelbeVioInsufficientFundsBinding
import com.dravono.bnext.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Overlays a screen opens when its order can't go on; the screen hears the user's choice. */
object OverlayProviders {

    interface OverlayListener {
        /** The user chose to add money. */
        fun onTopupRequested()

        /** The user closed the overlay without adding money. */
        fun onDismiss()
    }

    /** The not-enough-balance overlay: add money, or close. */
    fun provide(listener: OverlayListener): DialogFragment =
        InsufficientFundsOverlay().also { it.listener = listener }

    class InsufficientFundsOverlay : BottomSheetDialogFragment() {

        var listener: OverlayListener? = null

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val binding = VelbeVioInsufficientFundsBinding.inflate(inflater, container, false)
            binding.message.setText(R.string.activity_topup_transfer_insufficient_funds_error_description)
            binding.primaryButton.setText(R.string.activity_topup_transfer_insufficient_funds_error_positive_button_caption)
            binding.secondaryButton.setText(R.string.activity_topup_transfer_insufficient_funds_error_negative_button_caption)
            binding.primaryButton.setOnClickListener {
                dismiss()
                listener?.onTopupRequested()
            }
            binding.secondaryButton.setOnClickListener {
                dismiss()
                listener?.onDismiss()
            }
            return binding.root
        }

        override fun onCancel(dialog: DialogInterface) {
            super.onCancel(dialog)
            listener?.onDismiss()
        }
    }
}
