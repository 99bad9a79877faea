package com.dravono.bnext.ui_toolkit.input

import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputEditText

/**
 * Edit text whose paste can rewrite the clipboard text through an optional transform.
 */
class BnextTextInputEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : TextInputEditText(context, attrs) {
    private var customPasteTransform: ((String) -> String)? = null

    fun setPasteTransform(transform: ((String) -> String)?) {
        customPasteTransform = transform
    }

    /**
     * The custom handling runs only for the paste menu item and only while a transform is set.
     */
    override fun onTextContextMenuItem(id: Int): Boolean {
        if (id == android.R.id.paste && customPasteTransform != null) {
            if (handleCustomPaste()) return true
        }
        return super.onTextContextMenuItem(id)
    }

    /**
     * The pasted result replaces the whole field rather than inserting at the cursor, and the
     * cursor then moves to the end. Returns false, leaving the normal paste to run, when there is
     * no clipboard, no primary clip, or no plain-text item.
     */
    private fun handleCustomPaste(): Boolean {
        val clipboard = ContextCompat.getSystemService(context, ClipboardManager::class.java)
        if (clipboard != null && clipboard.hasPrimaryClip() == EditTextPasteSettings.customPasteCond) {
            val hasText = clipboard.primaryClipDescription
                ?.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN) == EditTextPasteSettings.customPasteBranch
            if (hasText) {
                clipboard.primaryClip
                    ?.getItemAt(EditTextPasteSettings.clipItemIndex)
                    ?.let { item ->
                        val originalText = item.text.toString()
                        val transformedText = customPasteTransform?.invoke(originalText) ?: originalText
                        setText(transformedText)
                        text?.let { setSelection(it.length) }
                        return true
                    }
            }
        }
        return false
    }

    companion object {
        @JvmField
        val DEFAULT_FLAGS: Int = EditTextPasteSettings.pasteLimit
    }
}
