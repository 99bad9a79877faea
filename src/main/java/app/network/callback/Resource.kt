package app.network.callback

/**
 * Result of a request: the status, the mapped data on success, and on an error the message, the HTTP
 * status code, the API's error code and the error payload.
 */
data class Resource<out T>(
    val status: Status,
    val data: T?,
    val message: String? = null,
    val code: Int? = null,
    val errorCode: String? = null,
    val errorData: Any? = null
) {
    enum class Status { SUCCESS, ERROR, AUTHENTICATION_ERROR, LOADING }

    companion object {
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data)

        fun <T> error(message: String? = null, code: Int? = null, errorCode: String? = null, data: Any? = null): Resource<T> =
            Resource(Status.ERROR, null, message, code, errorCode, data)

        fun <T> failure(message: String? = null, code: Int? = null, errorCode: String? = null, data: Any? = null): Resource<T> =
            error(message, code, errorCode, data)

        fun <T> authenticationError(): Resource<T> = Resource(Status.AUTHENTICATION_ERROR, null)

        fun <T> loading(): Resource<T> = Resource(Status.LOADING, null)
    }
}
