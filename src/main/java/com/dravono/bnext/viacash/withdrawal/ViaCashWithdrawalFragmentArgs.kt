/*
 * Carries the withdrawal screen's two navigation arguments, a login flag and an amount, and
 * converts them to and from a Bundle under the keys "loginSuccess" and "amount".
 */
package com.dravono.bnext.viacash.withdrawal

import android.os.Bundle

import androidx.navigation.NavArgs

data class ViaCashWithdrawalFragmentArgs(
    val loginSuccess: Boolean = false,
    val amount: Float = 0f
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("loginSuccess", this.loginSuccess)
        result.putFloat("amount", this.amount)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ViaCashWithdrawalFragmentArgs {
            bundle.classLoader = ViaCashWithdrawalFragmentArgs::class.java.classLoader
            val __loginSuccess : Boolean
            // Each missing key falls back to the constructor's default, so an empty Bundle gives
            // loginSuccess false and amount 0f.
            if (bundle.containsKey("loginSuccess")) {
                __loginSuccess = bundle.getBoolean("loginSuccess")
            } else {
                __loginSuccess = false
            }
            val __amount : Float
            if (bundle.containsKey("amount")) {
                __amount = bundle.getFloat("amount")
            } else {
                __amount = 0f
            }
            return ViaCashWithdrawalFragmentArgs(__loginSuccess, __amount)
        }
    }
}
