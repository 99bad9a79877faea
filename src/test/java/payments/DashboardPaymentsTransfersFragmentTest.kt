/*
 * Before each test, the stub bank server starts and a user signs in; after it, the server stops.
 * The test takes the intent that the payments sheet's international transfer row starts and checks
 * that it targets the transfer web view activity. It then starts that activity and checks the
 * address its one WebView loaded.
 */
package payments

import android.webkit.WebView
import com.dravono.bnext.DashboardSupport
import com.dravono.bnext.JobSupport
import com.dravono.bnext.R
import com.dravono.bnext.architecture.views.activities.contexts.webview.InternationalTransferWebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.BankServer

/** An international transfer: the payments sheet's row opens the partner's page that the server names for the user. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DashboardPaymentsTransfersFragmentTest {

    private lateinit var server: BankServer

    @Before
    fun start() {
        server = JobSupport.startServer()
        JobSupport.signIn("600000001", "135790")
    }

    @After
    fun stop() = server.stop()

    @Test
    fun internationalTransferOpensThePartnersPage() {
        val toPartner = DashboardSupport.fromPaymentsSheet(R.string.fragment_dashboard_payments_transfers_international_transfer_label)
        // An intent with no component gives a null class name here, so the assertion fails.
        assertEquals(InternationalTransferWebViewActivity::class.java.name, toPartner.component?.className)
        val page = DashboardSupport.start<InternationalTransferWebViewActivity>(toPartner)
        // single() fails when the page holds no WebView or more than one.
        val web = JobSupport.views(page.window.decorView).filterIsInstance<WebView>().single()
        // The Robolectric shadow records the last address given to loadUrl; the user query holds
        // the id the server gives the signed-in user.
        assertEquals("https://partner.example/international-transfer?user=user-1", shadowOf(web).lastLoadedUrl)
    }
}
