package com.dravono.bnext.architecture.views.activities.contexts.topup

import android.content.Intent
import android.os.Parcelable
import android.webkit.WebView
import app.navigation.CurrencyFormatter
import com.dravono.bnext.JobSupport
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.TopupTransferScreenType
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.DashboardActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.BankServer

/** Top-up with a saved card or a new one, send money to and request money from another user, from the top-up/transfer screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TopupTransferActivityTest {

    private lateinit var server: BankServer

    @Before
    fun start() {
        server = JobSupport.startServer()
        JobSupport.signIn("600000001", "135790")
    }

    @After
    fun stop() = server.stop()

    private fun balance(phone: String) = server.store.balance(server.store.userByPhone(phone))

    /** Opens the screen as the contact list or the dashboard does, types the amount and waits for the button's state. */
    private fun open(type: TopupTransferScreenType, amount: String, contact: String? = null): TopupTransferActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), TopupTransferActivity::class.java)
            .putExtra("TOPUP_TRANSFER_SCREEN_BUNDLE_SCREEN_TYPE_TAG", type as Parcelable)
        contact?.let {
            val user = server.store.userByPhone(it)
            intent.putExtra("TOPUP_TRANSFER_SCREEN_BUNDLE_USER_ID_TAG", user.get("id").asString)
                .putExtra("TOPUP_TRANSFER_SCREEN_BUNDLE_USER_NAME_TAG", "Carla")
                .putExtra("TOPUP_TRANSFER_SCREEN_BUNDLE_USER_PHONE_TAG", "+34$it")
        }
        val activity = Robolectric.buildActivity(TopupTransferActivity::class.java, intent).setup().get()
        JobSupport.idleUntil(3000) { false }
        activity.binding.activityTopupTransferAmountInput.editText!!.setText(amount)
        JobSupport.idleUntil(3000) { activity.binding.activityTopupTransferButton.isEnabled }
        return activity
    }

    private fun submit(activity: TopupTransferActivity) {
        assertTrue(activity.binding.activityTopupTransferButton.isEnabled)
        activity.binding.activityTopupTransferButton.performClick()
        assertTrue(JobSupport.idleUntil { shadowOf(activity).nextStartedActivity?.component?.className == DashboardActivity::class.java.name })
    }

    @Test
    fun topupWithSavedCardRaisesTheBalance() {
        val activity = open(TopupTransferScreenType.TOPUP, "25")
        submit(activity)
        assertEquals(1275.5, balance("600000001"), 0.001)
    }

    @Test
    fun sendMoneyMovesItBetweenTheTwoBalancesAndARequestReachesTheOtherUser() {
        val send = open(TopupTransferScreenType.TRANSFER_SEND, "30", "600000003")
        submit(send)
        assertEquals(1220.5, balance("600000001"), 0.001)
        assertEquals(30.0, balance("600000003"), 0.001)

        val request = open(TopupTransferScreenType.TRANSFER_RECEIVE, "12", "600000003")
        request.binding.activityTopupTransferConceptInput.editText!!.setText("Dinner")
        submit(request)
        val sent = server.store.seed.getAsJsonArray("paymentRequests").map { it.asJsonObject }
            .last { it.get("toUserId").asString == "user-3" }
        assertEquals("SENT", sent.get("state").asString)
        assertEquals(12.0, sent.getAsJsonObject("amount").get("amount").asDouble, 0.001)
    }

    @Test
    fun amountsOverTheLimitsAreRefusedWithTheMessage() {
        val topup = open(TopupTransferScreenType.TOPUP, "5000")
        assertFalse(topup.binding.activityTopupTransferButton.isEnabled)
        assertEquals(
            topup.getString(R.string.activity_topup_transfer_error_max_text, CurrencyFormatter.formatAmount(1000.0)),
            topup.binding.activityTopupTransferAmountInput.error?.toString()
        )
    }

    @Test
    fun topupWithANewCardOpensTheIssuersPaymentPage() {
        JobSupport.signIn("600000002", "246810")
        val topup = open(TopupTransferScreenType.TOPUP, "20")
        topup.binding.activityTopupTransferButton.performClick()
        var next: Intent? = null
        assertTrue(JobSupport.idleUntil { next = shadowOf(topup).nextStartedActivity; next != null })
        val page = Robolectric.buildActivity(TopupWithNewCardWebviewActivity::class.java, next).setup().get()
        val payment = server.store.userByPhone("600000002").getAsJsonObject("payments").keySet().single()
        assertEquals("about:blank#payment/$payment", shadowOf(JobSupport.views(page.window.decorView).filterIsInstance<WebView>().single()).lastLoadedUrl)
    }
}
