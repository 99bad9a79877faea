/*
 * Builds the registration arguments bundle and starts the new register flow from a view-model
 * activity.
 */
package app.navigation

import android.content.Intent
import androidx.core.os.bundleOf
import com.dravono.bnext.architecture.views.activities.base.BaseViewModelActivity
import com.dravono.bnext.newregister.NewRegisterNavHostActivity

object RegisterNavigator {

    fun openRegisterScreen(
        activity: BaseViewModelActivity<*>,
        phoneNumber: String? = null,
        registerToken: String? = null,
        smsVerificationTokenTag: String? = null,
        canBeBackPressed: Boolean,
        loginOnRegisterSuccessful: Boolean = false
    ) {
        // Only null triggers the fallback to the stored validated number, which itself defaults to
        // ""; an explicit empty string is kept.
        val resolvedPhoneNumber = phoneNumber
            ?: PreferencesHelper.getStringOrDefault(
                "PREF_TAGS_SIGN_IN_PROCESS_VALIDATED_PHONE_NUMBER_TAG", ""
            )

        val bundle = bundleOf("PHONE_NUMBER_ARG" to resolvedPhoneNumber)
        // Optional keys are added only when set, so a receiver sees LAUNCH_KYC_ARG absent rather
        // than false.
        if (smsVerificationTokenTag != null) {
            bundle.putString("SMS_VERIFICATION_TOKEN_TAG", smsVerificationTokenTag)
        }
        if (loginOnRegisterSuccessful) {
            bundle.putBoolean("LAUNCH_KYC_ARG", loginOnRegisterSuccessful)
        }

        // true goes through the activity's startActivityClearTask; false starts a plain intent
        // with the same bundle.
        if (canBeBackPressed) {
            activity.startActivityClearTask(activity, NewRegisterNavHostActivity::class.java, bundle)
        } else {
            val intent = Intent(activity, NewRegisterNavHostActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }
    }
}
