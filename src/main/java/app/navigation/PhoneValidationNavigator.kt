/*
 * Moves from phone validation to registration. The number is stripped of its prefix, then
 * RegisterNavigator gets it with the SMS token and canBeBackPressed false, so registration starts
 * with a plain intent.
 */
package app.navigation

import com.dravono.bnext.architecture.views.activities.contexts.validatephone.ValidatePhoneNavHostActivity

internal class PhoneValidationNavigator {

    companion object {
        fun openRegisterWithPhone(
            activity: ValidatePhoneNavHostActivity,
            phoneNumberWithPrefix: String,
            smsToken: String
        ) {
            val phoneNumber = PhoneNumberPrefixCleaner.removePrefix(phoneNumberWithPrefix)
            RegisterNavigator.openRegisterScreen(
                activity = activity,
                phoneNumber = phoneNumber,
                smsVerificationTokenTag = smsToken,
                canBeBackPressed = false
            )
        }
    }
}
