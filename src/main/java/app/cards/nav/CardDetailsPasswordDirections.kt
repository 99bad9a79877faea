/*
 * Builds the navigation action from the card details password screen to the card V3 detail screen,
 * carrying three strings. The companion factory is the only way to get an instance, and the
 * private data class packs the strings into a Bundle under the keys that
 * DashboardCardV3DetailFragmentArgs.fromBundle reads back.
 */
package app.cards.nav

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dravono.bnext.R

class CardDetailsPasswordDirections private constructor() {
    companion object {
        public fun actionToDashboardCardV3Detail(
            cardName: String,
            cardImageUrl: String,
            cardMp: String
        ): NavDirections = ActionToDashboardCardV3Detail(cardName, cardImageUrl, cardMp)
    }

    private data class ActionToDashboardCardV3Detail(
        public val cardName: String,
        public val cardImageUrl: String,
        public val cardMp: String
    ) : NavDirections {
        public override val actionId: Int =
                R.id.action_bnextCardDetailsPasswordFragment_to_dashboardCardV3DetailFragment

        public override val arguments: Bundle
            get() {
                // Each read of arguments builds a fresh Bundle, so changing one copy never alters
                // the action.
                val result = Bundle()
                result.putString("cardName", this.cardName)
                result.putString("cardImageUrl", this.cardImageUrl)
                result.putString("cardMp", this.cardMp)
                return result
            }

        public override fun toString(): String =
                "ActionBnextCardDetailsPasswordFragmentToDashboardCardV3DetailFragment(cardName=" + cardName +
                        ", cardImageUrl=" + cardImageUrl + ", cardMp=" + cardMp + ")"
    }
}
