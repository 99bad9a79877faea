package app.date

import android.content.Context
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager

/**
 * Reads a text out through the screen reader when one is on, for changes that happen without the
 * focus moving, such as a code input being reset after an error.
 */
object AccessibilityAnnouncer {

    fun announce(context: Context, text: CharSequence) {
        val manager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager ?: return
        if (!manager.isEnabled || text.isEmpty()) return
        @Suppress("DEPRECATION")
        val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT)
        event.text.add(text)
        manager.sendAccessibilityEvent(event)
    }

    /** What the code inputs announce when their code is rejected. */
    fun announcement(): String = "Error"
}
