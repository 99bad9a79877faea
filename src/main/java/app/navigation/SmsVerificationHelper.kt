package app.navigation

import android.app.Activity
import android.content.Context
import android.content.IntentFilter
import app.receivers.SmsVerificationReceiver
import com.google.android.gms.auth.api.phone.SmsRetriever
import java.util.regex.Pattern

object SmsVerificationHelper {

    /**
     * Extracts a 6-digit verification code from the provided SMS [message].
     *
     * @param message The SMS message content to parse.
     * @return The 6-digit code if found; otherwise, an empty string.
     */
    fun extractSixDigitCode(message: String?): String {
        // Returns the first run of six digits with no word-boundary check, so "1234567" gives
        // "123456". A null message or one with no match gives "".
        var extractedCode = ""
        if (message != null) {
            val pattern = Pattern.compile("\\d{6}")
            val matcher = pattern.matcher(message)
            if (matcher.find()) {
                extractedCode = matcher.group()
            }
        }
        return extractedCode
    }

    /**
     * Starts the SMS Retriever API to listen for an incoming SMS containing the verification code.
     */
    fun startSmsRetriever(
        activity: Context?
    ) {
        // Check if USE ONE TAP API is enabled
        if (PreferencesHelper.getBoolean("AUTO_SMS_READING_USE_ONE_TAP_API", true) && activity != null) {
            // The preference defaults to true, so the retriever starts unless it has been set to
            // false. A null context skips it without any error.
            val client = SmsRetriever.getClient(activity)
            // Starts the retriever to begin listening for SMS
            client
                .startSmsUserConsent(null)
        }
    }

    /**
     * Registers a receiver to listen to SMS messages from the SMS Retriever.
     *
     * @param receiver An instance of [SmsVerificationReceiver] to handle the received SMS.
     * @param activity Activity context where the receiver will be registered.
     */
    fun registerSmsReceiver(
        receiver: SmsVerificationReceiver,
        activity: Activity
    ) {
        // This action string matches SmsRetriever.SMS_RETRIEVED_ACTION, which is the broadcast the
        // retriever sends.
        val intentFilter = IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
        activity.registerReceiver(receiver, intentFilter, SmsRetriever.SEND_PERMISSION, null)
    }

    /**
     * Unregisters the previously registered SMS receiver.
     *
     * @param receiver The [SmsVerificationReceiver] instance to unregister.
     * @param activity Activity context to unregister the receiver from.
     */
    fun unregisterSmsReceiver(
        receiver: SmsVerificationReceiver,
        activity: Activity
    ) {
        // Must use the same receiver and activity as registerSmsReceiver; Android throws
        // IllegalArgumentException if the receiver is not registered.
        activity.unregisterReceiver(receiver)
    }
}
