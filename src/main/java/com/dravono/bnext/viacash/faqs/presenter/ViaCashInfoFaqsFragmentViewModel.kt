/*
 * Loads the via cash resources for the FAQ screen. getInfoFaqs starts a coroutine in the view
 * model scope that fetches them from the repository. processResult then routes the outcome into
 * the shared UI state: the infoFaqs flow, an error message or an authentication flag.
 */
package com.dravono.bnext.viacash.faqs.presenter

import androidx.lifecycle.viewModelScope
import com.dravono.bnext.common.di.UiStateViewModel
import com.dravono.bnext.viacash.common.entities.ViaCashResourcesResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.network.callback.Resource
import app.repository.ViaCashRepository

@HiltViewModel
class ViaCashInfoFaqsFragmentViewModel @Inject constructor(
    private val repository: ViaCashRepository
) : UiStateViewModel() {
    /**
     * Null means no successful load has happened yet.
     */
    private val _infoFaqs = MutableStateFlow<ViaCashResourcesResponse?>(value = null)
    val infoFaqs: StateFlow<ViaCashResourcesResponse?> = this._infoFaqs

    private fun processResult(resource: Resource<ViaCashResourcesResponse>) {
        // Any status other than these three is ignored, so every flow keeps its previous value.
        when (resource.status) {
            Resource.Status.SUCCESS -> this._infoFaqs.value = resource.data
            Resource.Status.ERROR -> _errorMessage.value = UiStateViewModel.ErrorMessage.Text(resource.message)
            Resource.Status.AUTHENTICATION_ERROR -> _authenticationError.value = true
            else -> Unit
        }
    }

    fun getInfoFaqs() {
        viewModelScope.launch {
            val result = repository.getResources()
            processResult(result)
        }
    }
}
