/*
 * Tests top-ups from the top-up/transfer screen against the stub server's balances and payments.
 * open builds the activity with the same intent extra the dashboard uses, lets it load, types the
 * amount and waits for the button to enable; submit then clicks and expects the dashboard to be
 * started. Assertions read the store directly for the balance after a saved-card top-up and for
 * the payment behind the new-card page, and read the screen for the over-limit error and the
 * button state after the amount is retyped.
 */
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

/** Top-up with a saved card or a new one, from the top-up/transfer screen (sending and requesting: ContactSelectionActivityTest). */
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

    /**
     * Looks the user up by phone and reads the balance from the store, not from the screen.
     */
    private fun balance(phone: String) = server.store.balance(server.store.userByPhone(phone))

    /** Opens the screen as the dashboard does, types the amount and waits for the button's state. */
    private fun open(type: TopupTransferScreenType, amount: String): TopupTransferActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), TopupTransferActivity::class.java)
            .putExtra("TOPUP_TRANSFER_SCREEN_BUNDLE_SCREEN_TYPE_TAG", type as Parcelable)
        val activity = Robolectric.buildActivity(TopupTransferActivity::class.java, intent).setup().get()
        // Lets the screen load its data before typing; the condition never holds, so the full 3000
        // wait is used.
        JobSupport.idleUntil(3000) { false }
        activity.binding.activityTopupTransferAmountInput.editText!!.setText(amount)
        // The result is ignored: for a refused amount the button stays disabled, and callers check
        // that themselves.
        JobSupport.idleUntil(3000) { activity.binding.activityTopupTransferButton.isEnabled }
        return activity
    }

    private fun submit(activity: TopupTransferActivity) {
        // Fails early if open's wait ran out with the button still disabled.
        assertTrue(activity.binding.activityTopupTransferButton.isEnabled)
        activity.binding.activityTopupTransferButton.performClick()
        assertTrue(JobSupport.idleUntil { shadowOf(activity).nextStartedActivity?.component?.className == DashboardActivity::class.java.name })
    }

    @Test
    fun topupWithSavedCardRaisesTheBalance() {
        val activity = open(TopupTransferScreenType.TOPUP, "25")
        submit(activity)
        // 25 is added to the stored balance, so 1275.5 means the user started at 1250.5.
        assertEquals(1275.5, balance("600000001"), 0.001)
    }

    @Test
    fun amountsOverTheLimitsAreRefusedWithTheMessage() {
        val topup = open(TopupTransferScreenType.TOPUP, "5000")
        // 5000 is over the 1000 maximum named in the message, so the button stays disabled.
        assertFalse(topup.binding.activityTopupTransferButton.isEnabled)
        assertEquals(
            topup.getString(R.string.activity_topup_transfer_error_max_text, CurrencyFormatter.formatAmount(1000.0)),
            topup.binding.activityTopupTransferAmountInput.error?.toString()
        )
    }

    @Test
    fun typingOverARefusedAmountEnablesTheTopup() {
        val topup = open(TopupTransferScreenType.TOPUP, "5000")
        assertFalse(topup.binding.activityTopupTransferButton.isEnabled)
        // Typing edits the field's own text, as a keyboard does.
        val text = topup.binding.activityTopupTransferAmountInput.editText!!.text
        // Replacing the range 0 to length turns "5000" into "25" in a single edit.
        text.replace(0, text.length, "25")
        assertTrue(JobSupport.idleUntil(3000) { topup.binding.activityTopupTransferButton.isEnabled })
    }

    @Test
    fun topupWithANewCardOpensTheIssuersPaymentPage() {
        // Signs in as the second user, replacing the user signed in by start(); this user's top-up
        // takes the new-card path.
        JobSupport.signIn("600000002", "246810")
        val topup = open(TopupTransferScreenType.TOPUP, "20")
        topup.binding.activityTopupTransferButton.performClick()
        var next: Intent? = null
        // The first started activity is taken as the payment page.
        assertTrue(JobSupport.idleUntil { next = shadowOf(topup).nextStartedActivity; next != null })
        val page = Robolectric.buildActivity(TopupWithNewCardWebviewActivity::class.java, next).setup().get()
        // single() fails unless the store holds exactly one payment for this user.
        val payment = server.store.userByPhone("600000002").getAsJsonObject("payments").keySet().single()
        // The page's only WebView must have loaded the blank page with a fragment that names the
        // new payment's id.
        assertEquals("about:blank#payment/$payment", shadowOf(JobSupport.views(page.window.decorView).filterIsInstance<WebView>().single()).lastLoadedUrl)
    }
}
