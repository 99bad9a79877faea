package app.terms.dialogs

import com.dravono.bnext.ui_toolkit.overlays.BnextBottomSheetDialog

/**
 * Bottom sheet for accepting a set of terms: a title, the terms text as content and an accept
 * button. Terms sheets carry no toolbar menu.
 */
abstract class BaseTermsDialog : BnextBottomSheetDialog() {

    override fun getMenuRes(): Int? = null
}
