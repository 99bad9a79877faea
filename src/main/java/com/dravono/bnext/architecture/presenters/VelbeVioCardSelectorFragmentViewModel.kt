package com.dravono.bnext.architecture.presenters

import api.services.CardService
import app.network.callback.ApiCallback
import app.network.callback.Resource
import com.dravono.bnext.architecture.models.local.AvailableCardsData
import com.dravono.bnext.common.di.UiStateViewModel
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Loads the cards the user may order (the mapper stores them in AvailableCardsData); a replacement
 * for an expired card passes its reason, which may change the offer.
 */
class VelbeVioCardSelectorFragmentViewModel(
    private val cardService: CardService
) : UiStateViewModel() {

    suspend fun getCards(userId: String, reason: String?): Resource<AvailableCardsData> =
        suspendCoroutine { continuation ->
            cardService.getAvailableCards(userId, reason, object : ApiCallback<AvailableCardsData>() {
                override fun onSuccess(data: AvailableCardsData?) {
                    continuation.resume(Resource.success(data))
                }

                override fun onAuthenticationError() {
                    continuation.resume(Resource.authenticationError())
                }

                override fun onFailure(code: Int, message: String?, errorCode: String?, errorData: Any?) {
                    continuation.resume(Resource.error(message, code, errorCode, errorData))
                }
            })
        }
}
