/*
 * Builds the navigation actions leaving the ViaCash login screen, one toward the withdrawal screen
 * and one toward the top-up screen. Each companion factory wraps its arguments in a private
 * NavDirections data class. That class reports its action id from R and packs loginSuccess and
 * amount into a Bundle. The receiving screens must read the same "loginSuccess" and "amount" keys.
 */
package com.dravono.bnext.viacash.validatelogin

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dravono.bnext.R

class ViaCashLoginFragmentDirections private constructor() {
    private data class ActionViaCashLoginFragmentToViaCashWithdrawalFragment(
        val loginSuccess: Boolean = false,
        val amount: Float = 0.0F
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_viaCashLoginFragment_to_viaCashWithdrawalFragment

        override val arguments: Bundle
            get() {
                // A new Bundle is built on each read of arguments, so changes to one returned
                // Bundle do not reach later reads.
                val result = Bundle()
                result.putBoolean("loginSuccess", this.loginSuccess)
                result.putFloat("amount", this.amount)
                return result
            }
    }

    private data class ActionViaCashLoginFragmentToViaCashTopupFragment(
        val loginSuccess: Boolean = false,
        val amount: Float = 0.0F
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_viaCashLoginFragment_to_viaCashTopupFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("loginSuccess", this.loginSuccess)
                result.putFloat("amount", this.amount)
                return result
            }
    }

    companion object {
        /**
         * Both parameters default to false and 0.0, so a call with no arguments navigates with
         * loginSuccess false and amount 0.
         */
        fun actionViaCashLoginFragmentToViaCashWithdrawalFragment(
            loginSuccess: Boolean = false,
            amount: Float = 0.0F
        ): NavDirections = ActionViaCashLoginFragmentToViaCashWithdrawalFragment(loginSuccess, amount)

        fun actionViaCashLoginFragmentToViaCashTopupFragment(
            loginSuccess: Boolean = false,
            amount: Float = 0.0F
        ): NavDirections = ActionViaCashLoginFragmentToViaCashTopupFragment(loginSuccess, amount)
    }
}
