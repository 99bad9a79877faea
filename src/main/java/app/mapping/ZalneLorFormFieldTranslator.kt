/*
 * Maps the payee form response into field descriptions, one per field in server order, copying
 * names, labels and texts as received. Each field's type is matched by id against the local Type
 * enum, and options and validation are converted only when present; otherwise they stay null.
 */
package app.mapping

import com.dravono.bnext.architecture.anticorruption.ResponseMapper
import com.dravono.bnext.architecture.models.local.ZalneLorFormFieldData
import com.dravono.bnext.architecture.models.remote.ZalneLorFormFieldResponse

/**
 * The fields of a country's payee form, in the order received (the form sorts them by position).
 * Options without a value are kept with an empty one.
 */
class ZalneLorFormFieldTranslator : ResponseMapper<ZalneLorFormFieldResponse, ZalneLorFormFieldData, Unit>() {
    /**
     * The type lookup uses first, so a type id that matches no enum value throws
     * NoSuchElementException and the whole mapping fails.
     */
    override fun translate(inModel: ZalneLorFormFieldResponse) = ZalneLorFormFieldData(
        inModel.data.orEmpty().map { field ->
            ZalneLorFormFieldData.FormFieldData(
                name = field.name,
                type = ZalneLorFormFieldData.Type.values().first { it.id == field.type.id },
                label = field.label,
                placeHolder = field.placeholder,
                helpText = field.helpText,
                options = field.options?.map { option ->
                    ZalneLorFormFieldData.Options(
                        option.value.orEmpty(),
                        option.text,
                        option.dependencyValidation?.let {
                            // Only the pattern and the max length carry over into an option's
                            // dependency check.
                            ZalneLorFormFieldData.DependencyValidation(it.pattern, it.maxLength)
                        }
                    )
                },
                validation = field.validation?.let {
                    // The validation keeps four values: pattern, max length, dependency and error
                    // text.
                    ZalneLorFormFieldData.Validation(it.pattern, it.maxLength, it.dependency, it.error)
                },
                mandatory = field.mandatory,
                position = field.position
            )
        }
    )
}
