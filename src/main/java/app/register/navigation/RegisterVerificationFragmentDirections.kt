/*
 * Builds the navigation actions that leave the register verification screen. Three actions carry
 * no arguments, and one passes a boolean to the data alert screen through a Bundle.
 */
package app.register.navigation

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.dravono.bnext.R

class RegisterVerificationFragmentDirections {
    companion object {
        fun toContactDataEdit(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_newRegisterVerificationFragment_to_newRegisterContactDataEditFragment)
        }

        fun toDocumentDataEdit(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_newRegisterVerificationFragment_to_newRegisterDocumentDataEditFragment)
        }

        /**
         * This action needs an argument, so it returns an ActionToDataAlert instead of an
         * ActionOnlyNavDirections.
         */
        fun toDataAlert(dataAlert: Boolean): NavDirections {
            return ActionToDataAlert(dataAlert)
        }

        fun toPersonalDataEdit(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_newRegisterVerificationFragment_to_newRegisterPersonalDataEditFragment)
        }
    }

    /**
     * Equality depends only on dataAlert, so two actions with the same flag compare equal.
     * hashCode maps true to 1 and false to 0, which keeps it consistent with equals.
     */
    private class ActionToDataAlert(private val dataAlert: Boolean = false) : NavDirections {
        override val actionId: Int
            get() = R.id.action_newRegisterVerificationFragment_to_newRegisterVerifyDataAlertFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A fresh Bundle is built on each read of arguments, holding only the flag under
                // the key "dataAlert".
                result.putBoolean("dataAlert", this.dataAlert)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToDataAlert) return false
            if (dataAlert != other.dataAlert) return false
            return true
        }

        override fun hashCode(): Int {
            return if (dataAlert) 1 else 0
        }

        override fun toString(): String {
            return "ActionNewRegisterVerificationFragmentToNewRegisterVerifyDataAlertFragment(dataAlert=$dataAlert)"
        }
    }
}
