package base

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.dravono.bnext.R

/** From the address search to the address form; editAction opens the form to change the address. */
object RegisterNavigation {

    fun directions(editAction: Boolean): NavDirections = object : NavDirections {
        override val actionId: Int
            get() = R.id.action_newRegisterAddressPredictionFragment_to_newRegisterAddressFragment

        override val arguments
            get() = bundleOf("editAction" to editAction)
    }
}
