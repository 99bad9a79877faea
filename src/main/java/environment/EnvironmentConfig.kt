package environment

/**
 * The API environment: the base URL every Retrofit client is built on. It is read at run time from
 * the system property [BASE_URL_PROPERTY], so a start script or a test can point the app at a
 * server on this machine; without it the local default is used.
 */
class EnvironmentConfig(val baseUrl: String = System.getProperty(BASE_URL_PROPERTY) ?: DEFAULT_BASE_URL) {

    companion object {
        const val BASE_URL_PROPERTY = "bnext.api.baseUrl"
        const val DEFAULT_BASE_URL = "http://127.0.0.1:8080/"
    }
}
