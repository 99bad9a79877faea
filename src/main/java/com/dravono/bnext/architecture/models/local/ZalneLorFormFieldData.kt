/*
 * A form definition whose fields each hold their type, label, position and optional options and
 * validation. Each field also keeps mutable state (entered data, correctness and enabled flag)
 * that callers update as the form is filled in.
 */
package com.dravono.bnext.architecture.models.local

data class ZalneLorFormFieldData(val formFieldData: List<FormFieldData>) {

    data class FormFieldData(val name: String,
                             var data: String? = "",
                             val type: Type,
                             val label: String,
                             val placeHolder: String?,
                             val helpText: String?,
                             val options: List<Options>?,
                             val validation: Validation?,
                             val mandatory: Boolean,
                             val position: Int,
                             var isCorrect: Boolean = false,
                             var isEnable: Boolean = true) {

        /**
         * A dotted name marks a nested field, so "address.city" returns true and "city" returns
         * false.
         */
        fun hasChild(): Boolean {
            return name.contains(".")
        }
    }

    /**
     * Each id equals the constant's position in declaration order, from 0 to 5.
     */
    enum class Type(val id: Int) {
        TEXT(0),
        NUMBER(1),
        SELECT(2),
        AUTOCOMPLETE(3),
        EMAIL(4),
        PHONE(5);
    }

    data class Validation(var pattern: String?,
                          var maxLength: Int?,
                          val dependency: String?,
                          val error: String)

    /**
     * Same two fields as the var pattern and maxLength in Validation.
     */
    data class DependencyValidation(val pattern: String?,
                                    val maxLength: Int?)

    data class Options(val value: String,
                       val text: String,
                       val dependencyValidation: DependencyValidation?) {
        /**
         * String conversion gives the display text rather than the generated data-class form.
         */
        override fun toString(): String {
            return text
        }
    }
}
