package com.dravono.bnext.ralmetec.cards.presenter

import com.dravono.bnext.architecture.models.remote.BnextCardsResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import app.network.callback.ApiCallback
import app.network.callback.Resource

/**
 * Callback personalizado para obtener las tarjetas del usuario desde la API.
 * Extiende ApiCallback y utiliza el patrón de continuation de Kotlin Coroutines
 * para convertir la respuesta callback-based en una suspensión de coroutine.
 *
 * Este callback se utiliza con suspendCoroutine en la ViewModel.
 */
class BnextCardsCallback(
    private val continuation: Continuation<Resource<BnextCardsResponse>>
) : ApiCallback<BnextCardsResponse>() {

    /**
     * Se llama cuando la petición de tarjetas se completa con éxito.
     * Resume la continuation con un Resource de éxito que contiene las tarjetas.
     *
     * @param response Respuesta de la API con las tarjetas del usuario
     */
    override fun onSuccess(response: BnextCardsResponse?) {
        // The continuation comes from suspendCoroutine, so it may be resumed once only. A second
        // resume from any of these three methods throws IllegalStateException. If none is ever
        // called, getCards stays suspended and loading keeps its isScreenLoaded value.
        continuation.resume(Resource.success(response))
    }

    /**
     * Se llama cuando la petición de tarjetas falla.
     * Resume la continuation con un Resource de error que contiene el mensaje.
     *
     * @param message Mensaje de error
     */
    override fun onFailure(code: Int, message: String?, name: String?, errorBody: Any?) {
        // Only the message is passed on. The code, name and errorBody are dropped, so the screen
        // sees just that text.
        continuation.resume(Resource.error(message))
    }

    /**
     * Se llama cuando hay un error de autenticación.
     * Resume la continuation con un Resource de error de autenticación.
     */
    override fun onAuthenticationError() {
        // Carries no message; the ViewModel reacts to it by raising the authentication error flag.
        continuation.resume(Resource.authenticationError())
    }
}
