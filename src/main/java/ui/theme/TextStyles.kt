package ui.theme

import androidx.compose.material.Colors
import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** Text style of titles (list headers, accordion titles). */
@Composable
fun titleTextStyle(): TextStyle = MaterialTheme.typography.subtitle1

/** Text style of body texts. */
@Composable
fun bodyTextStyle(): TextStyle = MaterialTheme.typography.body2

/** Colour of secondary texts: the surface's content colour at medium emphasis. */
val Colors.textSecondary: Color
    @Composable
    get() = onSurface.copy(alpha = ContentAlpha.medium)
