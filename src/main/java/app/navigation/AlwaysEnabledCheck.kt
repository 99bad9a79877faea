/*
 * Marker subtype whose isEnabled property always reports true.
 */
package app.navigation

class AlwaysEnabledCheck : AbstractMarker() {
    val isEnabled: Boolean
        get() = true
}
