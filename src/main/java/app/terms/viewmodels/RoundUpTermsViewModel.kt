package app.terms.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The round-up terms sheet's answer, shared with the activity that opened it: true when the terms
 * were accepted, false when the sheet was left without accepting, null before any answer.
 */
class RoundUpTermsViewModel : ViewModel() {
    val accepted = MutableLiveData<Boolean?>()
}
