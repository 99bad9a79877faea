/*
 * Runs each remote data source call inside withContext on the injected dispatcher, so callers can
 * use these suspend functions from any coroutine without blocking their own thread. No method
 * transforms, caches or checks data, and each return type is inferred from the matching remote
 * call. The exchange-rate, general and price info methods all use the same remote getInfo call and
 * differ only in the fixed key they pass. The class holds no state beyond its two constructor
 * dependencies.
 */
package app.repository

import app.datasource.remote.ZalneLorDataSourceRemote
import com.dravono.bnext.architecture.models.local.ZalneLorConfirmOrderRequest
import com.dravono.bnext.architecture.models.local.ZalneLorInitOrderRequest
import com.dravono.bnext.architecture.models.local.ZalneLorMatchContactRequest
import com.dravono.bnext.architecture.models.local.ZalneLorUpdateClabeContactRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The dispatcher is injected rather than fixed, so the thread these calls run on is chosen by
 * whoever builds the repository.
 */
class ZalneLorRepository(
	private val remote: ZalneLorDataSourceRemote,
	private val ioDispatcher: CoroutineDispatcher,
) : BaseRepository() {
	
	suspend fun getValdeVia(
		token: String,
		userId: String,
	) = withContext(ioDispatcher) {
		remote.getValdeVia(token, userId)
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
		remote.getExchangeRateAndFee(token, srcCurrency, dstCurrency, txnType)
	}
	
	suspend fun getExchangeRateInfo(token: String) = withContext(ioDispatcher) {
		// The key is a fixed string, not a caller argument; getGeneralInfo and getPriceInfo call
		// the same remote method with "general" and "price".
		remote.getInfo(token, "exchange-rate")
	}
	
	suspend fun getFormFields(
		token: String,
		type: String,
	) = withContext(ioDispatcher) {
		remote.getFormFields(token, type)
	}
	
	suspend fun getGeneralInfo(token: String) = withContext(ioDispatcher) {
		remote.getInfo(token, "general")
	}
	
	suspend fun getPriceInfo(token: String) = withContext(ioDispatcher) {
		remote.getInfo(token, "price")
	}
	
	suspend fun getResources() = withContext(ioDispatcher) {
		remote.getResources()
	}
	
	/**
	 * page and size are passed through unchanged, with no range checks in this layer.
	 */
	suspend fun getUserOrders(token: String, page: Int, size: Int) = withContext(ioDispatcher) {
		remote.getUserOrders(token, page, size)
	}
	
	suspend fun getuserLimits(
		token: String,
		srcCurrency: String,
		txnType: String,
	) = withContext(ioDispatcher) {
		remote.getUserLimits(token, srcCurrency, txnType)
	}
	
	/**
	 * Unlike the other token-taking methods, token is nullable here, and a null is forwarded to
	 * the remote call as is.
	 */
	suspend fun healthCheck(token: String?) = withContext(ioDispatcher) {
		remote.healthCheck(token)
	}
	
	suspend fun initOrder(
		token: String,
		userId: String,
		requestBody: ZalneLorInitOrderRequest,
	) = withContext(ioDispatcher) {
		remote.initOrder(token, userId, requestBody)
	}
	
	suspend fun isUserRegistered(token: String) = withContext(ioDispatcher) {
		remote.isUserRegistered(token)
	}
	
	suspend fun matchContacts(
		token: String,
		userId: String,
		contacts: List<ZalneLorMatchContactRequest>,
	) = withContext(ioDispatcher) {
		remote.matchContacts(token, userId, contacts)
	}
	
	/**
	 * The body is a raw Gson JsonObject rather than a typed request, so nothing here constrains
	 * its fields.
	 */
	suspend fun registerPayee(
		token: String,
		userId: String,
		requestBody: com.google.gson.JsonObject,
	) = withContext(ioDispatcher) {
		remote.registerPayee(token, userId, requestBody)
	}
	
	suspend fun registerUser(token: String) = withContext(ioDispatcher) {
		remote.registerUser(token)
	}
	
	suspend fun updateClabeContact(
		token: String,
		userId: String,
		requestBody: ZalneLorUpdateClabeContactRequest,
	) = withContext(ioDispatcher) {
		remote.updateClabeContact(token, userId, requestBody)
	}
	
	suspend fun confirmOrder(
		token: String,
		userId: String,
		orderId: String,
		request: ZalneLorConfirmOrderRequest,
	) = withContext(ioDispatcher) {
		// orderId is passed along with token, userId and the request, in that order.
		remote.confirmOrder(token, userId, orderId, request)
	}
	
	private companion object
}
