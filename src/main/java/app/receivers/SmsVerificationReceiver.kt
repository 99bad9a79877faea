package app.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Receives the SMS Retriever broadcast of an incoming code SMS and asks the user's consent to read
 * it; the fragment gets the message in onActivityResult under SMS_CONSENT_REQUEST.
 */
class SmsVerificationReceiver(private val fragment: Fragment) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
        val extras = intent.extras ?: return
        @Suppress("DEPRECATION")
        val status = extras.get(SmsRetriever.EXTRA_STATUS) as? Status ?: return
        if (status.statusCode == CommonStatusCodes.SUCCESS) {
            @Suppress("DEPRECATION")
            val consentIntent = extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT) ?: return
            if (fragment.isAdded) {
                @Suppress("DEPRECATION")
                fragment.startActivityForResult(consentIntent, SMS_CONSENT_REQUEST)
            }
        }
    }

    companion object {
        const val SMS_CONSENT_REQUEST = 2
    }
}
