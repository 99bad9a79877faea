/*
 * Runs under Robolectric so that a real TextView can be built from the application context.
 * Binding null text to it must leave the view showing an empty string.
 */
package app.bindings

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ViewBindingsTest {

    @Test
    fun aTextNotLoadedYetShowsEmpty() {
        val view = TextView(RuntimeEnvironment.getApplication())
        ViewBindings.bindText(view, null)
        assertEquals("", view.text.toString())
    }
}
