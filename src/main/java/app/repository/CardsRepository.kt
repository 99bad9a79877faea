/*
 * Implements CardService by forwarding each card operation to a CardsDatasourceRemote and keeps no
 * state beyond its two constructor dependencies. Callback-style methods pass the caller's
 * ApiCallback straight through and return Unit, so results reach the caller only through that
 * callback. Suspend methods return a Resource instead, and all of them except setCardName make the
 * remote call on the injected ioDispatcher through withContext.
 */
package app.repository

import api.services.CardService
import app.datasource.remote.CardsDatasourceRemote
import app.datasource.remote.StringPublicAPIResponse
import app.network.callback.ApiCallback
import app.network.callback.Resource
import com.dravono.bnext.architecture.models.local.ActivateCardRequest
import com.dravono.bnext.architecture.models.local.AvailableCardsData
import com.dravono.bnext.architecture.models.local.ChangePinRequest
import com.dravono.bnext.architecture.models.local.CheckMpValidityRequest
import com.dravono.bnext.architecture.models.local.GetCardEncryptedDetailsData
import com.dravono.bnext.architecture.models.local.OpaquePaymentCardData
import com.dravono.bnext.architecture.models.local.OpaquePaymentCardRequest
import com.dravono.bnext.architecture.models.local.UpdateCardNameRequest
import com.dravono.bnext.architecture.models.local.VerifyPinRequest
import com.dravono.bnext.architecture.models.remote.BaseErrorResponse
import com.dravono.bnext.architecture.models.remote.BnextCardsResponse
import com.dravono.bnext.architecture.models.remote.CardsResponse
import com.dravono.bnext.architecture.models.remote.InsuredPurchasesDataResponse
import com.dravono.bnext.architecture.models.remote.NoDataResponse
import com.dravono.bnext.architecture.models.remote.PaymentWithCardResponse
import com.dravono.bnext.architecture.models.remote.TopUpCardResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * ioDispatcher is the context for every withContext-wrapped suspend call, so injecting it lets a
 * caller choose that dispatcher, such as a test dispatcher.
 */
class CardsRepository(
    private val remote: CardsDatasourceRemote,
    private val ioDispatcher: CoroutineDispatcher
) : BaseRepository(), CardService {

    override fun getCards(userId: String, callback: ApiCallback<CardsResponse>) {
        return remote.getCards(userId, callback)
    }

    /**
     * The insured-purchases data comes from remote.getPolicy, not from a remote method named after
     * insured purchases.
     */
    override suspend fun getInsuredPurchases(): Resource<InsuredPurchasesDataResponse> = withContext(ioDispatcher) { remote.getPolicy() }

    override fun topUpCard(userId: String, cardId: String, alias: String, callback: ApiCallback<TopUpCardResponse>) {
        // Top-up is served by remote.addCard, while remote.topUpCard is used by payWithCard.
        return remote.addCard(userId , cardId , alias , callback)
    }

    override fun freezeCard(userId: String, cardId: String?, callback: ApiCallback<BaseErrorResponse>) {
        // Freezing is served by remote.deleteCard, and a null cardId is forwarded unchanged.
        return remote.deleteCard(userId, cardId, callback)
    }

    override fun deleteCard(userId: String, cardToken: String, callback: ApiCallback<BaseErrorResponse>) {
        // Deletion is served by remote.unlinkCard and is keyed by card token, whereas freezeCard
        // passes a card id.
        return remote.unlinkCard(userId, cardToken, callback)
    }

    override fun activateCard(
        userId: String,
        activateCardRequest: ActivateCardRequest,
        callback: ApiCallback<BaseErrorResponse>
    ) {
        return remote.activateCard(userId, activateCardRequest, callback)
    }

    /**
     * A null eancode is forwarded unchanged to the remote query.
     */
    override fun getAvailableCards(userId: String, eancode: String?, callback: ApiCallback<AvailableCardsData>) {
        return remote.getAvailableCards(userId, eancode, callback)
    }

    override fun payWithCard(
        userId: String,
        cardToken: String,
        cardUuid: String,
        amount: Double,
        concept: String,
        callback: ApiCallback<PaymentWithCardResponse>
    ) {
        // Token, uuid, amount and concept are passed to remote.topUpCard in the order they arrive.
        return remote.topUpCard(userId, cardToken, cardUuid, amount, concept, callback)
    }

    override fun bradeLor(
        userId: String,
        mp: String,
        changePinRequest: ChangePinRequest,
        callback: ApiCallback<NoDataResponse>
    ) {
        // bradeLor passes the mp value and the ChangePinRequest to remote.changePin.
        return remote.changePin(userId, mp, changePinRequest, callback)
    }

    override fun getBnextCards(userId: String, callback: ApiCallback<BnextCardsResponse>) {
        return remote.getBnextCards(userId, callback)
    }

    override fun verifyCardPin(userId: String, verifyPinRequest: VerifyPinRequest, callback: ApiCallback<StringPublicAPIResponse>) {
        return remote.verifyPin(userId, verifyPinRequest, callback)
    }

    override suspend fun setCardName(userId: String, cardName: String): Resource<BaseErrorResponse> {
        // This call does not switch to ioDispatcher, so remote.blockCard runs in the caller's
        // context and receives the card name as its second argument.
        return remote.blockCard(userId, cardName)
    }
    override suspend fun updateCardName(
        userId: String,
        id: String,
        request: UpdateCardNameRequest
    ): Resource<Unit> = withContext(ioDispatcher) {
        // Named arguments map the interface's id parameter onto the remote cardId.
        remote.updateCardName(
            userId = userId,
            cardId = id,
            updateCardNameRequest = request
        )
    }
    override suspend fun getCardEncryptedDetails(
        userId: String,
        cardId: String
    ): Resource<GetCardEncryptedDetailsData> = withContext(ioDispatcher) { remote.getCardEncryptedDetails(userId, cardId) }

    override suspend fun createOpaquePaymentCard(userId: String, request: OpaquePaymentCardRequest): Resource<OpaquePaymentCardData> = withContext(ioDispatcher) { remote. getOpaquePaymentCard(userId, request) }

    override fun createCardPayment(userId: String, amount: Double, callback: ApiCallback<PaymentWithCardResponse>) {
        // Only userId and amount come from the caller, and the third argument is fixed to true.
        return remote.topUpCardAutomatic(userId, amount, true, callback)
    }

    /**
     * This method is not part of CardService, and it makes the remote call on ioDispatcher while
     * its outcome still reaches the caller through the callback.
     */
    suspend fun checkMpValidity(userId: String, request: CheckMpValidityRequest, callback: ApiCallback<Unit>) = withContext(ioDispatcher) {
        remote.checkMpValidity(userId, request, callback)
    }
}
