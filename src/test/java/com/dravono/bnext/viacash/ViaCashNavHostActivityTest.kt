package com.dravono.bnext.viacash

import android.location.Location
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.dravono.bnext.DashboardSupport
import com.dravono.bnext.JobSupport
import com.dravono.bnext.R
import com.dravono.bnext.architecture.views.fragments.base.ModalErrorFragment
import com.dravono.bnext.ui.LoadingView
import com.dravono.bnext.ui_toolkit.input.BnextPasswordNumpad
import com.dravono.bnext.ui_toolkit.input.KeypadAction.KeypadKey
import com.dravono.bnext.viacash.faqs.ViaCashInfoFaqsFragment
import com.dravono.bnext.viacash.healthcheck.ViaCashNotAllowedFragment
import com.dravono.bnext.viacash.map.ViaCashMapFragment
import com.dravono.bnext.viacash.map.presenter.ViaCashMapFragmentViewModel
import com.dravono.bnext.viacash.onboarding.ViaCashOnboardingFragment
import com.dravono.bnext.viacash.validatelogin.ViaCashLoginFragment
import com.dravono.bnext.viacash.withdrawal.ViaCashWithdrawalFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.GraphicsMode
import stubs.server.BankServer

/** Cash at shops (its bnext:// link): a withdrawal code (amount, then the password), its FAQs and the health-check / registration routes of the flow. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ViaCashNavHostActivityTest {

    private lateinit var server: BankServer

    @Before
    fun start() {
        server = JobSupport.startServer()
        JobSupport.signIn("600000001", "135790")
    }

    @After
    fun stop() = server.stop()

    private fun current(activity: ViaCashNavHostActivity): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.activity_via_cash_nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    private fun view(activity: ViaCashNavHostActivity, id: Int): View? = current(activity)?.view?.findViewById(id)

    /** The flow as its bnext:// link opens it. */
    private fun open() = DashboardSupport.fromLink<ViaCashNavHostActivity>("bnext://bnext_cash")

    /** Types a password on the keypad of the password screen. */
    private fun typePassword(activity: ViaCashNavHostActivity, password: String) {
        val keypad = view(activity, R.id.fragment_login_keypad) as BnextPasswordNumpad
        password.forEach { keypad.getKeyView(KeypadKey.valueOf("KEY$it"))!!.performClick() }
    }

    @Test
    fun withdrawalMakesACashCode() {
        val activity = open()
        assertTrue(JobSupport.idleUntil { current(activity) is ViaCashMapFragment })

        view(activity, R.id.withdrawal_button)!!.performClick()
        assertTrue(JobSupport.idleUntil { current(activity) is ViaCashWithdrawalFragment })
        (view(activity, R.id.fragment_via_cash_withdrawal_input) as TextInputLayout).editText!!.setText("40")
        val confirm = view(activity, R.id.fragment_via_cash_withdrawal_confirm_button)!!
        assertTrue(JobSupport.idleUntil { confirm.isEnabled })
        confirm.performClick()
        assertTrue(JobSupport.idleUntil { current(activity) is ViaCashLoginFragment })

        // A wrong password shows the error and makes no order; the right one goes on to the withdrawal.
        val ana = server.store.userByPhone("600000001")
        typePassword(activity, "111111")
        val message = view(activity, R.id.component_input_password_message) as TextView
        assertTrue(JobSupport.idleUntil { message.isShown })
        assertEquals(activity.getString(R.string.fragment_login_header_error_label), message.text.toString())
        assertTrue(current(activity) is ViaCashLoginFragment)
        typePassword(activity, "135790")
        assertTrue(JobSupport.idleUntil { ana.getAsJsonArray("cashOrders")?.size() == 1 && current(activity) is ViaCashMapFragment })

        val order = ana.getAsJsonArray("cashOrders")[0].asJsonObject
        assertEquals("WITHDRAWAL", order.get("type").asString)
        assertEquals(40.0, order.getAsJsonObject("baseAmount").get("amount").asDouble, 0.001)
    }

    @Test
    fun aRefusedWithdrawalIsNotSentAgainWhenItsScreenIsRebuilt() {
        val activity = open()
        assertTrue(JobSupport.idleUntil { current(activity) is ViaCashMapFragment })
        view(activity, R.id.withdrawal_button)!!.performClick()
        assertTrue(JobSupport.idleUntil { current(activity) is ViaCashWithdrawalFragment })

        // The fee is charged (seed): its helper text shows and the promo alert stays hidden.
        val input = view(activity, R.id.fragment_via_cash_withdrawal_input) as TextInputLayout
        val fee = activity.getString(R.string.prompt_via_cash_fee_with_percent, "1", "1")
        assertTrue(JobSupport.idleUntil { input.helperText?.toString()?.startsWith(fee) == true })
        assertFalse(view(activity, R.id.alert)!!.isShown)

        // The server refuses the withdrawal (funds withheld); the user stays on the screen after the login.
        val ana = server.store.userByPhone("600000001")
        val account = server.store.account(ana)
        account.addProperty("withheld", server.store.balance(ana))
        input.editText!!.setText("40")
        val confirm = view(activity, R.id.fragment_via_cash_withdrawal_confirm_button)!!
        assertTrue(JobSupport.idleUntil { confirm.isEnabled })
        confirm.performClick()
        assertTrue(JobSupport.idleUntil { current(activity) is ViaCashLoginFragment })
        typePassword(activity, "135790")
        assertTrue(JobSupport.idleUntil { current(activity).let { it is ViaCashWithdrawalFragment && it.requireArguments().getBoolean("loginSuccess") } })
        JobSupport.idleUntil(1500) { false }

        // Its message shows, the loader goes and the screen takes input again.
        assertTrue(JobSupport.idleUntil { activity.supportFragmentManager.fragments.any { it is ModalErrorFragment } })
        assertFalse(ShadowDialog.getShownDialogs().any { it.isShowing && JobSupport.views(it.window!!.decorView).any { v -> v is LoadingView } })
        assertTrue(current(activity)!!.requireView().isEnabled)

        // Its view rebuilt (as on coming back to it), the screen sends no second withdrawal.
        account.addProperty("withheld", 0.0)
        val screen = current(activity)!!
        screen.parentFragmentManager.beginTransaction().detach(screen).commitNow()
        screen.parentFragmentManager.beginTransaction().attach(screen).commitNow()
        JobSupport.idleUntil(3000) { (ana.getAsJsonArray("cashOrders")?.size() ?: 0) > 0 }
        assertEquals(0, ana.getAsJsonArray("cashOrders")?.size() ?: 0)
    }

    @Test
    fun mapGetsTheStoresAroundItsPosition() {
        val activity = open()
        assertTrue(JobSupport.idleUntil { current(activity) is ViaCashMapFragment })
        val model = ViewModelProvider(current(activity)!!)[ViaCashMapFragmentViewModel::class.java]

        // My location, permission refused: the stores inside the map's Madrid box, not the one in Barcelona.
        view(activity, R.id.my_location_button)!!.performClick()
        val request = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { -1 })
        assertTrue(JobSupport.idleUntil { model.drawPlaces.value != null })
        assertEquals(listOf("Corner Shop", "Kiosk"), model.drawPlaces.value!!.map { it.title })

        // The stores near a position the map asks for, nearest first, each with its place.
        model.getNearbyStores(Location("").apply { latitude = 40.4201; longitude = -3.7019 })
        assertTrue(JobSupport.idleUntil { model.drawPlaces.value?.firstOrNull()?.title == "Kiosk" })
        assertEquals(listOf(LatLng(40.42, -3.702), LatLng(40.4155, -3.7074)), model.drawPlaces.value!!.map { it.position })
    }

    @Test
    fun helpShowsTheFaqs() {
        val activity = open()
        assertTrue(JobSupport.idleUntil { current(activity) is ViaCashMapFragment })

        // The map's help action opens the FAQs: each question a row of the list.
        JobSupport.click(current(activity)!!.requireView(), "Help")
        assertTrue(JobSupport.idleUntil { current(activity) is ViaCashInfoFaqsFragment })
        val list = view(activity, R.id.faqs_list) as RecyclerView
        assertTrue(JobSupport.idleUntil { composeTexts(list).contains("Where can I withdraw?") })
    }

    @Test
    fun healthCheckAndRegistrationRouteTheFlow() {
        // Service not allowed for the user: the not-allowed screen with the service's texts.
        val ana = server.store.userByPhone("600000001")
        ana.addProperty("cashService", "DISABLED")
        val first = open()
        assertTrue(JobSupport.idleUntil {
            current(first) is ViaCashNotAllowedFragment && allText(current(first)!!.requireView()).contains("Cash is not available for you yet")
        })
        assertTrue(allText(current(first)!!.requireView()).contains("Cash at shops opens for your account soon."))

        // Service up, user not registered yet: onboarding, and skipping it registers the user and opens the map.
        ana.remove("cashService")
        ana.remove("cashUser")
        val second = open()
        assertTrue(JobSupport.idleUntil { current(second) is ViaCashOnboardingFragment })
        val skip = second.getString(R.string.button_caption_skip)
        assertTrue(JobSupport.idleUntil { findText(current(second)!!.requireView(), skip)?.isShown == true })
        findText(current(second)!!.requireView(), skip)!!.performClick()
        assertTrue(JobSupport.idleUntil { current(second) is ViaCashMapFragment })
        assertTrue(ana.get("cashUser").asBoolean)
    }

    private fun findText(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findText(v.getChildAt(it), text) }
        else -> null
    }

    /** The texts of the Compose views under the view (each FAQ row is an accordion). */
    private fun composeTexts(v: View): List<String> =
        JobSupport.views(v).filterIsInstance<ViewRootForTest>().flatMap { texts(it.semanticsOwner.unmergedRootSemanticsNode) }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::texts)

    private fun allText(v: View): String = when (v) {
        is TextView -> v.text.toString()
        is ViewGroup -> (0 until v.childCount).joinToString("\n") { allText(v.getChildAt(it)) }
        else -> ""
    }
}
