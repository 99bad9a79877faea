package utils

import helpers.InputRules

/** Judges the text of a field against its rule. */
object InputValidation {

    enum class Status { OK, INCOMPLETE, WRONG }

    /** INCOMPLETE while shorter than the rule's minimum, then OK or WRONG by the rule's check. */
    fun validate(text: String?, rule: InputRules.Rule): Status {
        val value = rule.normalize(text.orEmpty())
        return when {
            value.length < rule.minLength -> Status.INCOMPLETE
            rule.isValid(value) -> Status.OK
            else -> Status.WRONG
        }
    }
}
