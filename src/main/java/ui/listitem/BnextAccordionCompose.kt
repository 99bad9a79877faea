/*
 * Draws an expandable list row in Compose: a clickable title row with a toggle icon, an optional
 * body, and a divider underneath. The expanded flag is a MutableState kept with rememberSaveable,
 * so it survives recomposition and saved-state restore. Both the title row and the icon button
 * flip it through setExpanded, and getExpanded decides both whether the body shows and which icon
 * is drawn. When expanded, the body is either the description text or, if a classic View was
 * passed, that View hosted through AndroidView.
 */
package ui.listitem

import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.spring
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.resources.DrawableIds
import com.dravono.bnext.ui_toolkit.general.BnextDivider
import ui.theme.bodyTextStyle
import ui.theme.textSecondary
import ui.theme.titleTextStyle

@Composable
fun BnextAccordion(
    title: String = AccordionDefaults.getTitle(),
    description: String = AccordionDefaults.getDescription(),
    view: View? = null
) {
    // AccordionDefaults is read only for the first composition; after that, recompositions and
    // restores keep the saved value.
    val expanded = rememberSaveable {
        mutableStateOf(AccordionDefaults.isExpanded())
    }
    // One lambda serves both the whole title row and the icon button, so both toggle the same
    // state.
    val onClick = {
        setExpanded(expanded, !expanded.value)
    }

    Surface() {
        Column(
            modifier = Modifier
                .animateContentSize(
                    animationSpec = spring(dampingRatio = 0.5f, stiffness = 200.0f)
                )
        ) {
            Row(
                modifier = Modifier
                    .clickable { onClick() },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = title,
                    modifier = Modifier
                        .weight(AccordionDefaults.getWeight())
                        .padding(AccordionDefaults.getPaddingRow().dp),
                    style = titleTextStyle()
                )
                IconButton(
                    onClick = { onClick() },
                    modifier = Modifier
                        .padding(horizontal = AccordionDefaults.getPaddingSmall().dp)
                ) {
                    IconContent(expanded)
                }
            }
            if (getExpanded(expanded)) {
                if (view == null) {
                    Text(
                        text = description,
                        modifier = Modifier
                            .padding(
                                start = AccordionDefaults.getPaddingColumn().dp,
                                end = AccordionDefaults.getPaddingDescriptionEnd().dp,
                                bottom = AccordionDefaults.getPaddingBottom().dp
                            ),
                        color = MaterialTheme.colors.textSecondary,
                        style = bodyTextStyle()
                    )
                } else {
                    // A View can have only one parent, so it is detached from any earlier parent
                    // before being hosted. Collapsing and expanding again runs the factory again
                    // with the same instance, and adding a View that still has a parent throws.
                    AndroidView(
                        factory = {
                            (view.parent as? ViewGroup)?.removeView(view)
                            view
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = AccordionDefaults.getPaddingViewStart().dp,
                                end = AccordionDefaults.getPaddingViewEnd().dp,
                                bottom = AccordionDefaults.getPaddingViewBottom().dp
                            )
                    )
                }
            }
            // Drawn in both states, below either the title row or the body.
            AndroidView(
                factory = { BnextDivider(it) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AccordionDefaults.getPaddingDivider().dp)
            )
        }
    }
}

@Composable
private fun IconContent(expanded: MutableState<Boolean>) {
    Icon(
        painter = getIconButtonResource(getExpanded(expanded)),
        contentDescription = AccordionDefaults.getIconName()
    )
}

/**
 * Without JvmName, the accessors would compile to getExpanded and setExpanded with the same JVM
 * signatures as the two top-level functions below, which is a declaration clash.
 */
private var MutableState<Boolean>.expanded
    @JvmName("readExpanded") get() = value
    @JvmName("writeExpanded") set(value) {
        this.value = value
    }

/**
 * Composable because painterResource may only be called from composition; the icon follows the
 * current flag.
 */
@Composable
private fun getIconButtonResource(expanded: Boolean): Painter {
    return if (expanded) {
        painterResource(DrawableIds.ACCORDION_EXPANDED)
    } else {
        painterResource(DrawableIds.ACCORDION_COLLAPSED)
    }
}

/**
 * Public wrappers over the private extension property. The composables above use them to read and
 * flip the state.
 */
fun getExpanded(expanded: MutableState<Boolean>): Boolean {
    return expanded.expanded
}

fun setExpanded(expanded: MutableState<Boolean>, value: Boolean) {
    expanded.expanded = value
}
