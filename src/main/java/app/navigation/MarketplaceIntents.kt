package app.navigation

import android.content.Intent

/**
 * Callers must handle the null result, as openCategory does with let.
 */
class MarketplaceIntents {
    companion object {
        // No intent is built for any value; always returns null.
        fun createIntent(value: String?): Intent? {
            return null
        }
    }
}
