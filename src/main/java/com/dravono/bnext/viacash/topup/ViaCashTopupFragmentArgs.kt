/*
 * Holds the top-up screen's navigation arguments and converts them to and from a Bundle under the
 * keys loginSuccess and amount. fromBundle uses false and 0f for any missing key, the same as the
 * constructor defaults, so an empty Bundle yields ViaCashTopupFragmentArgs(false, 0f).
 */
package com.dravono.bnext.viacash.topup

import android.os.Bundle
import androidx.navigation.NavArgs

data class ViaCashTopupFragmentArgs(
    val loginSuccess: Boolean = false,
    val amount: Float = 0f
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // These keys must match the ones fromBundle reads, or a round trip loses both values.
        result.putBoolean("loginSuccess", this.loginSuccess)
        result.putFloat("amount", this.amount)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ViaCashTopupFragmentArgs {
            bundle.classLoader = ViaCashTopupFragmentArgs::class.java.classLoader
            val __loginSuccess : Boolean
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
            return ViaCashTopupFragmentArgs(__loginSuccess, __amount)
        }
    }
}
