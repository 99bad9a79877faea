package app.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri

object IntentHelper {
    /**
     * Opens the mail app on a new message to the address with the subject filled in.
     */
    fun sendEmail(context: Context?, email: String?, subject: String?) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:${email ?: ""}"))
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        context?.startActivity(intent)
    }

    /**
     * Opens the dialer with the number typed in; the user places the call.
     */
    fun dialPhone(context: Context?, phone: String?) {
        context?.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${phone ?: ""}")))
    }
}
