/*
 * Drives a form for adding a bank account payee: it fetches field definitions for a country,
 * tracks per-field correctness and dependencies as the user edits, and submits the filled fields
 * as a JSON payee request. loadFormFields must succeed first, since onFieldChanged, registerPayee
 * and the JSON builders all read the sorted list in _formFields and skip it while it is null.
 * Field objects in that list are changed in place, and the view learns of changes through
 * dependentIndex and allFieldsCorrect. Loading, error and authentication state belong to the base
 * view model and are set by the response handlers.
 */
package app.zalnelor.addbank

import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.dravono.bnext.architecture.models.local.ZalneLorContactsData
import com.dravono.bnext.architecture.models.local.ZalneLorFormFieldData
import com.dravono.bnext.architecture.models.local.ZalneLorValidateAndRegisterBankData
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.common.di.UiStateViewModel
import com.dravono.bnext.zalnelor.contacts.base.presenter.ZalneLorContactsFragmentViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.network.callback.Resource
import app.repository.AccountsRepositoryImpl
import app.repository.ZalneLorRepository

class ZalneLorAddBankAccountViewModel constructor(private val repository: ZalneLorRepository, accountsRepository: AccountsRepositoryImpl) : ZalneLorContactsFragmentViewModel(repository, accountsRepository) {
    /**
     * Null until a successful fetch; then holds the fields sorted by position.
     */
    private val _formFields = MutableStateFlow<List<ZalneLorFormFieldData.FormFieldData>?>(null)
    /**
     * Position in formFields of a field whose validation was just rewritten, or null when nothing
     * is pending.
     */
    private val _dependentIndex = MutableStateFlow<Int?>(null)
    private val _allFieldsCorrect = MutableStateFlow<Boolean?>(null)
    private val _logErrorEvent = MutableStateFlow<String?>(null)
    private val _selectedContact = MutableStateFlow<ZalneLorContactsData.Contact?>(null)

    val formFields: StateFlow<List<ZalneLorFormFieldData.FormFieldData>?>
        get() = _formFields

    val dependentIndex: MutableStateFlow<Int?>
        get() = _dependentIndex

    val allFieldsCorrect: MutableStateFlow<Boolean?>
        get() = _allFieldsCorrect

    val logErrorEvent: MutableStateFlow<String?>
        get() = _logErrorEvent

    val selectedContact: MutableStateFlow<ZalneLorContactsData.Contact?>
        get() = _selectedContact

    /**
     * A null country code is sent as an empty string, and loading is cleared as soon as the call
     * returns, whatever its status.
     */
    public fun loadFormFields(countryCode: String?) {
        viewModelScope.launch {
            _loading.value = true
            val formFieldsResponse = repository.getFormFields(UserData.INSTANCE.idApi, countryCode.orEmpty())
            _loading.value = false
            handleFormFieldsResponse(formFieldsResponse)
        }
    }

    /**
     * Dependencies are applied first so the freshly cleared dependent field, now marked incorrect,
     * makes allFieldsCorrect false until the user refills it.
     */
    public fun onFieldChanged(lastItem: ZalneLorFormFieldData.FormFieldData) {
        updateDependentField(lastItem)
        val fields = formFields.value ?: return
        // An empty field list has no incorrect element, so it yields true.
        val hasIncorrectElement = fields.find { formFields -> !formFields.isCorrect } != null
        _allFieldsCorrect.value = !hasIncorrectElement
    }

    /**
     * StateFlow drops a value equal to the current one, so resetting to null lets the same index
     * be emitted again later.
     */
    public fun resetDependentIndex() {
        _dependentIndex.value = null
    }

    /**
     * The request body is built from the field values held at this moment; the outcome goes to
     * handleRegisterResponse with the same payment type, alias and country.
     */
    public fun registerPayee(countryCode: String?, paymentType: String?, alias: String?) {
        viewModelScope.launch {
            val jsonObject = buildPayeeJson(countryCode, paymentType)
            _loading.value = true
            val registerBankAccountResponse = repository.registerPayee(
                token = UserData.INSTANCE.idApi,
                userId = countryCode.orEmpty(),
                requestBody = jsonObject
            )
            handleRegisterResponse(registerBankAccountResponse, paymentType, alias, countryCode)
        }
    }

    /**
     * Fixed top-level properties come first; then each plain field becomes a property named after
     * it and each field with a child becomes a nested object. If formFields is null only the fixed
     * properties are returned.
     */
    private fun buildPayeeJson(countryCode: String?, paymentType: String?): JsonObject {
        val payeeJsonWrapper = JsonObject()
        val fromJsonWrapper = JsonObject()
        fromJsonWrapper.addProperty("userId", UserData.INSTANCE.idApi)
        fromJsonWrapper.addProperty("countryCode", "ES")
        payeeJsonWrapper.add("from", fromJsonWrapper)
        payeeJsonWrapper.addProperty("countryCode", countryCode)
        payeeJsonWrapper.addProperty("paymentMethodType", paymentType)
        payeeJsonWrapper.addProperty("favorite", false)
        val fields = formFields.value ?: return payeeJsonWrapper
        fields
            .forEach { field ->
                if (field.hasChild()) {
                    val groupPair = buildFieldGroup(field)
                    // Every field of a group reaches this line, so the group object is rebuilt and
                    // added again under the same key; Gson's JsonObject replaces the earlier
                    // entry, leaving one object per group.
                    payeeJsonWrapper.add(groupPair.first, groupPair.second)
                } else {
                    payeeJsonWrapper.addProperty(field.name, field.data)
                }
            }

        return payeeJsonWrapper
    }

    // Collects all fields sharing the prefix before "." into one nested object keyed by the part after it.
    private fun buildFieldGroup(formFieldData: ZalneLorFormFieldData.FormFieldData): Pair<String, JsonObject> {
        val jsonObject = JsonObject()
        // Expects a name containing a dot: for example "paymentAddress.number" gives group
        // "paymentAddress", and that field is stored inside it under "number", the text after its
        // first dot.
        val groupName = formFieldData.name.substring(0, formFieldData.name.indexOf("."))
        val fields = formFields.value ?: return Pair(groupName, jsonObject)
        fields
            .filter { field -> field.name.startsWith(groupName) }
            .forEach { field ->
                val fieldName = field.name.substring(field.name.indexOf(".") + 1, field.name.length)
                jsonObject.addProperty(fieldName, field.data)
            }

        return Pair(groupName, jsonObject)
    }
    /**
     * Acts only when the changed field has an option carrying dependencyValidation and another
     * field names it as its dependency. The option whose value equals the current data supplies
     * the new pattern and maxLength; the dependent field is then emptied, marked incorrect,
     * enabled only if the changed field is correct, and its index published so the view can redraw
     * that row.
     */
    private fun updateDependentField(data: ZalneLorFormFieldData.FormFieldData) {
        val dependencyField = data.options?.find { it.dependencyValidation != null } ?: return
        val dependentField = _formFields.value?.find { it.validation?.dependency == data.name }
        val optionField = data.options.find { it.value == data.data } ?: return
        if (dependentField == null) return
        dependentField.validation?.apply {
            pattern = optionField.dependencyValidation?.pattern
            maxLength = optionField.dependencyValidation?.maxLength
        }
        dependentField.isEnable = data.isCorrect
        dependentField.isCorrect = false
        dependentField.data = null
        _dependentIndex.value = _formFields.value?.indexOf(dependentField)
    }
    private fun findFormField(name: String): ZalneLorFormFieldData.FormFieldData? {
        return formFields.value?.find { it.name == name }
    }

    private fun handleRegisterResponse(resource: Resource<ZalneLorValidateAndRegisterBankData>, paymentType: String?, alias: String?, countryCode: String?) {
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                // Fields are looked up by name, and a missing field, a null value or a null id
                // becomes an empty string.
                _selectedContact.value = ZalneLorContactsData.Contact(resource.data?.id.orEmpty(),
                    paymentType.orEmpty(),
                    findFormField("name")?.data.orEmpty(),
                    findFormField("lastName")?.data.orEmpty(),
                    "",
                    findFormField("email")?.data.orEmpty(),
                    "",
                    findFormField("paymentAddress.number")?.data.orEmpty(),
                    "",
                    false,
                    false)
                selectContact(requesterUserId = UserData.INSTANCE.idApi,
                    receiverId = null,
                    pair = countryCode,
                    currency = alias.orEmpty())
            }

            // The raw message, possibly null, goes to logErrorEvent, while the alert always gets a
            // non-null string.
            Resource.Status.ERROR -> {
                _loading.value = false
                val errorMessage = resource.message.orEmpty()
                _logErrorEvent.value = resource.message
                _errorMessage.value = UiStateViewModel.ErrorMessage.Alert(errorMessage)
            }

            Resource.Status.AUTHENTICATION_ERROR -> {
                _loading.value = false
                _authenticationError.value = true
            }
            else -> {}
        }
    }

    private fun handleFormFieldsResponse(resource: Resource<ZalneLorFormFieldData>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> _formFields.value = resource.data?.formFieldData?.sortedWith(ZalneLorAddBankAccountViewModel.FormFieldPositionComparator())
            Resource.Status.ERROR -> _errorMessage.value = UiStateViewModel.ErrorMessage.Text(resource.message)
            Resource.Status.AUTHENTICATION_ERROR -> _authenticationError.value = true
            else -> {}
        }
    }

    private class FormFieldPositionComparator: Comparator<ZalneLorFormFieldData.FormFieldData> {
        override fun compare(form1: ZalneLorFormFieldData.FormFieldData, form2: ZalneLorFormFieldData.FormFieldData): Int = compareValues(form1.position, form2.position)
    }

    companion object
}
