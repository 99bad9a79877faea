/*
 * Exposes the card operations of a remote service to the rest of the app, using two Retrofit
 * clients that each create a CardApi proxy. Calls come in two styles. Callback methods pass the
 * Retrofit request, the caller's ApiCallback and sometimes a mapper to RequestHelper.request, with
 * this datasource as source. Suspend methods wrap the API call in a suspend lambda and return the
 * Resource produced by the inherited doCall. getPolicy is the only method that uses the insurance
 * client; all other methods use the primary one, and no state beyond the two proxies is kept
 * between calls.
 */
package app.datasource.remote

import app.address.api.CardApi
import app.mapping.BnextCardsMapper
import app.mapping.CardsMapper
import app.datasource.remote.CheckMpValidityMapper
import app.datasource.remote.EncryptedDetailsMapper
import app.datasource.remote.OpaqueCardMapper
import app.datasource.remote.PolicyMapper
import app.datasource.remote.UpdateCardNameMapper
import app.mapping.base.BlockCardMapper
import app.network.callback.ApiCallback
import app.network.callback.Resource
import com.dravono.bnext.architecture.models.local.ActivateCardRequest
import com.dravono.bnext.architecture.models.local.AvailableCardsData
import com.dravono.bnext.architecture.models.local.ChangePinRequest
import com.dravono.bnext.architecture.models.local.CheckMpValidityRequest
import com.dravono.bnext.architecture.models.local.GetCardEncryptedDetailsData
import com.dravono.bnext.architecture.models.local.OpaquePaymentCardData
import com.dravono.bnext.architecture.models.local.OpaquePaymentCardRequest
import com.dravono.bnext.architecture.models.local.TopupRequest
import com.dravono.bnext.architecture.models.local.UpdateCardNameRequest
import com.dravono.bnext.architecture.models.local.VerifyPinRequest
import com.dravono.bnext.architecture.models.local.mappers.AvailableCardsDataMapper
import com.dravono.bnext.architecture.models.remote.BaseErrorResponse
import com.dravono.bnext.architecture.models.remote.BnextCardsResponse
import com.dravono.bnext.architecture.models.remote.CardsResponse
import com.dravono.bnext.architecture.models.remote.InsuredPurchasesDataResponse
import com.dravono.bnext.architecture.models.remote.NoDataResponse
import com.dravono.bnext.architecture.models.remote.PaymentWithCardResponse
import com.dravono.bnext.architecture.models.remote.TopUpCardResponse
import retrofit2.Retrofit

class CardsDatasourceRemote(retrofitPublicAPI: Retrofit, cardInsurancePublicAPI: Retrofit) : SuspendRemoteDatasource() {

    /**
     * Retrofit.create builds an implementation of the interface bound to that Retrofit instance's
     * configuration, so the same CardApi interface is served by each field through its own setup.
     */
    private val retrofitApi: CardApi = retrofitPublicAPI.create(CardApi::class.java)
    private val cardInsuranceApi: CardApi = cardInsurancePublicAPI.create(CardApi::class.java)

    fun getCards(userId: String, callback: ApiCallback<CardsResponse>) {
        // Although the method is named getCards, the endpoint called is getTopupTokens;
        // CardsMapper is handed to RequestHelper together with the callback.
        RequestHelper.request(source = this, request = retrofitApi.getTopupTokens(userId), callback = callback, mapper = CardsMapper())
    }

    fun checkMpValidity(userId: String, checkMpValidityRequest: CheckMpValidityRequest, callback: ApiCallback<Unit>) {
        RequestHelper.request(source = this, request = retrofitApi.checkMpValidity(userId, checkMpValidityRequest), callback = callback, mapper = CheckMpValidityMapper())
    }

    fun getBnextCards(userId: String, callback: ApiCallback<BnextCardsResponse>) {
        RequestHelper.request(source = this, request = retrofitApi.getBnextCards(userId), callback = callback, mapper = BnextCardsMapper())
    }

    fun unlinkCard(userId: String, token: String, callback: ApiCallback<BaseErrorResponse>) {
        // No mapper is passed here, unlike getCards, checkMpValidity and getBnextCards, so the
        // callback is typed by the response class BaseErrorResponse itself.
        RequestHelper.request(source = this, request = retrofitApi.deleteTopupToken(userId, token), callback = callback)
    }

    fun topUpCard(userId: String, cardToken: String, cardUuid: String, amount: Double, concept: String, callback: ApiCallback<PaymentWithCardResponse>) {
        // TopupRequest gets the amount as text through Double.toString, so 25.5 is sent as "25.5"
        // and 25.0 as "25.0"; cardToken goes into the body and is also passed as a separate
        // argument to payWithCardToken.
        val topupRequest = TopupRequest(amount.toString(), concept, cardToken, cardUuid)
        RequestHelper.request(source = this, request = retrofitApi.payWithCardToken(userId, cardToken, topupRequest), callback = callback)
    }

    fun topUpCardAutomatic(userId: String, amount: Double, automatic: Boolean, callback: ApiCallback<PaymentWithCardResponse>) {
        // The automatic flag is sent as "S" (yes) or "N" (no)
        RequestHelper.request(source = this, request = retrofitApi.createTopupToken(userId, amount, if (automatic) "S" else "N"), callback = callback)
    }

    fun changePin(userId: String, mp: String, changePinRequest: ChangePinRequest, callback: ApiCallback<NoDataResponse>) {
        RequestHelper.request(source = this, request = retrofitApi.changePin(userId, mp, changePinRequest), callback = callback)
    }

    fun verifyPin(userId: String, verifyPinRequest: VerifyPinRequest, callback: ApiCallback<StringPublicAPIResponse>) {
        RequestHelper.request(source = this, request = retrofitApi.verifyPinFormat(userId, verifyPinRequest), callback = callback)
    }

    suspend fun blockCard(userId: String?, cardId: String?): Resource<BaseErrorResponse> {

        // Wrapping the call in a suspend lambda defers the request, which runs only when doCall
        // invokes the block.
        val call = suspend { retrofitApi.blockUnblockCardAsync(userId, cardId) }
        return doCall(retrofitCall = call, mapper = BlockCardMapper<BaseErrorResponse>())
    }

    fun activateCard(userId: String, activateCardRequest: ActivateCardRequest, callback: ApiCallback<BaseErrorResponse>) {
        RequestHelper.request(source = this, request = retrofitApi.activatePhysicalCard(userId, activateCardRequest), callback = callback)
    }

    fun deleteCard(userId: String, cardId: String?, callback: ApiCallback<BaseErrorResponse>) {
        // deleteCard uses the callback-style blockUnblockCard endpoint, while blockCard uses
        // blockUnblockCardAsync.
        RequestHelper.request(source = this, request = retrofitApi.blockUnblockCard(userId, cardId), callback = callback)
    }

    fun addCard(userId: String, cardId: String, alias: String, callback: ApiCallback<TopUpCardResponse>) {
        // Despite its name, addCard only sends the alias for the given cardId through
        // updateTopupTokenAlias.
        RequestHelper.request(source = this, request = retrofitApi.updateTopupTokenAlias(userId, cardId, alias), callback = callback)
    }

    suspend fun updateCardName(userId: String?, cardId: String?, updateCardNameRequest: UpdateCardNameRequest?): Resource<Unit> {

        val call = suspend { retrofitApi.updateCardName(userId, cardId, updateCardNameRequest) }

        // Only updateCardName and getPolicy pass a prefix to doCall; the other suspend methods use
        // its default.
        return doCall(prefix = "updateCardName", retrofitCall = call, mapper = UpdateCardNameMapper())
    }

    fun getAvailableCards(userId: String, cardId: String?, callback: ApiCallback<AvailableCardsData>) {
        RequestHelper.request(source = this, request = retrofitApi.getAvailableCards(userId, cardId), callback = callback, mapper = AvailableCardsDataMapper())
    }

    suspend fun getPolicy(): Resource<InsuredPurchasesDataResponse> {

        // This is the only call routed through cardInsuranceApi and the only one that takes no
        // userId.
        val call = suspend { cardInsuranceApi.getInsuredPurchases() }
        return doCall(prefix = "getPolicy", retrofitCall = call, mapper = PolicyMapper())
    }

    suspend fun getCardEncryptedDetails(userId: String?, cardId: String?): Resource<GetCardEncryptedDetailsData> {

        val call = suspend { retrofitApi.getCardEncryptedDetails(userId, cardId) }
        return doCall(retrofitCall = call, mapper = EncryptedDetailsMapper())
    }

    suspend fun getOpaquePaymentCard(userId: String?, opaquePaymentCardRequest: OpaquePaymentCardRequest?): Resource<OpaquePaymentCardData> {

        // The opaque card data comes from the getGooglePayInfo endpoint, and a null userId or
        // request is forwarded to Retrofit as is.
        val call = suspend { retrofitApi.getGooglePayInfo(userId, opaquePaymentCardRequest) }
        return doCall(retrofitCall = call, mapper = OpaqueCardMapper())
    }


}
