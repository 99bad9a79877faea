/*
 * Holds loading, error and authentication-error state for view models, each as a protected mutable
 * flow exposed through a read-only StateFlow; subclasses write the mutable flows, and
 * resetFlowValueStates returns all three to their starting values.
 */
package com.dravono.bnext.common.di

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

abstract class UiStateViewModel : ViewModel() {

    /**
     * Starts as null, which is distinct from false, and resetFlowValueStates sets it back to null.
     */
    protected val _loading: MutableStateFlow<Boolean?> = MutableStateFlow(null)
    val loading: StateFlow<Boolean?> = _loading

    protected val _errorMessage: MutableStateFlow<ErrorMessage> = MutableStateFlow(ErrorMessage.Empty)
    val errorMessage: StateFlow<ErrorMessage> = _errorMessage

    protected val _authenticationError: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val authenticationError: StateFlow<Boolean> = _authenticationError

    sealed class ErrorMessage {
        object Empty : ErrorMessage()
        /**
         * A null message is turned into an empty string here.
         */
        class Text(message: String?) : ErrorMessage() { val message: String = message.orEmpty() }
        class Info(val message: String) : ErrorMessage()
        class Alert(val message: String) : ErrorMessage()
    }

    open fun resetFlowValueStates() {
        _loading.value = null
        _errorMessage.value = ErrorMessage.Empty
        _authenticationError.value = false
    }
}
