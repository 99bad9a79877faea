package app.config

/** Values shared by screens: how an activity animates in and out, and the extras that carry it. */
object AppConstants {

    enum class TransitionType {
        TRANSITION_FADE_VALUE,
        TRANSITION_VERTICAL_VALUE,
        TRANSITION_HORIZONTAL_VALUE
    }

    enum class TransitionArgName(val value: String) {
        TRANSITION_ANIMATION("TRANSITION_ANIMATION")
    }

    /** Screens a marketplace flow can open on ("start_destination" extra). */
    enum class MarketplaceDestination {
        PRODUCT_DETAIL
    }
}
