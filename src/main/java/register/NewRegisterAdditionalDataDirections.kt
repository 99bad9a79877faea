/*
 * Offers two argument-free navigation actions as NavDirections; each call builds a new
 * ActionOnlyNavDirections that holds only its action id.
 */
package register

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dravono.bnext.R

class NewRegisterAdditionalDataDirections {

    companion object {

        fun toEconomicDataPep(): NavDirections = ActionOnlyNavDirections(R.id.action_newRegisterAdditionalDataFragment_to_newRegisterEconomicDataPEPFragment)

        fun toVerification(): NavDirections = ActionOnlyNavDirections(R.id.action_newRegisterAdditionalDataFragment_to_newRegisterVerificationFragment)
    }
}
