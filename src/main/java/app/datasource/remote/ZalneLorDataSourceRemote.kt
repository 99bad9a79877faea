/*
 * Wraps each ZalneLorApi endpoint in a suspend function that hands a service call and a response
 * translator to doCall, inherited from SuspendRemoteDatasource, and returns the Resource it
 * produces. The service proxy is built once per instance from the injected Retrofit and shared by
 * every method. No other state is kept here, so nothing in this class requires the calls in a
 * particular order. Endpoints with no payload use NoDataMapper and return Resource<Unit>, so
 * callers read only the outcome. Arguments reach the service unchanged, and no method here
 * validates or reformats them.
 */
package app.datasource.remote

import app.address.api.ZalneLorApi
import com.google.gson.JsonObject
import app.mapping.ZalneLorBnextContactsTranslator
import app.mapping.ZalneLorClabeContactsTranslator
import app.mapping.ZalneLorCountriesTranslator
import app.mapping.ZalneLorDashboardTranslator
import app.mapping.ZalneLorExchangeRateAndFeeTranslator
import app.mapping.ZalneLorFormFieldTranslator
import app.mapping.ZalneLorInfoTranslator
import app.mapping.ZalneLorInitOrderTranslator
import app.mapping.ZalneLorResourcesTranslator
import app.mapping.ZalneLorUserLimitsTranslator
import app.mapping.ZalneLorUserOrdersTranslator
import app.mapping.ZalneLorValidateAndRegisterBankTranslator
import app.mapping.DateUtils
import app.mapping.NoDataMapper
import retrofit2.Retrofit
import app.network.callback.Resource
import com.dravono.bnext.architecture.models.local.ZalneLorConfirmOrderRequest
import com.dravono.bnext.architecture.models.local.ZalneLorContactsData
import com.dravono.bnext.architecture.models.local.ZalneLorCountriesData
import com.dravono.bnext.architecture.models.local.ZalneLorDashboardData
import com.dravono.bnext.architecture.models.local.ZalneLorExchangeRateAndFeeData
import com.dravono.bnext.architecture.models.local.ZalneLorFormFieldData
import com.dravono.bnext.architecture.models.local.ZalneLorHealthCheckData
import com.dravono.bnext.architecture.models.local.ZalneLorInfoData
import com.dravono.bnext.architecture.models.local.ZalneLorInitOrderData
import com.dravono.bnext.architecture.models.local.ZalneLorInitOrderRequest
import com.dravono.bnext.architecture.models.local.ZalneLorMatchContactRequest
import com.dravono.bnext.architecture.models.local.ZalneLorResourcesData
import com.dravono.bnext.architecture.models.local.ZalneLorUpdateClabeContactRequest
import com.dravono.bnext.architecture.models.local.ZalneLorUserLimitsData
import com.dravono.bnext.architecture.models.local.ZalneLorUserOrdersData
import com.dravono.bnext.architecture.models.local.ZalneLorValidateAndRegisterBankData

/**
 * The given Retrofit supplies the base URL, client and converters. This class adds nothing to them
 * and only derives the service from it.
 */
class ZalneLorDataSourceRemote(api: Retrofit) : SuspendRemoteDatasource() {

    /**
     * Created once at construction and reused by every call. The lambdas passed to doCall capture
     * this instance rather than building a new proxy per request.
     */
    private val service = api.create(ZalneLorApi::class.java)

    /**
     * accessToken is a raw JsonObject forwarded as is, so its shape is set by whoever builds it
     * and is not checked here. ZalneLorValidateAndRegisterBankTranslator turns the response into
     * validate-and-register data.
     */
    suspend fun registerPayee(
        userId: String,
        deviceId: String,
        accessToken: JsonObject
    ): Resource<ZalneLorValidateAndRegisterBankData> = doCall(retrofitCall = {
        service.registerPayee(userId, deviceId, accessToken)
    }, mapper = ZalneLorValidateAndRegisterBankTranslator())

    /**
     * Only userId is sent, with no deviceId, unlike most of the user-scoped calls in this class.
     */
    suspend fun registerUser(
        userId: String
    ): Resource<Unit> = doCall(retrofitCall = {
        service.registerUser(userId)
    }, mapper = NoDataMapper())

    /**
     * Goes to the service's updatePaymentAddress endpoint with the CLABE update request as the
     * only body. A success carries no data.
     */
    suspend fun updateClabeContact(
        userId: String,
        deviceId: String,
        clabeAccount: ZalneLorUpdateClabeContactRequest
    ): Resource<Unit> = doCall(retrofitCall = {
        service.updatePaymentAddress(userId, deviceId, clabeAccount)
    }, mapper = NoDataMapper())

    /**
     * issueOrderId names the order being confirmed. Nothing in this class links it to the result
     * of initOrder, so the caller must supply it.
     */
    suspend fun confirmOrder(
        userId: String,
        deviceId: String,
        issueOrderId: String,
        confirmOrderRequest: ZalneLorConfirmOrderRequest
    ): Resource<Unit> = doCall(retrofitCall = {
        service.confirmOrder(userId, deviceId, issueOrderId, confirmOrderRequest)
    }, mapper = NoDataMapper())

    /**
     * The ZalneLorContactsData returned here comes from
     * ZalneLorClabeContactsTranslator, unlike matchContacts.
     */
    suspend fun getValdeVia(
        userId: String,
        deviceId: String
    ): Resource<ZalneLorContactsData> = doCall(retrofitCall = {
        service.getClabeContacts(userId, deviceId)
    }, mapper = ZalneLorClabeContactsTranslator())

    /**
     * Countries, dashboard and resources are requested without any user or device id.
     */
    suspend fun getCountries(): Resource<ZalneLorCountriesData> = doCall(retrofitCall = {
        service.getCountries()
    }, mapper = ZalneLorCountriesTranslator())

    suspend fun getDashboard(): Resource<ZalneLorDashboardData> = doCall(retrofitCall = {
        service.getZalneLorDashboard()
    }, mapper = ZalneLorDashboardTranslator())

    /**
     * sourceAmount is a String passed through untouched, so any number formatting, for example
     * turning 10.5 into the text the server expects, has to happen before this call.
     */
    suspend fun getExchangeRateAndFee(
        userId: String,
        deviceId: String,
        sourceCurrency: String,
        sourceAmount: String
    ): Resource<ZalneLorExchangeRateAndFeeData> = doCall(retrofitCall = {
        service.getExchangeRate(userId, deviceId, sourceCurrency, sourceAmount)
    }, mapper = ZalneLorExchangeRateAndFeeTranslator())

    /**
     * Calls the beneficiary-fields endpoint, and ZalneLorFormFieldTranslator builds the form-field
     * data from its response.
     */
    suspend fun getFormFields(
        userId: String,
        deviceId: String
    ): Resource<ZalneLorFormFieldData> = doCall(retrofitCall = {
        service.getBeneficiaryFields(userId, deviceId)
    }, mapper = ZalneLorFormFieldTranslator())

    /**
     * Backed by the service's getTransferInfo endpoint.
     */
    suspend fun getInfo(
        userId: String,
        deviceId: String
    ): Resource<ZalneLorInfoData> = doCall(retrofitCall = {
        service.getTransferInfo(userId, deviceId)
    }, mapper = ZalneLorInfoTranslator())

    suspend fun getResources(): Resource<ZalneLorResourcesData> = doCall(retrofitCall = {
        service.getZalneLorResources()
    }, mapper = ZalneLorResourcesTranslator())

    /**
     * addressType is forwarded verbatim as the third service argument, after userId and deviceId.
     */
    suspend fun getUserLimits(
        userId: String,
        deviceId: String,
        addressType: String
    ): Resource<ZalneLorUserLimitsData> = doCall(retrofitCall = {
        service.getUserLimits(userId, deviceId, addressType)
    }, mapper = ZalneLorUserLimitsTranslator())

    /**
     * Offset and limit go to the service unchanged, as its page and limit. Paging arithmetic, such
     * as the next offset being offset plus limit, stays with the caller.
     */
    suspend fun getUserOrders(
        userId: String,
        offset: Int,
        limit: Int
    ): Resource<ZalneLorUserOrdersData> = doCall(retrofitCall = {
        service.getUserOrders(userId, limit, offset)
    }, mapper = ZalneLorUserOrdersTranslator())

    /**
     * deviceId may be null and is passed on as null. The response goes through DateUtils as its
     * mapper.
     */
    suspend fun healthCheck(
        deviceId: String?
    ): Resource<ZalneLorHealthCheckData> = doCall(retrofitCall = {
        service.getHealthCheck(deviceId)
    }, mapper = DateUtils())

    /**
     * Creates the order through the service's createOrder endpoint, and
     * ZalneLorInitOrderTranslator maps the response to init-order data.
     */
    suspend fun initOrder(
        userId: String,
        deviceId: String,
        initOrderRequest: ZalneLorInitOrderRequest
    ): Resource<ZalneLorInitOrderData> = doCall(retrofitCall = {
        service.createOrder(
            userId,
            deviceId,
            initOrderRequest
        )
    }, mapper = ZalneLorInitOrderTranslator())

    /**
     * The registration answer comes only from the Resource outcome, because the mapper is
     * NoDataMapper and the payload is Unit.
     */
    suspend fun isUserRegistered(userId: String): Resource<Unit> = doCall(retrofitCall = {
        service.checkUser(userId)
    }, mapper = NoDataMapper())

    /**
     * Returns the same ZalneLorContactsData type as getValdeVia but through a different
     * translator. Keep the two translators in step if that type changes.
     */
    suspend fun matchContacts(
        userId: String,
        deviceId: String,
        contacts: List<ZalneLorMatchContactRequest>
    ): Resource<ZalneLorContactsData> = doCall(retrofitCall = {
        service.matchContacts(userId, deviceId, contacts)
    }, mapper = ZalneLorBnextContactsTranslator())
}
