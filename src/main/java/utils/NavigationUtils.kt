package utils

import androidx.navigation.NavController
import androidx.navigation.NavDirections

/** Navigation that ignores a second tap once the screen has already moved on. */
object NavigationUtils {
    @JvmStatic
    fun navigate(navController: NavController, directions: NavDirections) {
        // The action belongs to the current destination; after a first navigation it is gone.
        val action = navController.currentDestination?.getAction(directions.actionId) ?: return
        if (action.destinationId != 0) navController.navigate(directions)
    }
}
