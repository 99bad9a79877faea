package navigation

import app.navigation.PreferencesHelper
import app.navigation.RegisterNavigator
import com.dravono.bnext.architecture.views.activities.base.BaseViewModelActivity

/**
 * Start of the registration for a user whose phone is validated but who has no account yet: the
 * register screens open on a new task with the stored phone and SMS token.
 */
object RegistrationFlow {

    fun start(activity: BaseViewModelActivity<*>) {
        RegisterNavigator.openRegisterScreen(
            activity = activity,
            smsVerificationTokenTag = PreferencesHelper.getString("PREF_TAGS_SIGN_IN_PROCESS_SMS_TOKEN_TAG"),
            canBeBackPressed = true
        )
    }
}
