/*
 * Unit tests of ApiEnvironmentRouter's environment choice and of its pending-request queue.
 * Requests are built with OkHttp and handed over in a dynamic-proxy Interceptor.Chain whose only
 * working call is request(). PUBLIC_API_CORE_ENV is a mutable global, so its value is captured
 * when the test instance is created and restored after each test.
 */
package app.navigation

import com.dravono.bnext.architecture.models.local.NewLoginData
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class ApiEnvironmentRouterTest {

    /**
     * JUnit builds a new instance for each test method, so this holds the value from before that
     * test.
     */
    private val publicEnv = NewLoginData.PUBLIC_API_CORE_ENV

    @After
    fun restore() {
        NewLoginData.PUBLIC_API_CORE_ENV = publicEnv
    }

    private fun chain(method: String, url: String): Interceptor.Chain {
        // OkHttp refuses a body on GET and requires one on POST, so POST gets an empty body with
        // no media type.
        val body = if (method == "GET") null else ByteArray(0).toRequestBody(null)
        val request = Request.Builder().url(url).method(method, body).build()
        // Any Chain method other than request throws UnsupportedOperationException carrying its
        // name, so a router that calls proceed fails the test.
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Interceptor.Chain::class.java)) { _, m, _ ->
            if (m.name == "request") request else throw UnsupportedOperationException(m.name)
        } as Interceptor.Chain
    }

    @Test
    fun routesListedPathsWithParametersToCoreAndTheRestToThePublicEnvironment() {
        // A marker value, so that falling back to the public environment can be recognised.
        NewLoginData.PUBLIC_API_CORE_ENV = "PUBLIC"
        // The same path gives CORE_ES_MC for GET but the public value for POST, and one extra
        // segment also gives the public value.
        assertEquals("CORE_ES_MC", ApiEnvironmentRouter.resolveEnvironment(chain("GET", "http://127.0.0.1/public/kyc/42/allow-init")))
        assertEquals("PUBLIC", ApiEnvironmentRouter.resolveEnvironment(chain("POST", "http://127.0.0.1/public/kyc/42/allow-init")))
        assertEquals("PUBLIC", ApiEnvironmentRouter.resolveEnvironment(chain("GET", "http://127.0.0.1/public/kyc/42/allow-init/x")))
    }

    @Test
    fun pendingRequestsAreTakenOnceOldestFirstAndUnknownMethodsAreDropped() {
        ApiEnvironmentRouter.addPendingRequest("POST", listOf("public", "cards"), "first")
        ApiEnvironmentRouter.addPendingRequest("POST", listOf("public", "cards"), "second")
        // The lowercase method is expected to be dropped, so even an uppercase GET take finds
        // nothing.
        ApiEnvironmentRouter.addPendingRequest("get", listOf("public", "other"), "dropped")
        // Takes come out oldest first and each take removes its entry, so the third take for cards
        // gives null.
        assertEquals("first", ApiEnvironmentRouter.takePendingRequest(listOf("public", "cards"), "POST"))
        assertEquals("second", ApiEnvironmentRouter.takePendingRequest(listOf("public", "cards"), "POST"))
        assertNull(ApiEnvironmentRouter.takePendingRequest(listOf("public", "cards"), "POST"))
        assertNull(ApiEnvironmentRouter.takePendingRequest(listOf("public", "other"), "GET"))
    }
}
