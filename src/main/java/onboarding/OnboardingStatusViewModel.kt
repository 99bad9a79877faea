/*
 * Holds four independent boolean flags as StateFlows that all start false, and each setter
 * replaces exactly one of them. StateFlow keeps only the latest value and skips a write equal to
 * the current one.
 */
package onboarding

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class OnboardingStatusViewModel : ViewModel() {

    private val _verified = MutableStateFlow(false)
    val verified: StateFlow<Boolean> = _verified

    private val _selfieDone = MutableStateFlow(false)
    val selfieDone: StateFlow<Boolean> = _selfieDone

    private val _phoneConfirmed = MutableStateFlow(false)
    val phoneConfirmed: StateFlow<Boolean> = _phoneConfirmed

    private val _emailConfirmed = MutableStateFlow(false)
    val emailConfirmed: StateFlow<Boolean> = _emailConfirmed

    fun setVerified(v: Boolean) { _verified.value = v }

    fun setSelfieDone(v: Boolean) { _selfieDone.value = v }

    fun setPhoneConfirmed(v: Boolean) { _phoneConfirmed.value = v }

    fun setEmailConfirmed(v: Boolean) { _emailConfirmed.value = v }

    /**
     * Sets three of the flags to true and leaves verified unchanged. Each assignment emits on its
     * own, so a collector may see the flags turn true one at a time.
     */
    fun markAllComplete() {
        _selfieDone.value = true
        _phoneConfirmed.value = true
        _emailConfirmed.value = true
    }
}
