package com.dravono.bnext.ralmetec.cards.presenter

import app.repository.AccountsRepositoryImpl
import androidx.lifecycle.viewModelScope
import api.services.CardService
import com.dravono.bnext.architecture.models.local.RequestCardEligibilityData
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.architecture.models.remote.BnextCardsResponse
import com.dravono.bnext.architecture.models.remote.InsuredPurchasesDataResponse
import com.dravono.bnext.common.di.UiStateViewModel
import com.dravono.bnext.common.di.UiStateViewModel.ErrorMessage
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.network.callback.Resource

/**
 * All three loaders write the same loading flag. Each sets it to its isScreenLoaded argument and
 * clears it when it finishes, so the first call to finish clears it even while another is still
 * pending.
 */
class Dashboardv2CardsV3FragmentViewModel(
    private val cardsRepository: CardService,
    private val accountsRepository: AccountsRepositoryImpl,
    private val ioDispatcher: CoroutineDispatcher
) : UiStateViewModel() {

    // Flow que indica si el usuario puede solicitar una nueva tarjeta
    private val _canRequestCardFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Starts false, so requesting a card stays off until an eligibility SUCCESS with data arrives.
     * ERROR and AUTHENTICATION_ERROR keep the last value.
     */
    val canRequestCardFlow: StateFlow<Boolean> = _canRequestCardFlow

    // Flow que contiene la respuesta de la API con las tarjetas del usuario (nullable)
    private val _cardsFlow: MutableStateFlow<BnextCardsResponse?> = MutableStateFlow(null)
    /**
     * Null until the first cards SUCCESS. A SUCCESS without data writes null again, while errors
     * keep whatever was shown before.
     */
    val cardsFlow: StateFlow<BnextCardsResponse?> = _cardsFlow

    // Flow que contiene información sobre las compras aseguradas (nullable)
    private val _insuredPurchasesFlow: MutableStateFlow<InsuredPurchasesDataResponse?> = MutableStateFlow(null)
    /**
     * Null until the first SUCCESS and again after resetFlowValueStates. Errors leave the previous
     * value in place.
     */
    val insuredPurchasesFlow: StateFlow<InsuredPurchasesDataResponse?> = _insuredPurchasesFlow

    /**
     * Resetea los estados base y el flow de compras aseguradas.
     */
    override fun resetFlowValueStates() {
        // The base states are reset first, then insured purchases. The cards and eligibility flows
        // are not cleared here and keep their last values.
        super.resetFlowValueStates()
        // Resetea el flow de compras aseguradas a null
        _insuredPurchasesFlow.value = null
    }

    /**
     * Verifica si el usuario puede solicitar una nueva tarjeta ejecutando una llamada
     * al repositorio de cuentas que consulta el estado de elegibilidad.
     *
     * @param isScreenLoaded Valor con el que se actualiza el estado de loading al iniciar la llamada
     */
    fun canRequestCard(isScreenLoaded: Boolean) {
        // Lanza una corrutina en el scope de la ViewModel
        viewModelScope.launch {
            // Actualiza el estado de loading
            _loading.value = isScreenLoaded

            // Obtiene el ID del usuario desde el UserData local
            val usuarioId = UserData.INSTANCE.idApi

            // Realiza la llamada al repositorio para obtener la elegibilidad de la tarjeta
            val canCardRequestResponse = accountsRepository.getCardEligibility(usuarioId)

            // Desactiva el estado de loading
            _loading.value = false

            // Procesa la respuesta recibida
            onCanRequestCardResult(canCardRequestResponse)
        }
    }

    /**
     * Verifica información sobre compras aseguradas ejecutando una llamada al repositorio
     * de tarjetas.
     *
     * @param isScreenLoaded Valor con el que se actualiza el estado de loading al iniciar la llamada
     */
    fun checkInsuredPurchases(isScreenLoaded: Boolean) {
        // Lanza una corrutina en el scope de la ViewModel
        viewModelScope.launch {
            // Actualiza el estado de loading
            _loading.value = isScreenLoaded

            // Realiza la llamada al repositorio para obtener las compras aseguradas
            val response = cardsRepository.getInsuredPurchases()

            // Desactiva el estado de loading
            _loading.value = false

            // Procesa la respuesta recibida
            onInsuredPurchasesResult(response)
        }
    }

    /**
     * Obtiene las tarjetas del usuario ejecutando una llamada al repositorio utilizando
     * el patrón de callback personalizado (BnextCardsCallback) y coroutines.
     *
     * @param isScreenLoaded Valor con el que se actualiza el estado de loading al iniciar la llamada
     */
    fun getCards(isScreenLoaded: Boolean) {
        // Lanza una corrutina en el scope de la ViewModel
        viewModelScope.launch {
            // Actualiza el estado de loading
            _loading.value = isScreenLoaded

            // Obtiene el ID del usuario desde el UserData local
            val usuarioId = UserData.INSTANCE.idApi

            // Crea un Resource usando suspendCoroutine para convertir el callback en una suspensión
            val resource = suspendCoroutine<Resource<BnextCardsResponse>>        { continuation ->
                // Utiliza el callback personalizado que resume la continuation cuando hay respuesta
                cardsRepository.getBnextCards(usuarioId, BnextCardsCallback(continuation))
            }

            // Desactiva el estado de loading
            _loading.value = false

            // Procesa el resource recibido
            onCardsResult(resource)
        }
    }

    /**
     * Procesa la respuesta de la verificación de elegibilidad de tarjeta.
     * Actualiza el flow de canRequestCard según el resultado.
     *
     * @param resource Resource con los datos de elegibilidad o información de error
     */
    private fun onCanRequestCardResult(resource: Resource<RequestCardEligibilityData>) {
        when (resource.status) {
            // A SUCCESS with null data is skipped entirely, so the flag keeps its previous value
            // instead of turning false. With both flags false it becomes false.
            Resource.Status.SUCCESS -> {
                // Verifica que el data no sea nulo antes de continuar
                resource.data?.also {
                    // Actualiza el flow: permite solicitar tarjeta si alguno de los tipos (físico o virtual) está disponible
                    _canRequestCardFlow.value = (it.canRequestCardPhysical || it.canRequestCardVirtual)
                }
            }
            // On failure the eligibility flag is not touched. Only the error text is published.
            Resource.Status.ERROR -> {
                // Actualiza el mensaje de error con el texto recibido
                _errorMessage.value = ErrorMessage.Text(resource.message ?: "")
            }
            // Only set to true here; nothing in this class sets it back.
            Resource.Status.AUTHENTICATION_ERROR -> {
                // Indica que hubo un error de autenticación
                _authenticationError.value = true
            }
            else -> {} // No hace nada para otros estados
        }
    }

    /**
     * Procesa la respuesta de la verificación de compras aseguradas.
     * Actualiza el flow de insuredPurchases según el resultado.
     *
     * @param resource Resource con los datos de compras aseguradas o información de error
     */
    private fun onInsuredPurchasesResult(resource: Resource<InsuredPurchasesDataResponse>) {
        when (resource.status) {
            // Unlike eligibility, null data is written through and replaces any earlier value with
            // null.
            Resource.Status.SUCCESS -> {
                // Actualiza el flow con los datos recibidos (puede ser null)
                _insuredPurchasesFlow.value = resource.data
            }
            Resource.Status.ERROR -> {
                // Actualiza el mensaje de error con el texto recibido
                _errorMessage.value = ErrorMessage.Text(resource.message ?: "")
            }
            Resource.Status.AUTHENTICATION_ERROR -> {
                // Indica que hubo un error de autenticación
                _authenticationError.value = true
            }
            else -> {} // No hace nada para otros estados
        }
    }

    /**
     * Procesa la respuesta de la obtención de tarjetas.
     * Actualiza el flow de cards según el resultado.
     *
     * @param resource Resource con los datos de las tarjetas o información de error
     */
    private fun onCardsResult(resource: Resource<BnextCardsResponse>) {
        when (resource.status) {
            // Null data is written through, so a SUCCESS without a body clears cards already
            // shown.
            Resource.Status.SUCCESS -> {
                // Actualiza el flow con los datos recibidos (puede ser null)
                _cardsFlow.value = resource.data
            }
            Resource.Status.ERROR -> {
                // Actualiza el mensaje de error con el texto recibido
                _errorMessage.value = ErrorMessage.Text(resource.message ?: "")
            }
            // Any status other than these three is ignored, leaving flows and the loading flag as
            // already set.
            Resource.Status.AUTHENTICATION_ERROR -> {
                // Indica que hubo un error de autenticación
                _authenticationError.value = true
            }
            else -> {} // No hace nada para otros estados
        }
    }
}
