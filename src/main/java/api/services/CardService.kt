/*
 * Declares card operations in two calling styles: most methods hand their result to an ApiCallback
 * typed with a remote response model, while the suspend methods return a Resource wrapping local
 * data. Cards are picked out by last4Digits in some calls and by mp in others, and freezeCard and
 * getAvailableCards accept a null last4Digits. createOpaquePaymentCard takes a cardUuid instead of
 * a userId, and getInsuredPurchases takes no arguments at all.
 */
package api.services

import app.network.callback.ApiCallback
import app.network.callback.Resource
import com.dravono.bnext.architecture.models.local.ActivateCardRequest
import com.dravono.bnext.architecture.models.local.AvailableCardsData
import com.dravono.bnext.architecture.models.local.ChangePinRequest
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
import app.datasource.remote.StringPublicAPIResponse

interface CardService {
    fun getCards(
        userId: String,
        callback: ApiCallback<CardsResponse>
    )
    /**
     * Identifies the card by both cardId and last4Digits and takes the amount as a Double, whereas
     * topUpCard below passes its amount as a String.
     */
    fun payWithCard(
        userId: String,
        cardId: String,
        last4Digits: String,
        amount: Double,
        description: String,
        callback: ApiCallback<PaymentWithCardResponse>
    )
    fun createCardPayment(
        userId: String,
        amount: Double,
        callback: ApiCallback<PaymentWithCardResponse>
    )
    fun getBnextCards(
        userId: String,
        callback: ApiCallback<BnextCardsResponse>
    )

    suspend fun getCardEncryptedDetails(
        userId: String,
        mp: String
    ): Resource<GetCardEncryptedDetailsData>

    /**
     * Takes a ChangePinRequest body for the card with the given last4Digits and reports through a
     * callback typed with NoDataResponse.
     */
    fun bradeLor(
        userId: String,
        last4Digits: String,
        body: ChangePinRequest,
        callback: ApiCallback<NoDataResponse>
    )

    fun freezeCard(
        userId: String,
        last4Digits: String?,
        callback: ApiCallback<BaseErrorResponse>
    )

    fun deleteCard(
        userId: String,
        last4Digits: String,
        callback: ApiCallback<BaseErrorResponse>
    )

    fun activateCard(
        userId: String,
        body: ActivateCardRequest,
        callback: ApiCallback<BaseErrorResponse>
    )

    fun getAvailableCards(
        userId: String,
        last4Digits: String?,
        callback: ApiCallback<AvailableCardsData>
    )

    /**
     * updateCardName and setCardName differ: this one targets a card by mp with a request object
     * and yields Resource<Unit>, while setCardName takes only a userId and a raw name and yields a
     * BaseErrorResponse.
     */
    suspend fun updateCardName(
        userId: String,
        mp: String,
        request: UpdateCardNameRequest
    ): Resource<Unit>

    fun verifyCardPin(
        userId: String,
        body: VerifyPinRequest,
        callback: ApiCallback<StringPublicAPIResponse>
    )

    suspend fun createOpaquePaymentCard(
        cardUuid: String,
        request: OpaquePaymentCardRequest
    ): Resource<OpaquePaymentCardData>

    suspend fun setCardName(
        userId: String,
        cardName: String
    ): Resource<BaseErrorResponse>

    fun topUpCard(
        userId: String,
        mp: String,
        amount: String,
        callback: ApiCallback<TopUpCardResponse>
    )

    suspend fun getInsuredPurchases(): Resource<InsuredPurchasesDataResponse>
}
