package app.hilt.fragments

import android.os.Bundle

/**
 * Arguments of the strong customer authentication SMS screen: the id of the pending
 * authentication, read back by SCASMSValidationFragmentArgs under the same key.
 */
data class SmsVerificationRequest2(val sessionId: String) {

    fun toBundle(): Bundle = Bundle().apply {
        putString("sessionId", sessionId)
    }
}
