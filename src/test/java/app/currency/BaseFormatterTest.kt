package app.currency

import android.text.InputType
import android.text.method.DigitsKeyListener
import android.widget.EditText
import com.dravono.bnext.JobSupport
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.math.BigDecimal
import java.util.Locale

/** The amount fields' watcher (as BnextInput.setInputTypeCurrency sets it without the dot separator), typed key by key. */
@RunWith(RobolectricTestRunner::class)
class BaseFormatterTest {

    private fun typed(keys: String, keyboard: Locale? = null): Pair<String, BigDecimal> {
        val field = EditText(RuntimeEnvironment.getApplication())
        field.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
        keyboard?.let { field.keyListener = DigitsKeyListener.getInstance(it, true, true) }
        val formatter = BaseFormatter(field).apply { setCurrencyType(BaseFormatter.defaultFormatter()) }
        field.addTextChangedListener(formatter)
        JobSupport.type(field, keys)
        return field.text.toString() to formatter.parse(field.text.toString())
    }

    @Test
    fun thousandsAreGroupedAndTheDecimalMarkStaysWhicheverKeyGivesIt() {
        // The keyboard's decimal point becomes the comma; the grouping space is not read as a mark.
        assertEquals("1 234,5" to BigDecimal("1234.5"), typed("1234.5"))
        // A keyboard giving the comma.
        assertEquals("1 234,5" to BigDecimal("1234.5"), typed("1234,5", Locale("es", "ES")))
        // A third decimal is not taken.
        assertEquals("0,05" to BigDecimal("0.05"), typed("0.059"))
    }
}
