package newregister.additionalinformation.hilt

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dravono.bnext.R
import com.dravono.bnext.newregister.additionalinformation.NewRegisterAdditionalInformationFormFragment.FormTypes

/** Directions of the additional information form: to its next question, and out of it when done. */
object NavigationHelper {

    fun buildFormDirections(headerText: String, buttonText: String, formType: FormTypes): NavDirections =
        Directions(
            R.id.action_newRegisterAdditionalInformationFormFragment_self,
            NewRegisterAdditionalInformationFormFragmentArgs(headerText, buttonText, formType).toBundle()
        )

    /** After the last question the register flow goes on with the address. */
    fun buildRegisterFlowDirections(): NavDirections =
        Directions(R.id.action_newRegisterAdditionalInformationFormFragment_to_newRegisterAddressPredictionFragment, Bundle())

    private class Directions(override val actionId: Int, override val arguments: Bundle) : NavDirections
}
