package typography

/** The app's text settings: the scale applied to its type sizes. */
data class FontConfig(val fontScale: Float = 1f)
