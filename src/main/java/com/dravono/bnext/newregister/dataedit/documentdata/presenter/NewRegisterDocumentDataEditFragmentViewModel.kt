/*
 * updateExpirationDate sets the errors flow from DateFormatter.isExpired, and the screen reads it
 * through errors() as a read-only StateFlow.
 */
package com.dravono.bnext.newregister.dataedit.documentdata.presenter

import app.navigation.DateFormatter
import com.dravono.bnext.common.di.UiStateViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.util.Date

/** Checks the expiry date typed for the identity document: an expired document is refused. */
class NewRegisterDocumentDataEditFragmentViewModel : UiStateViewModel() {

    /**
     * NONE means no date has been checked yet; NO_ERROR means the last date checked is still
     * valid.
     */
    enum class DocumentDataErrorType {
        NONE,
        NO_ERROR,
        EXPIRED_ERROR
    }

    private val errors = MutableStateFlow(DocumentDataErrorType.NONE)

    fun errors(): StateFlow<DocumentDataErrorType> = errors

    fun updateExpirationDate(date: Date) {
        errors.value = if (DateFormatter.isExpired(date)) DocumentDataErrorType.EXPIRED_ERROR else DocumentDataErrorType.NO_ERROR
    }
}
