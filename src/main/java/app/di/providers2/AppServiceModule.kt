/*
 * Holds one EnvironmentConfig and hands out Retrofit instances built on it. Every service method
 * builds a new Retrofit, but all of them share one lazily built OkHttpClient. The header
 * interceptor therefore runs for every request of every service. sessionService creates
 * DashboardApi on whatever Retrofit it receives.
 */
package app.di.providers2

import app.address.api.DashboardApi
import app.navigation.ApiEnvironmentRouter
import app.navigation.BearerTokenStore
import environment.EnvironmentConfig
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit clients of the app on the environment's base URL. Every request carries the
 * stored bearer token, the API environment chosen by [ApiEnvironmentRouter] and, when the request is
 * sent again after strong customer authentication, the pending SCA id.
 */
class AppServiceModule {

    private val environment = EnvironmentConfig()

    fun config(): EnvironmentConfig = environment

    /**
     * Returns the same instance as config().
     */
    fun environment(): EnvironmentConfig = environment

    fun accountService(config: EnvironmentConfig): Retrofit = retrofit(config)

    fun cardService(config: EnvironmentConfig): Retrofit = retrofit(config)

    fun contactService(config: EnvironmentConfig): Retrofit = retrofit(config)

    fun limitService(config: EnvironmentConfig): Retrofit = retrofit(config)

    fun notificationService(config: EnvironmentConfig): Retrofit = retrofit(config)

    fun profileService(config: EnvironmentConfig): Retrofit = retrofit(config)

    fun statementService(config: EnvironmentConfig): Retrofit = retrofit(config)

    fun transferService(config: EnvironmentConfig): Retrofit = retrofit(config)

    fun walletService(config: EnvironmentConfig): Retrofit = retrofit(config)

    fun sessionService(retrofit: Retrofit): DashboardApi = retrofit.create(DashboardApi::class.java)

    companion object {
        const val AUTHORIZATION_HEADER = "Authorization"
        const val ENVIRONMENT_HEADER = "X-Api-Env"
        const val SCA_HEADER = "X-Sca-Uuid"

        private val client: OkHttpClient by lazy {
            // header() replaces any value the request already had, so these three headers end up
            // with the values set here.
            OkHttpClient.Builder().addInterceptor { chain ->
                val request = chain.request()
                val builder = request.newBuilder().header(ENVIRONMENT_HEADER, ApiEnvironmentRouter.resolveEnvironment(chain))
                // With no stored bearer, the request goes out without an Authorization header.
                BearerTokenStore.getBearer()?.let { builder.header(AUTHORIZATION_HEADER, it) }
                // The SCA id is looked up from the request's path segments and method; the header
                // is added only when the router returns one.
                ApiEnvironmentRouter.takePendingRequest(request.url.pathSegments, request.method)?.let { builder.header(SCA_HEADER, it) }
                chain.proceed(builder.build())
            }.build()
        }

        // The same client is passed to every Retrofit, whatever the config.
        fun retrofit(config: EnvironmentConfig): Retrofit = Retrofit.Builder()
            .baseUrl(config.baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
}
