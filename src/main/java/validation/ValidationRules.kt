package validation

/**
 * Which address fields the edit-address form checks; the block (floor, door) is optional unless asked for.
 */
data class ValidationRules(
    var name: Boolean = true,
    var streetType: Boolean = true,
    var streetName: Boolean = true,
    var number: Boolean = true,
    var zipCode: Boolean = true,
    var city: Boolean = true,
    var block: Boolean = false
)
