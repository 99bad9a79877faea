package config

/** Pivot of TopCropImageView's scaling: the top-left corner, so the image's top stays in view. */
object CropDefaults {
    fun pivotX() = 0f
    fun pivotY() = 0f
}
