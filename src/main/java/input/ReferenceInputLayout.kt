package input

import android.text.Editable
import android.text.TextWatcher
import reference.ReferenceValidator

/** Checks a bank reference (an IBAN) as it is typed and reports the reference and its status on each change. */
class ReferenceInputLayout(
    private val format: ReferenceValidator.ReferenceFormat,
    private val listener: ReferenceListener,
) : TextWatcher {

    interface ReferenceListener {
        fun onReferenceChange(reference: String?, status: ReferenceValidator.ReferenceStatus)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        val reference = ReferenceValidator.clean(s?.toString())
        listener.onReferenceChange(reference, ReferenceValidator.validate(reference, format))
    }
}
