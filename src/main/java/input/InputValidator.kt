package input

import android.text.Editable
import android.text.TextWatcher
import helpers.InputRules
import utils.InputValidation

/** Validates a field as it is typed and reports each change of its status to the listener. */
class InputValidator(
    private val rule: InputRules.Rule,
    private val listener: Listener,
) : TextWatcher {

    interface Listener {
        fun onStatusChanged(text: String?, status: InputValidation.Status)
    }

    private var status: InputValidation.Status? = null

    /** The first call always reports, so the screen starts from the field's current status. */
    fun validate(text: CharSequence?) {
        val newStatus = InputValidation.validate(text?.toString(), rule)
        if (newStatus != status) {
            status = newStatus
            listener.onStatusChanged(text?.toString(), newStatus)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) = validate(s)
}
