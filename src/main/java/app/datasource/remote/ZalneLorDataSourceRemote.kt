package app.datasource.remote

import app.address.api.ZalneLorApi
import app.json.JsonObject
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
import app.network.RetrofitClient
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
 * Remote calls for crypto transfers. Each method pairs one service request with the mapper that
 * turns its response into the Resource payload type.
 */
class ZalneLorDataSourceRemote(api: RetrofitClient) : SuspendRemoteDatasource() {

    /**
     * Built once per data source, so every method reuses the same service instance.
     */
    private val service = api.create(ZalneLorApi::class.java)

    suspend fun registerPayee(
        userId: String,
        deviceId: String,
        accessToken: JsonObject
    ): Resource<ZalneLorValidateAndRegisterBankData> = apiCall({
        service.registerPayee(userId, deviceId, accessToken)
    }, ZalneLorValidateAndRegisterBankTranslator())

    suspend fun registerUser(
        userId: String
    ): Resource<Unit> = apiCall({
        service.registerUser(userId)
    }, NoDataMapper())

    /**
     * The request goes to the service's updatePaymentAddress endpoint, not one named for contacts.
     */
    suspend fun updateClabeContact(
        userId: String,
        deviceId: String,
        clabeAccount: ZalneLorUpdateClabeContactRequest
    ): Resource<Unit> = apiCall({
        service.updatePaymentAddress(userId, deviceId, clabeAccount)
    }, NoDataMapper())

    /**
     * Needs the issue order id, which suggests an order is created first through initOrder.
     */
    suspend fun confirmOrder(
        userId: String,
        deviceId: String,
        issueOrderId: String,
        confirmOrderRequest: ZalneLorConfirmOrderRequest
    ): Resource<Unit> = apiCall({
        service.confirmOrder(userId, deviceId, issueOrderId, confirmOrderRequest)
    }, NoDataMapper())

    /**
     * The ZalneLorContactsData returned here comes from
     * ZalneLorClabeContactsTranslator, unlike matchContacts.
     */
    suspend fun getValdeVia(
        userId: String,
        deviceId: String
    ): Resource<ZalneLorContactsData> = apiCall({
        service.getClabeContacts(userId, deviceId)
    }, ZalneLorClabeContactsTranslator())

    /**
     * Countries and dashboard take no user or device id, unlike the per-user calls.
     */
    suspend fun getCountries(): Resource<ZalneLorCountriesData> = apiCall({
        service.getCountries()
    }, ZalneLorCountriesTranslator())

    suspend fun getDashboard(): Resource<ZalneLorDashboardData> = apiCall({
        service.getZalneLorDashboard()
    }, ZalneLorDashboardTranslator())

    /**
     * The source amount is passed as a string exactly as given, with no formatting or validation
     * here, so callers must supply the form the endpoint expects.
     */
    suspend fun getExchangeRateAndFee(
        userId: String,
        deviceId: String,
        sourceCurrency: String,
        sourceAmount: String
    ): Resource<ZalneLorExchangeRateAndFeeData> = apiCall({
        service.getExchangeRate(userId, deviceId, sourceCurrency, sourceAmount)
    }, ZalneLorExchangeRateAndFeeTranslator())

    suspend fun getFormFields(
        userId: String,
        deviceId: String
    ): Resource<ZalneLorFormFieldData> = apiCall({
        service.getBeneficiaryFields(userId, deviceId)
    }, ZalneLorFormFieldTranslator())

    suspend fun getInfo(
        userId: String,
        deviceId: String
    ): Resource<ZalneLorInfoData> = apiCall({
        service.getTransferInfo(userId, deviceId)
    }, ZalneLorInfoTranslator())

    suspend fun getResources(): Resource<ZalneLorResourcesData> = apiCall({
        service.getZalneLorResources()
    }, ZalneLorResourcesTranslator())

    suspend fun getUserLimits(
        userId: String,
        deviceId: String,
        addressType: String
    ): Resource<ZalneLorUserLimitsData> = apiCall({
        service.getUserLimits(userId, deviceId, addressType)
    }, ZalneLorUserLimitsTranslator())

    /**
     * Offset and limit go to the service unchanged. Paging arithmetic, such as the next offset
     * being offset plus limit, stays with the caller.
     */
    suspend fun getUserOrders(
        userId: String,
        offset: Int,
        limit: Int
    ): Resource<ZalneLorUserOrdersData> = apiCall({
        service.getUserOrders(userId, offset, limit)
    }, ZalneLorUserOrdersTranslator())

    suspend fun healthCheck(
        deviceId: String
    ): Resource<ZalneLorHealthCheckData> = apiCall({
        service.getHealthCheck(deviceId)
    }, DateUtils())

    suspend fun initOrder(
        userId: String,
        deviceId: String,
        initOrderRequest: ZalneLorInitOrderRequest
    ): Resource<ZalneLorInitOrderData> = apiCall({
        service.createOrder(
            userId,
            deviceId,
            initOrderRequest
        )
    }, ZalneLorInitOrderTranslator())

    /**
     * NoDataMapper gives a Resource<Unit> with no payload, so callers read registration from the
     * Resource outcome alone.
     */
    suspend fun isUserRegistered(userId: String): Resource<Unit> = apiCall({
        service.checkUser(userId)
    }, NoDataMapper())

    /**
     * Returns the same ZalneLorContactsData type as getValdeVia but through a different
     * translator. Keep the two translators in step if that type changes.
     */
    suspend fun matchContacts(
        userId: String,
        deviceId: String,
        contacts: List<ZalneLorMatchContactRequest>
    ): Resource<ZalneLorContactsData> = apiCall({
        service.matchContacts(userId, deviceId, contacts)
    }, ZalneLorBnextContactsTranslator())
}
