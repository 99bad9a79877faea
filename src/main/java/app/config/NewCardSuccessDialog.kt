package app.config

import androidx.fragment.app.FragmentManager

/** The same dismissable success card, shown on the dashboard once a physical card has been ordered. */
class NewCardSuccessDialog : DismissableCardDialog() {

    companion object Factory {
        fun show(fragmentManager: FragmentManager, listener: DismissListener?) {
            NewCardSuccessDialog().also { it.setDismissListener(listener) }
                .show(fragmentManager, NewCardSuccessDialog::class.java.simpleName)
        }
    }
}
