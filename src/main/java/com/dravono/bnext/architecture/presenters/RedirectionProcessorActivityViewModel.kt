/*
 * Works out where a redirection should lead, from the user's card status, a marketplace product or
 * promo code, or the round-up state, and publishes each result on its own StateFlow for the screen
 * to collect. Category lookups make two chained calls: first the categories version, then the
 * categories for that version, saving the response in MarketplaceCategoriesCache before any code
 * is matched. The matched category's type picks which flow is written; form types need one more
 * initMarketplace call to get a web view URL. Failures go to genericError or to the loading,
 * authentication and error flows inherited from UiStateViewModel, and resetFlowValueStates returns
 * most flows to their start values.
 */
package com.dravono.bnext.architecture.presenters

import androidx.lifecycle.viewModelScope
import com.dravono.bnext.architecture.models.local.DashboardInternationalTransferData
import com.dravono.bnext.architecture.models.local.IsActiveRoundUp
import com.dravono.bnext.architecture.models.remote.MarketplaceV2CategoriesResponse
import com.dravono.bnext.architecture.models.remote.MarketplaceV2CategoriesResponse.MarketplaceV2CategoriesCategory
import com.dravono.bnext.architecture.models.remote.MarketplaceV2CategoriesVersionResponse
import com.dravono.bnext.architecture.models.remote.MarketplaceV2InitResponse
import com.dravono.bnext.architecture.models.remote.UserDataResponse
import com.dravono.bnext.common.di.UiStateViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import marketplace.MarketplaceCategoriesCache
import app.network.callback.ApiCallback
import app.network.callback.Resource
import api.services.MarketplaceService
import api.services.UserService
import app.repository.RoundUpRepository
import org.apache.commons.lang3.StringUtils
/**
 * Takes the user, marketplace and round-up services; the marketplace one is also passed down as a
 * parameter to the private category helpers.
 */
class RedirectionProcessorActivityViewModel(
    private val userRepository: UserService,
    private val marketplaceV2Repository: MarketplaceService,
    private val roundUpRepository: RoundUpRepository
) : UiStateViewModel() {

    /**
     * One flag shared by every request here, so an observer cannot tell which call set it.
     */
    private val _generalError = MutableStateFlow(false)
    /**
     * The public name differs from the backing field, but both refer to the same flow.
     */
    val genericError: StateFlow<Boolean> = _generalError

    /**
     * Set true only when the user status is exactly PENDING_SHIPMENT or SHIPPED.
     */
    private val _shipmentInProgress = MutableStateFlow(false)
    val shipmentInProgress: StateFlow<Boolean> = _shipmentInProgress

    // Pair.second is true when the category is the promo one.
    private val _levelCategory =
        MutableStateFlow<Pair<MarketplaceV2CategoriesResponse.MarketplaceV2CategoriesCategory, Boolean>?>(null)
    /**
     * Written by handleCategory for the "levels" type and by checkPromoCode for any category it
     * matches, whatever that category's type.
     */
    val levelCategory: StateFlow<Pair<MarketplaceV2CategoriesResponse.MarketplaceV2CategoriesCategory, Boolean>?> =
        _levelCategory

    private val _nativeCategory =
        MutableStateFlow<MarketplaceV2CategoriesResponse.MarketplaceV2CategoriesCategory?>(null)
    val nativeCategory: StateFlow<MarketplaceV2CategoriesResponse.MarketplaceV2CategoriesCategory?> = _nativeCategory

    private val _productCategory =
        MutableStateFlow<MarketplaceV2CategoriesResponse.MarketplaceV2CategoriesCategory?>(null)
    val productCategory: StateFlow<MarketplaceV2CategoriesResponse.MarketplaceV2CategoriesCategory?> = _productCategory

    private val _linkCategory =
        MutableStateFlow<MarketplaceV2CategoriesResponse.MarketplaceV2CategoriesCategory?>(null)
    val linkCategory: StateFlow<MarketplaceV2CategoriesResponse.MarketplaceV2CategoriesCategory?> = _linkCategory

    /**
     * First is the web view URL and second the category title; the empty pair means nothing to
     * open yet.
     */
    private val _webViewTitle = MutableStateFlow(Pair("", ""))
    val webViewTitle: StateFlow<Pair<String, String>> = _webViewTitle

    /**
     * Holds either a link_external category's value or the URL returned for a form_external
     * category; an empty string means no link.
     */
    private val _externalLink = MutableStateFlow("")
    val externalLink: StateFlow<String> = _externalLink

    /**
     * Stays null until isActiveRoundUpUser gets a SUCCESS result.
     */
    private val _activeRoundUp = MutableStateFlow<IsActiveRoundUp?>(null)
    val activeRoundUp: StateFlow<IsActiveRoundUp?> = _activeRoundUp


    /**
     * Any status other than the two shipment ones counts as an error, so a user with status
     * "ACTIVE" ends up with genericError true.
     */
    fun loadUserData() {
        _loading.value = true
        userRepository.getUserData(object : ApiCallback<UserDataResponse>() {
            override fun onSuccess(userData: UserDataResponse?) {
                // StringUtils.equals returns false when one side is null, so a null response or
                // null status takes the error branch.
                if (StringUtils.equals(
                        "PENDING_SHIPMENT",
                        userData?.status
                    ) || StringUtils.equals("SHIPPED", userData?.status)
                ) {
                    _shipmentInProgress.value = true
                } else {
                    _generalError.value = true
                }
            }

            override fun onAuthenticationError() {
                _authenticationError.value = true
            }

            override fun onFailure(httpCode: Int, code: String?, message: String?, trade: Any?) {
                _generalError.value = true
            }
        })
    }

    /**
     * Resolves a product code through the version and categories chain in fetchCategoriesVersion.
     */
    fun checkProductCode(productCode: String) {
        fetchCategoriesVersion(marketplaceV2Repository, productCode)
    }

    fun isActiveRoundUpUser(userId: String) {
        // Runs in viewModelScope, so it is cancelled when the view model is cleared; loading is
        // cleared after the result is handled, whatever its status.
        viewModelScope.launch {
            val result = roundUpRepository.isActiveRoundUpUser(userId)
            handleActiveRoundUp(result)
            _loading.value = false
        }
    }


    /**
     * The version response's data is passed straight into getCategories, so the category fetch
     * only starts after the version call succeeds.
     */
    private fun fetchCategoriesVersion(
        marketplaceService: MarketplaceService,
        productCode: String
    ) {
        _loading.value = true
        marketplaceService.getCategoriesVersion(object :
            ApiCallback<MarketplaceV2CategoriesVersionResponse>() {
            override fun onSuccess(marketplaceV2CategoriesVersionResponse: MarketplaceV2CategoriesVersionResponse?) {
                marketplaceService.getCategories(
                    marketplaceV2CategoriesVersionResponse?.data,
                    object : ApiCallback<MarketplaceV2CategoriesResponse>() {
                        override fun onSuccess(marketplaceV2CategoriesResponse: MarketplaceV2CategoriesResponse?) {
                            // Caching happens before matching, so even an unknown code leaves the
                            // fresh category list saved.
                            marketplaceV2CategoriesResponse?.let { MarketplaceCategoriesCache.save(it) }
                            // The promo category is checked before the regular list; when promo is
                            // null the comparison with the non-null productCode is false, so the
                            // regular search runs.
                            if (productCode == marketplaceV2CategoriesResponse?.data?.promo?.code) {
                                val category =
                                    marketplaceV2CategoriesResponse.data?.promo
                                        ?: MarketplaceV2CategoriesCategory()

                                handleCategory(marketplaceService, category, true)
                            } else {
                                // Copies the top-level categories into one list before their
                                // nested levels are added.
                                val categories = mutableListOf<MarketplaceV2CategoriesCategory>()
                                listOf(marketplaceV2CategoriesResponse?.data)
                                    .forEach { data ->
                                        categories.addAll(data?.categories ?: listOf())
                                    }
                                val unnestedCategories = (categories).toMutableList()
                                // Adds only one level of nesting; with categories A (levels A1,
                                // A2) and B the search order is A, B, A1, A2, so a top-level code
                                // wins over a level with the same code.
                                marketplaceV2CategoriesResponse?.data?.categories?.forEach { category ->
                                    unnestedCategories.addAll(category.levels)
                                }
                                // An unknown code falls back to a default-constructed category,
                                // which then goes to the type check below.
                                val filteredCategory = unnestedCategories.firstOrNull { category ->
                                    productCode == category.code
                                } ?: MarketplaceV2CategoriesCategory()

                                // Both an unmatched code and a match without a type set
                                // genericError instead of navigating.
                                if (filteredCategory.type.isNullOrBlank()) {
                                    _generalError.value = true
                                } else {
                                    handleCategory(marketplaceService, filteredCategory, false)
                                }
                            }

                        }

                        override fun onAuthenticationError() {
                            _loading.value = false
                            _authenticationError.value = true
                        }

                        override fun onFailure(
                            httpCode: Int,
                            code: String?,
                            message: String?,
                            trade: Any?
                        ) {
                            _loading.value = false
                            _generalError.value = true
                        }
                    })
            }

            override fun onAuthenticationError() {
                _loading.value = false
                _authenticationError.value = true
            }

            override fun onFailure(
                httpCode: Int,
                code: String?,
                message: String?,
                trade: Any?
            ) {
                _loading.value = false
                _generalError.value = true
            }
        })
    }

    private fun handleCategory(
        marketplaceService: MarketplaceService,
        category: MarketplaceV2CategoriesCategory,
        isPromoOpen: Boolean
    ) {
        // A type not listed here leaves every flow unchanged and sets no error.
        when (category.type) {
            "levels" -> {
               _levelCategory.value = Pair(category, isPromoOpen)
            }

            "native" -> {
                _nativeCategory.value = category
            }

            "product" -> {
                _productCategory.value = category
            }

            "form" -> {
                // "form" opens inside the app through webViewTitle, while "form_external" below
                // goes to externalLink.
                openCategory(marketplaceService, category, false)
            }

            "link" -> {
                _linkCategory.value = category
            }

            "form_external" -> {
                openCategory(marketplaceService, category, true)
            }

            "link_external" -> {
                // A link_external category with no value returns without writing any flow.
                val linkExternal = category.value ?: return
                _externalLink.value = linkExternal
            }
        }
    }

    /**
     * Uses the category's value as the code for initMarketplace; a null value returns before any
     * request is made.
     */
    private fun openCategory(
        marketplaceService: MarketplaceService,
        category: MarketplaceV2CategoriesCategory,
        isExternal: Boolean
    ) {
        val code = category.value ?: return
        marketplaceService.initMarketplace(
            code,
            object : ApiCallback<MarketplaceV2InitResponse>() {
                override fun onSuccess(marketplaceV2InitResponse: MarketplaceV2InitResponse?) {
                    // A response without a webViewUrl returns silently, leaving every flow
                    // unchanged.
                    val webViewUrl = marketplaceV2InitResponse?.data?.webViewUrl ?: return
                    if (isExternal) {
                        _externalLink.value = webViewUrl
                    } else {
                        // A missing title becomes an empty string so the pair never holds null.
                        _webViewTitle.value = Pair(webViewUrl, category.title ?: "")
                    }
                }

                override fun onAuthenticationError() {
                    _loading.value = false
                    _authenticationError.value = true
                }

                override fun onFailure(
                    httpCode: Int,
                    code: String?,
                    message: String?,
                    trade: Any?
                ) {
                    _loading.value = false
                    _generalError.value = true
                }
            })
    }

    /**
     * Follows the same version and categories chain as fetchCategoriesVersion, but searches only
     * top-level categories, never their levels, and sends any match to levelCategory without
     * looking at its type.
     */
    fun checkPromoCode(code: String?) {
        if (code == null) {
            _generalError.value = true
        }
        _loading.value = true
        marketplaceV2Repository.getCategoriesVersion(object :
            ApiCallback<MarketplaceV2CategoriesVersionResponse>() {
            override fun onSuccess(marketplaceV2CategoriesVersionResponse: MarketplaceV2CategoriesVersionResponse?) {
                marketplaceV2Repository.getCategories(
                    marketplaceV2CategoriesVersionResponse?.data,
                    object : ApiCallback<MarketplaceV2CategoriesResponse>() {
                        override fun onSuccess(marketplaceV2CategoriesResponse: MarketplaceV2CategoriesResponse?) {
                            // Loading is cleared as soon as the categories arrive, before the code
                            // is matched.
                            _loading.value = false
                            marketplaceV2CategoriesResponse?.let { MarketplaceCategoriesCache.save(it) }
                            val promoCategory = marketplaceV2CategoriesResponse?.data?.promo
                            // The promo must exist and its code must equal the given code; the
                            // match is flagged with true in the pair.
                            if (promoCategory != null && code == promoCategory.code) {
                                _levelCategory.value = Pair(promoCategory, true)
                            } else {
                                val requestedCategory =
                                    marketplaceV2CategoriesResponse?.data?.categories?.firstOrNull { category ->
                                        category.code == code
                                    }
                                if (requestedCategory != null) {
                                    _levelCategory.value = Pair(requestedCategory, false)
                                } else {
                                    _generalError.value = true
                                }
                            }
                        }

                        // In this chain an authentication error sets genericError, not the
                        // authentication flag that the other methods use.
                        override fun onAuthenticationError() {
                            _loading.value = false
                            _generalError.value = true
                        }

                        override fun onFailure(
                            httpCode: Int,
                            code: String?,
                            message: String?,
                            trade: Any?
                        ) {
                            _loading.value = false
                            _generalError.value = true
                        }
                    })
            }

            override fun onAuthenticationError() {
                _loading.value = false
                _generalError.value = true
            }

            override fun onFailure(
                httpCode: Int,
                code: String?,
                message: String?,
                trade: Any?
            ) {
                _loading.value = false
                _generalError.value = true
            }
        })
    }

    /**
     * Maps the round-up Resource onto flows; any status not listed is ignored, and an ERROR
     * without a message shows an empty Info message.
     */
    private fun handleActiveRoundUp(isActiveRoundUpResource: Resource<IsActiveRoundUp?>) {
        when (isActiveRoundUpResource.status) {
            Resource.Status.SUCCESS -> {
                _activeRoundUp.value = isActiveRoundUpResource.data
            }
            Resource.Status.ERROR -> {
                _errorMessage.value = UiStateViewModel.ErrorMessage.Info(isActiveRoundUpResource.message ?: "")
            }
            Resource.Status.AUTHENTICATION_ERROR -> {
                _authenticationError.value = true
            }
            else -> {}
        }
    }

    /**
     * Returns the repository result as it is, without touching any flow, so the caller must run it
     * in a coroutine and handle the status itself.
     */
    suspend fun internationalTransferDashboard(): Resource<DashboardInternationalTransferData>{
        return marketplaceV2Repository.getInternationalTransferDashboard()
    }

    /**
     * Calls super first so the inherited flows are reset too; activeRoundUp is not cleared here
     * and keeps its last value.
     */
    override fun resetFlowValueStates() {
        super.resetFlowValueStates()
        _generalError.value = false
        _shipmentInProgress.value = false
        _levelCategory.value = null
        _nativeCategory.value = null
        _productCategory.value = null
        _linkCategory.value = null
        _webViewTitle.value = Pair("", "")
        _externalLink.value = ""
    }


}
