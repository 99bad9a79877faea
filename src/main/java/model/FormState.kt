/*
 * One flag per field, all false until set; the section flags and the overall flag are worked out
 * again on every read, so they follow the current field flags.
 */
package model

/** Which fields of the KYC data review hold a valid value. */
class FormState {
    var firstNameValid = false
    var lastNameValid = false
    var secondLastNameValid = false
    var birthDateValid = false
    var birthCountryValid = false
    var nationalityValid = false
    var documentTypeValid = false
    var documentNumberValid = false
    var documentExpirationValid = false
    var phoneValid = false
    var emailValid = false

    /**
     * True only when all six personal flags are true, including the second last name.
     */
    val personalDataValid: Boolean
        get() = firstNameValid && lastNameValid && secondLastNameValid && birthDateValid && birthCountryValid && nationalityValid

    val documentDataValid: Boolean
        get() = documentTypeValid && documentNumberValid && documentExpirationValid

    val contactDataValid: Boolean
        get() = phoneValid && emailValid

    /**
     * True only when all eleven field flags are true.
     */
    val isValid: Boolean
        get() = personalDataValid && documentDataValid && contactDataValid
}
