/*
 * Decides which API environment name an outgoing OkHttp request belongs to by matching its HTTP
 * method and URL path segments against a fixed list of route templates. resolveEnvironment reads
 * the request from the interceptor chain and asks matchesRoute. A match gives the CORE_ES_MC name,
 * and anything else gives the public core environment from NewLoginData. Separately, a mutable
 * list pairs a method and exact path with a string, which a caller registers with
 * addPendingRequest and later claims once with takePendingRequest.
 */
package app.navigation

import com.dravono.bnext.architecture.models.local.NewLoginData
import okhttp3.Interceptor

object ApiEnvironmentRouter {

    private const val CORE_ES_MC_API_ENV = "CORE_ES_MC"

    /**
     * Route templates are checked in order, and a segment in braces stands for any single segment.
     * The first template that fits ends the search, so order and repeated entries do not change
     * the result.
     */
    private val routes: List<RouteEntry> = listOf(
        RouteEntry(HttpMethod.GET, "public/resources"),
        RouteEntry(HttpMethod.POST, "public/verification/sms"),
        RouteEntry(HttpMethod.POST, "public/verification/sms/confirm"),
        RouteEntry(HttpMethod.POST, "public/verification/email"),
        //Login
        RouteEntry(HttpMethod.POST, "public/auth/mobile/login"),
        //Password recovery
        RouteEntry(HttpMethod.POST, "public/auth/mobile/password-recovery"),
        RouteEntry(HttpMethod.POST, "public/auth/mobile/password-recovery/validate"),
        RouteEntry(HttpMethod.POST, "public/auth/mobile/password-recovery/reset"),
        RouteEntry(HttpMethod.PUT, "public/auth/{userId}/password"),
        RouteEntry(HttpMethod.GET, "public/kyc/{userId}/allow-init"),
        RouteEntry(HttpMethod.GET, "public/users/myself/FORCE_MC_HEADER"),
        RouteEntry(HttpMethod.POST, "public/v2/users/{userId}/kyc"),
        RouteEntry(HttpMethod.POST, "public/users/{userId}/kyc/confirm-data"),
        RouteEntry(HttpMethod.POST, "public/users/{userId}/kyc/accept-temporal-bnext-agreement"),
        RouteEntry(HttpMethod.POST, "public/users"),
        RouteEntry(HttpMethod.PATCH, "public/users/{userId}/FORCE_MC_HEADER"),
        //Delete account
        RouteEntry(HttpMethod.DELETE, "public/users/{userId}"),
        RouteEntry(HttpMethod.POST, "public/bcards/{userId}/check-mp-validity"),
        RouteEntry(HttpMethod.POST, "public/bcards/{userId}/1.0/physical"),
        //Support
        RouteEntry(HttpMethod.GET, "public/support/{userId}/decisions-tree/general"),
        RouteEntry(HttpMethod.GET, "public/support/{userId}/decisions-tree/register"),
        RouteEntry(HttpMethod.GET, "public/support/{userId}/decisions-tree/movements-error"),
        RouteEntry(HttpMethod.GET, "public/support/{userId}/decisions-tree/incomes"),
        RouteEntry(HttpMethod.GET, "public/support/{userId}/decisions-tree/incomes"),
        RouteEntry(HttpMethod.GET, "public/support/{userId}/decisions-tree/appTCs"),
        RouteEntry(HttpMethod.GET, "public/support/{userId}/decisions-tree/kyc"),
        RouteEntry(HttpMethod.GET, "public/support/{userId}/decisions-tree/riskScoringError"),
        RouteEntry(HttpMethod.GET, "public/support/{userId}/decisions-tree/blocked"),
        RouteEntry(HttpMethod.GET, "public/support/{userId}/decisions-tree/rejected"),
        RouteEntry(HttpMethod.GET, "public/support/{userId}/decisions-tree/registeredKycOk"),
        RouteEntry(HttpMethod.GET, "public/support/{userId}/decisions-tree/riskScoringOk"),
        RouteEntry(HttpMethod.GET, "public/support/{userId}/decisions-tree/coreKycKoInvalidDocumentation"),
        RouteEntry(HttpMethod.GET, "public/support/{userId}/decisions-tree/cardAndAccountTCs"),
        RouteEntry(HttpMethod.GET, "public/support/{userId}/decisions-tree/cardActivation"),
        //Address
        RouteEntry(HttpMethod.GET, "public/addresses/{userId}/addresses"),
        RouteEntry(HttpMethod.PATCH, "public/addresses/{userId}/addresses/{addressId}")
    )

    /**
     * Registered method/path pairs with their string, kept in insertion order; entries leave only
     * through takePendingRequest.
     */
    private val pendingRequests = mutableListOf<Pair<RouteEntry, String>>()

    fun addPendingRequest(methodType: String, segmentPaths: List<String>, uuid: String) {
        // valueOf is case-sensitive and throws for unknown names, so "get" or "HEAD" is dropped
        // silently and nothing is stored.
        val method = try {
            HttpMethod.valueOf(methodType)
        } catch (e: Exception) {
            return
        }
        // Segments are joined with "/" and no leading slash, e.g. ["public","users"] becomes
        // "public/users", the same form takePendingRequest builds for its lookup.
        val endpoint = segmentPaths.joinToString("/")
        pendingRequests.add(Pair(RouteEntry(method, endpoint), uuid))
    }

    fun takePendingRequest(segmentPaths: List<String>, requestMethod: String): String? {
        val endpointPath = segmentPaths.joinToString("/")
        // Paths are compared as exact strings with no placeholder matching, unlike matchesRoute;
        // with duplicate registrations the earliest one is returned.
        for (it in pendingRequests) {
            val entry = it.first
            val cardNumber = it.second
            if (entry.method.value == requestMethod && entry.path == endpointPath) {
                // Returning right after the removal means the loop never continues over the
                // modified list. remove finds this exact pair because RouteEntry has no equals and
                // is compared by identity.
                pendingRequests.remove(it)
                return cardNumber
            }
        }
        return null
    }

    fun resolveEnvironment(chain: Interceptor.Chain): String {
        // Example: GET on a URL whose path is /public/kyc/7/allow-init has pathSegments
        // ["public","kyc","7","allow-init"], which fits "public/kyc/{userId}/allow-init", so the
        // CORE_ES_MC name is returned.
        val shouldRouteToCore = matchesRoute(chain.request().url.pathSegments, chain.request().method)
        return if (shouldRouteToCore) {
            CORE_ES_MC_API_ENV
        } else {
            NewLoginData.PUBLIC_API_CORE_ENV
        }
    }

    private fun matchesRoute(segmentPaths: List<String>, requestMethod: String): Boolean {
        for (entry in routes) {
            if (entry.method.value != requestMethod) continue
            val routePathSegments = entry.path.split("/")
            // Segment counts must agree exactly. A trailing slash adds an empty last segment in
            // OkHttp, and any extra leading path segment also changes the count, so either
            // prevents a match.
            if (routePathSegments.size != segmentPaths.size) continue

            var matches = true
            for (index in routePathSegments.indices) {
                val routeSegment = routePathSegments[index]
                // Segments in braces are path parameters and match any value
                matches = if (routeSegment.startsWith("{")) {
                    true
                } else {
                    segmentPaths[index] == routeSegment
                }
                if (!matches) break
            }
            if (matches) return true
        }
        return false
    }

    /**
     * value is the literal method string compared as an exact string with Request.method.
     */
    private enum class HttpMethod(val value: String) {
        GET("GET"),
        POST("POST"),
        PUT("PUT"),
        PATCH("PATCH"),
        DELETE("DELETE"),
        OPTIONS("OPTIONS")
    }

    private class RouteEntry(val method: HttpMethod, val path: String)
}
