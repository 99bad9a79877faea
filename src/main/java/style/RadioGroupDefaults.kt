package style

/** Defaults of BnextRadioGroup. */
object RadioGroupDefaults {
    const val defaultStyleRes = 0
    const val uncheckedState = false
}
