/*
 * Starts the registration host activity with a bundle holding the validated phone number read from
 * preferences (empty when none is stored) and, if given, a destination step. The caller picks the
 * activity's startActivityClearTask or a plain start with the bundle as extras.
 */
package app.navigation

import android.content.Intent
import androidx.core.os.bundleOf
import com.dravono.bnext.architecture.views.activities.base.BaseViewModelActivity
import com.dravono.bnext.newregister.NewRegisterNavHostActivity

/**
 * Opens the registration for the stored validated phone, at the given step when one is named.
 */
object RegisterLauncher {

    fun launch(activity: BaseViewModelActivity<*>, destination: String?, clearTask: Boolean) {
        val bundle = bundleOf(
            "PHONE_NUMBER_ARG" to PreferencesHelper.getStringOrDefault("PREF_TAGS_SIGN_IN_PROCESS_VALIDATED_PHONE_NUMBER_TAG", "")
        )
        // A null destination leaves DESTINATION_ARG out of the bundle altogether.
        if (destination != null) {
            bundle.putString("DESTINATION_ARG", destination)
        }
        if (clearTask) {
            activity.startActivityClearTask(activity, NewRegisterNavHostActivity::class.java, bundle)
        } else {
            activity.startActivity(Intent(activity, NewRegisterNavHostActivity::class.java).putExtras(bundle))
        }
    }
}
