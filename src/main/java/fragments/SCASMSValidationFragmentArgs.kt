/*
 * Navigation arguments holding one session id, which may be null, under the key "sessionId";
 * toBundle and fromBundle write and read that key.
 */
package fragments

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Reads the argument written by SmsVerificationRequest2 under the same key.
 */
data class SCASMSValidationFragmentArgs(
    val sessionId: String?
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putString("sessionId", sessionId) }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): SCASMSValidationFragmentArgs {
            bundle.setClassLoader(SCASMSValidationFragmentArgs::class.java.getClassLoader())
            // The key must be present even when its value is null: an absent key throws, while a
            // stored null gives a null sessionId.
            if (!bundle.containsKey("sessionId")) {
                throw IllegalArgumentException("Required argument \"sessionId\" is missing and does not have an android:defaultValue")
            }
            return SCASMSValidationFragmentArgs(bundle.getString("sessionId"))
        }
    }
}
