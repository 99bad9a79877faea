package style

/** Defaults of BnextRadioButton: no style of its own, enabled and unchecked unless the layout says otherwise. */
object RadioButtonDefaults {
    const val defaultStyleRes = 0
    const val defStyleAttr = 0
    const val defStyleRes = 0
    const val defaultEnabled = true
    const val defaultChecked = false
    const val checkedState = true
    const val uncheckedState = false

    /** Programmatic changes don't reach the button's listener. */
    const val defaultKeepListener = false
}
