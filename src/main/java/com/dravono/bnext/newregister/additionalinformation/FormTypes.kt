package com.dravono.bnext.newregister.additionalinformation

/** The questions of the additional information form, in the order they are asked. */
enum class FormTypes {
    OCCUPATION,
    SECTOR,
    FUNDS,
    USAGE,
    BUDGET
}
