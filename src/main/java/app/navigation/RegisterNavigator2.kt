/*
 * Maps a registration status string to the screen a logged-in user should see, then launches that
 * screen from the given activity. routeByStatus sends each group of statuses to one go-to helper.
 * Most helpers open their screen through the activity's startActivityClearTask; the pending-topup
 * screen and the registration launcher are the exceptions. The injected fingerprint checker is
 * queried only on dashboard launches where the caller asks for it.
 */
package app.navigation

import android.content.Intent
import androidx.core.os.bundleOf
import app.config.DebugLog
import com.dravono.bnext.architecture.views.activities.base.BaseViewModelActivity
import com.dravono.bnext.architecture.views.activities.common.PendingTopupNavHostActivity
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.DashboardActivity
import com.dravono.bnext.architecture.views.activities.contexts.newregister.NewRegisterDeleteCore17AccountActivity
import com.dravono.bnext.blockedforever.BlockedForeverActivity
import com.dravono.bnext.newregister.NewRegisterNorlaRoNavHostActivity
import com.dravono.bnext.newregister.error.NewRegisterErrorActivity
import com.dravono.bnext.newregister.pendingidvalidation.PendingIdValidationActivity

class RegisterNavigator2(
    private val fingerprintUtils: FingerprintLoginChecker
) {

    /**
     * Example: status "PENDING_TOPUP" with origin "Onboarding" opens the top-up screen because the
     * comparison ignores case, while the same status with origin null goes to the dashboard.
     */
    fun routeByStatus(
        status: String,
        origin: String?,
        activity: BaseViewModelActivity<*>,
        loginWithoutKeyboard: Boolean = false
    ): Boolean {

        return when (status) {

            "REGISTER" -> {
                goToDeleteCore17Account(activity)
                true
            }

            "CORE",
            "CORE_NO_VERIFIED",
            "CORE_KYC_KO_INVALID_DOCUMENTATION",
            "REGISTERED_KYC_OK",
            "CORE_NO_VERIFIED_PENDING_AUX",
            "PENDING_CARD_SELECTION",
            "THIRD_PARTY_AGREEMENT_PROCESSED",
            "THIRD_PARTY_AGREEMENT_REJECTED",
            "THIRD_PARTY_AGREEMENT_INITIATED",
            "THIRD_PARTY_AGREEMENT_PENDING" -> {
                // All of these statuses restart the registration flow with no explicit
                // destination.
                startRegistration(activity, null)
                true
            }

            "THIRD_PARTY_AGREEMENT_ACCEPTED" -> {
                goToNorlaRo(activity)
                true
            }

            "PENDING_ID_CARD" -> {
                goToDeleteCore17Account(activity)
                true
            }

            "REGISTERED_AML_OK",
            "REGISTERED_CONTRACT_OK",
            "PENDING_COMPLIANCE_AML_VALIDATION" -> {
                goToPendingIdValidation(activity)
                true
            }

            "PENDING_TOPUP" -> {
                // Kotlin's nullable equals returns false for a null origin, so only an onboarding
                // origin, in any letter case, reaches the top-up screen.
                if (origin.equals("onboarding", ignoreCase = true)) {
                    goToPendingTopup(activity)
                } else {
                    goToDashboard(activity, loginWithoutKeyboard)
                }

                true
            }

            "BLOCKED_FOREVER" -> {
                goToBlockedForever(activity)
                true
            }

            "PENDING_ACCOUNT_CREATION",
            "BLOCKED_COMPLIANCE",
            "CORE_KYC_KO_FRAUD",
            "RISK_SCORING_OK",
            "RISK_SCORING_KO",
            "RISK_SCORING_ERROR",
            "BLOCKED",
            "REJECTED",
            "THIRD_PARTY_AGREEMENT_SIGNED" -> {
                // Each of these statuses ends on the generic registration error screen.
                goToRegisterError(activity)
                true
            }

            else -> {
                // Any unlisted status, including an empty string, goes to the dashboard, so
                // routeByStatus never returns false.
                goToDashboard(activity, loginWithoutKeyboard)
                true
            }
        }
    }

    /**
     * Always answers true; fingerprintUtils is not consulted here.
     */
    fun canUseFingerprint(): Boolean {
        return true
    }

    fun startRegistration(activity: BaseViewModelActivity<*>, destination: String?) {
        DebugLog.logDebug("Successfully logged in, launching registration")
        // The destination is forwarded unchanged, and the launcher is asked not to clear the task.
        RegisterLauncher.launch(activity, destination, clearTask = false)
    }

    fun goToDeleteCore17Account(activity: BaseViewModelActivity<*>) {
        activity.startActivityClearTask(activity, NewRegisterDeleteCore17AccountActivity::class.java)
    }

    fun goToPendingTopup(activity: BaseViewModelActivity<*>) {
        // Unlike the other helpers, this one uses a plain startActivity rather than
        // startActivityClearTask.
        activity.startActivity(Intent(activity, PendingTopupNavHostActivity::class.java))
    }

    fun goToPendingIdValidation(activity: BaseViewModelActivity<*>) {
        activity.startActivityClearTask(activity, PendingIdValidationActivity::class.java)
    }

    fun goToBlockedForever(activity: BaseViewModelActivity<*>) {
        activity.startActivityClearTask(Intent(activity, BlockedForeverActivity::class.java))
    }

    fun goToRegisterError(activity: BaseViewModelActivity<*>) {
        activity.startActivityClearTask(activity, NewRegisterErrorActivity::class.java)
    }

    /**
     * routeByStatus passes loginWithoutKeyboard in as requireFingerprint. The FINGERPRINT_DIALOG
     * extra is set only when the checker reports fingerprint as available; otherwise a null bundle
     * is passed.
     */
    fun goToDashboard(activity: BaseViewModelActivity<*>, requireFingerprint: Boolean) {
        if (requireFingerprint) {
            val bundle =
                if (fingerprintUtils.isFingerprintAvailable()) {
                    bundleOf("FINGERPRINT_DIALOG" to true)
                } else {
                    null
                }
            activity.startActivityClearTask(
                activity,
                DashboardActivity::class.java,
                bundle,
            )
        } else {
            // Without the fingerprint request, the two-argument overload is used, so no extras are
            // added.
            activity.startActivityClearTask(activity, DashboardActivity::class.java)
        }
    }
    fun goToNorlaRo(activity: BaseViewModelActivity<*>) {
        activity.startActivityClearTask(Intent(activity, NewRegisterNorlaRoNavHostActivity::class.java))
    }
}
