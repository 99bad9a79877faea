package externaltransfer

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dravono.bnext.R

/**
 * Global actions of the bank-transfer graph.
 */
class ExternalTransferNavigationDirections private constructor() {
    private data class NewTransfer(val saveFavorite: Boolean = false) : NavDirections {
        override val actionId: Int = R.id.newTransfer

        override val arguments: Bundle
            get() = Bundle().apply { putBoolean("saveFavorite", saveFavorite) }
    }

    companion object {
        /** To the recipient screen of a new transfer. */
        fun newTransfer(saveFavorite: Boolean = false): NavDirections = NewTransfer(saveFavorite)
    }
}
