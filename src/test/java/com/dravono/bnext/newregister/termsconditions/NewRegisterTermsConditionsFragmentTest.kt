/*
 * Uses toTerms to bring a new user through email and password to the terms screen, then covers two
 * paths from there. Ticking every checkbox and pressing continue must reach the process screen. It
 * must also leave a user in the store with the chosen password, the typed email and its email
 * validation set. The single clickable span under the marketing checkbox must start the web view
 * activity, which loads the account terms URL from ResourcesData.
 */
package com.dravono.bnext.newregister.termsconditions

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import com.dravono.bnext.architecture.models.local.ResourcesData
import com.dravono.bnext.architecture.views.activities.contexts.webview.BnextWebviewActivity
import com.dravono.bnext.JobSupport
import com.dravono.bnext.R
import com.dravono.bnext.newregister.NewRegisterNavHostActivity
import com.dravono.bnext.newregister.RegisterSupport
import com.dravono.bnext.newregister.process.NewRegisterProcessFragment
import com.dravono.bnext.ui_toolkit.actions.BnextButtonDocked
import com.dravono.bnext.ui_toolkit.control.BnextCheckbox
import com.dravono.bnext.ui_toolkit.input.BnextInputPassword
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.BankServer

/** The new user accepts the terms: the server creates the user with the email confirmed and the password chosen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NewRegisterTermsConditionsFragmentTest {

    /**
     * Assigned in start before each test and stopped in stop after it.
     */
    private lateinit var server: BankServer

    @Before
    fun start() { server = JobSupport.startServer() }

    @After
    fun stop() = server.stop()

    /** A new user through the email and the password: the terms screen the password's button opens. */
    private fun toTerms(phone: String, email: String): Pair<NewRegisterNavHostActivity, NewRegisterTermsConditionsFragment> {
        val activity = RegisterSupport.throughEmail(server, phone, email)
        val password = RegisterSupport.current(activity)!!.requireView()
        RegisterSupport.all<EditText>(RegisterSupport.all<BnextInputPassword>(password).single()).first().setText("135246")
        // Idles 300 with a never-true predicate so the six-digit entry is taken up before the
        // button is clicked; the button's enabled state is not awaited.
        JobSupport.idleUntil(300) { false }
        password.findViewById<android.view.View>(R.id.fragment_new_register_password_button).performClick()
        // waitFor's type argument is inferred from the declared Pair, so this waits for a
        // NewRegisterTermsConditionsFragment.
        return activity to RegisterSupport.waitFor(activity)
    }

    @Test
    fun acceptingTheTermsCreatesTheUser() {
        val phone = "611000004"
        val (activity, screen) = toTerms(phone, "terms.user@example.com")
        val terms = screen.requireView()
        // Each BnextCheckbox is toggled by clicking its first CompoundButton. Boxes added later
        // are covered too, but a box that starts ticked would be unticked by this click.
        RegisterSupport.all<BnextCheckbox>(terms).forEach { box -> RegisterSupport.all<CompoundButton>(box).first().performClick() }
        RegisterSupport.clickPrimary(terms.findViewById<BnextButtonDocked>(R.id.continue_button))

        RegisterSupport.waitFor<NewRegisterProcessFragment>(activity)
        // Looked up by the +34-prefixed phone; the expected password is the one toTerms typed.
        val user = server.store.userByPhone("+34$phone")
        assertEquals("135246", user.get("password").asString)
        assertEquals("terms.user@example.com", user.get("email").asString)
        assertTrue(user.getAsJsonObject("validations").get("email").asBoolean)
    }

    @Test
    fun theTermsLinkOpensTheTermsPage() {
        val (activity, terms) = toTerms("611000005", "link.user@example.com")
        // Pairs every ClickableSpan in the text of each TextView under the marketing checkbox with
        // its label; labels whose text is not Spanned give no pairs.
        val links = RegisterSupport.all<TextView>(terms.binding.marketingCheckbox)
            .flatMap { label -> (label.text as? Spanned)?.getSpans(0, label.text.length, ClickableSpan::class.java).orEmpty().map { label to it } }
        // single() requires exactly one link across all labels; its onClick is called directly
        // with the label that holds it.
        links.single().let { (label, link) -> link.onClick(label) }

        // Robolectric records the started intent instead of launching it, so the web view activity
        // is built from it by hand below.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(BnextWebviewActivity::class.java.name, intent.component!!.className)
        val page = Robolectric.buildActivity(BnextWebviewActivity::class.java, intent).setup().get()
        // The shadow WebView's lastLoadedUrl must equal the terms URL constant exactly.
        assertEquals(ResourcesData.bnextTermsConditionsAccountUrlEsMC, shadowOf(page.findViewById<android.webkit.WebView>(R.id.activity_bnext_webview_webview)).lastLoadedUrl)
    }
}
