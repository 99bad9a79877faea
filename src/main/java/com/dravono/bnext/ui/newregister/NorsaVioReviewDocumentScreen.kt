/*
 * Screen layout that shows a scanned document bitmap with two buttons and forwards their clicks to
 * a ScanReviewListener. The binding is inflated and both click handlers are wired during
 * construction, while the listener is attached later through setListener.
 */
package com.dravono.bnext.ui.newregister

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.NorsavioReviewDocumentBaseBinding

class NorsaVioReviewDocumentScreen : ConstraintLayout {

    private lateinit var binding: NorsavioReviewDocumentBaseBinding
    /**
     * Stays null until setListener is called, and clicks before then do nothing. The handlers read
     * it at click time, so replacing it takes effect on the next click.
     */
    private var listener: ScanReviewListener? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflateBinding(context)
    }

    private fun inflateBinding(context: Context) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = NorsavioReviewDocumentBaseBinding.inflate(inflater, this, true)

        bindListeners()
    }

    private fun bindListeners() {
        binding.primaryButton.setBnextOnClickListener { v -> onConfirmClick(this@NorsaVioReviewDocumentScreen, v) }
        binding.secondaryButton.setOnClickListener { v -> onSecondaryClick(this@NorsaVioReviewDocumentScreen, v) }
    }

    private fun onConfirmClick(v: NorsaVioReviewDocumentScreen, view: View) {
        v.listener?.onPrimaryAction()
    }

    private fun onSecondaryClick(v: NorsaVioReviewDocumentScreen, view: View) {
        v.listener?.onSecondaryAction()
    }

    fun setImageBitmap(bitmap: Bitmap?) {
        binding.documentImage.setImageBitmap(bitmap)
    }

    fun setListener(listener: ScanReviewListener) {
        this.listener = listener
    }

    /**
     * Callback contract for the host: onPrimaryAction fires from the primary button and
     * onSecondaryAction from the secondary button.
     */
    interface ScanReviewListener {
        fun onPrimaryAction()
        fun onSecondaryAction()
    }
}
