package environment

/**
 * The API environment: the base URL every Retrofit client is built on, read from the system property
 * [BASE_URL_PROPERTY], or [DEFAULT_BASE_URL] without it.
 */
class EnvironmentConfig(val baseUrl: String = System.getProperty(BASE_URL_PROPERTY) ?: DEFAULT_BASE_URL) {

    companion object {
        const val BASE_URL_PROPERTY = "bnext.api.baseUrl"
        const val DEFAULT_BASE_URL = "http://127.0.0.1:8080/"
    }
}
