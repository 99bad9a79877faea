package app.navigation

import analytics.Analytics
import android.content.Context
import android.content.Intent
import com.dravono.bnext.architecture.models.local.BalanceData
import com.dravono.bnext.architecture.models.local.TransactionsData
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.architecture.views.activities.contexts.splash.SplashActivity

/**
 * Performs session logout operations and redirects to splash screen.
 */
object SessionLogout {

    /**
     * Logs out the user by clearing preferences and navigating to splash screen.
     *
     * @param context Application or activity context.
     * @param forceContinue Not used.
     */
    @JvmStatic
    fun logout(context: Context?, forceContinue: Boolean = false) {
        ToastUtils.dismissAll()
        Analytics.reset()
        PreferencesHelper.clearAll()

        // Clear static caches
        UserData.INSTANCE.status = null
        TransactionsData.INSTANCE.clearTransactions()
        BalanceData.clearBalance()

        // Redirect to splash and clear back stack
        val intent =
            Intent(context, SplashActivity::class.java).apply {
                // NEW_TASK allows starting from a non-Activity context such as the application
                // context.
                addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                )
            }
        // With a null context, all state is still cleared but no screen is opened.
        context?.startActivity(intent)
    }
}
