package ul

import android.view.View

/** Defaults of BnextCheckbox and of the clickable links in its label. */
object Candidate {
    fun defStyleAttr() = 0
    fun defStyleRes() = 0
    fun defaultEnabled() = true
    fun defaultChecked() = false

    /** The ripple's content layer (it has no id), kept when the ripple is dropped. */
    fun rippleLayerId() = View.NO_ID

    /** The link and bold spans cover the whole clickable text. */
    fun clickableSpanStart() = 0
    fun boldSpanStart() = 0

    /** TextUtils.expandTemplate's first placeholder. */
    fun templateReplacement() = "^1"

    /** indexOf gives -1 for a word that is not in the text. */
    fun minIndex() = 0
    fun defaultBold() = false
    fun singleClickUnderline() = true
    fun keyedClickUnderline() = true
}
