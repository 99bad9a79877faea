package app.config

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.databinding.FragmentTopupSuccessDialogBinding
import com.dravono.bnext.R

/**
 * Success card shown over the screen after a top-up; its one button closes it. The listener hears
 * every way the card goes away (button, back, outside tap).
 */
open class DismissableCardDialog : DialogFragment() {

    fun interface DismissListener {
        fun onDismiss()
    }

    private var listener: DismissListener? = null

    fun setDismissListener(listener: DismissListener?) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentTopupSuccessDialogBinding.inflate(inflater, container, false)
        binding.fragmentTopupSuccesDialogButton.setText(R.string.button_caption_close)
        binding.fragmentTopupSuccesDialogButton.setOnClickListener { dismiss() }
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismiss()
    }

    companion object Factory {
        fun show(fragmentManager: FragmentManager, listener: DismissListener?) {
            DismissableCardDialog().also { it.setDismissListener(listener) }
                .show(fragmentManager, DismissableCardDialog::class.java.simpleName)
        }
    }
}
