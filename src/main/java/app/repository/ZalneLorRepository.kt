package app.repository

import app.datasource.remote.ZalneLorDataSourceRemote
import com.dravono.bnext.architecture.models.local.ZalneLorConfirmOrderRequest
import com.dravono.bnext.architecture.models.local.ZalneLorInitOrderRequest
import com.dravono.bnext.architecture.models.local.ZalneLorMatchContactRequest
import com.dravono.bnext.architecture.models.local.ZalneLorUpdateClabeContactRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Every call is moved onto `ioDispatcher`, so callers may invoke these from the main thread.
 * Results and exceptions from the remote source are returned as they are.
 */
class ZalneLorRepository(
	private val remote: ZalneLorDataSourceRemote,
	private val ioDispatcher: CoroutineDispatcher,
) : BaseRepository() {
	
	suspend fun getValdeVia(
		token: String,
		userId: String,
	) = withContext(ioDispatcher) {
		remote.getValdeVia(token = token, userId = userId)
	}
	
	suspend fun getCountries() = withContext(ioDispatcher) {
		remote.getCountries()
	}
	
	suspend fun getDashboard() = withContext(ioDispatcher) {
		remote.getDashboard()
	}
	
	suspend fun getExchangeRateAndFee(
		token: String,
		srcCurrency: String,
		dstCurrency: String,
		txnType: String,
	) = withContext(ioDispatcher) {
		remote.getExchangeRateAndFee(
			token = token,
			srcCurrency = srcCurrency,
			dstCurrency = dstCurrency,
			txnType = txnType
		)
	}
	
	/**
	 * The exchange-rate, general and price lookups share one remote `getInfo` call and differ only
	 * in the `type` string sent.
	 */
	suspend fun getExchangeRateInfo(token: String) = withContext(ioDispatcher) {
		remote.getInfo(
			token = token,
			type = "exchange-rate"
		)
	}
	
	suspend fun getFormFields(
		token: String,
		type: String,
	) = withContext(ioDispatcher) {
		// The `type` argument is forwarded as the remote `country` parameter, so callers must pass
		// a country value here.
		remote.getFormFields(
			token = token,
			country = type
		)
	}
	
	suspend fun getGeneralInfo(token: String) = withContext(ioDispatcher) {
		remote.getInfo(
			token = token,
			type = "general"
		)
	}
	
	suspend fun getPriceInfo(token: String) = withContext(ioDispatcher) {
		remote.getInfo(
			token = token,
			type = "price"
		)
	}
	
	suspend fun getResources() = withContext(ioDispatcher) {
		remote.getResources()
	}
	
	/**
	 * `page` and `size` are passed through unchanged, with no bounds check here.
	 */
	suspend fun getUserOrders(token: String, page: Int, size: Int) = withContext(ioDispatcher) {
		remote.getUserOrders(
			token = token,
			page = page,
			size = size
		)
	}
	
	suspend fun getuserLimits(
		token: String,
		srcCurrency: String,
		txnType: String,
	) = withContext(ioDispatcher) {
		remote.getUserLimits(
			token = token,
			srcCurrency = srcCurrency,
			txnType = txnType
		)
	}
	
	suspend fun healthCheck(token: String) = withContext(ioDispatcher) {
		remote.healthCheck(token = token)
	}
	
	suspend fun initOrder(
		token: String,
		userId: String,
		requestBody: ZalneLorInitOrderRequest,
	) = withContext(ioDispatcher) {
		remote.initOrder(
			token = token,
			userId = userId,
			requestBody = requestBody
		)
	}
	
	suspend fun isUserRegistered(token: String) = withContext(ioDispatcher) {
		remote.isUserRegistered(token = token)
	}
	
	suspend fun matchContacts(
		token: String,
		userId: String,
		contacts: List<ZalneLorMatchContactRequest>,
	) = withContext(ioDispatcher) {
		remote.matchContacts(
			token = token,
			userId = userId,
			contacts = contacts
		)
	}
	
	suspend fun registerPayee(
		token: String,
		userId: String,
		requestBody: com.google.gson.JsonObject,
	) = withContext(ioDispatcher) {
		remote.registerPayee(
			token = token,
			userId = userId,
			requestBody = requestBody
		)
	}
	
	suspend fun registerUser(token: String) = withContext(ioDispatcher) {
		remote.registerUser(token = token)
	}
	
	suspend fun updateClabeContact(
		token: String,
		userId: String,
		requestBody: ZalneLorUpdateClabeContactRequest,
	) = withContext(ioDispatcher) {
		remote.updateClabeContact(
			token = token,
			userId = userId,
			requestBody = requestBody
		)
	}
	
	suspend fun confirmOrder(
		token: String,
		userId: String,
		orderId: String,
		request: ZalneLorConfirmOrderRequest,
	) = withContext(ioDispatcher) {
		// `request` is passed by position after named arguments, so it must stay the fourth
		// parameter of the remote call.
		remote.confirmOrder(
			token = token,
			userId = userId,
			orderId = orderId,
			request
		)
	}
	
	private companion object
}
