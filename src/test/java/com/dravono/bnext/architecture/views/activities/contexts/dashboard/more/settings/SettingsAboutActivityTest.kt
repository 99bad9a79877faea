/*
 * Checks where the About screen's rows lead. A social page opens as a plain view intent, and the
 * terms open in the in-app web view with their address as an extra. An intent link inside that web
 * view launches the app it names. fromAbout builds a fresh About screen on each call and starts
 * whichever screen its row opened, so every test begins from the same place.
 */
package com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.settings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.dravono.bnext.JobSupport
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.ResourcesData
import com.dravono.bnext.architecture.views.activities.contexts.webview.BnextWebviewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.BankServer

/** Settings "About": the follow-us row lists the social pages and opens one; the terms row lists the legal texts and opens one, whose intent links open the app they name. */
@RunWith(RobolectricTestRunner::class)
class SettingsAboutActivityTest {

    private lateinit var server: BankServer

    @Before
    fun start() {
        server = JobSupport.startServer()
        JobSupport.signIn("600000001", "135790")
    }

    @After
    fun stop() = server.stop()

    /** Clicks the row of About showing the label and starts the screen it opens. */
    private fun <T : Activity> fromAbout(label: Int, screen: Class<T>): T {
        val about = Robolectric.buildActivity(SettingsAboutActivity::class.java).setup().get()
        // Clicks the row showing the label text, then builds the screen from the intent About
        // started.
        JobSupport.click(about.window.decorView, about.getString(label))
        return Robolectric.buildActivity(screen, shadowOf(about).nextStartedActivity).setup().get()
    }

    @Test
    fun followUsOpensASocialPage() {
        val social = fromAbout(R.string.activity_settings_about_follow_label, SettingsSocialActivity::class.java)
        JobSupport.click(social.window.decorView, "twitter.com")
        val page = shadowOf(social).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        // The page opens outside the app as an ACTION_VIEW on the address kept in ResourcesData.
        assertEquals(ResourcesData.bnextTwitterUrl, page.dataString)
    }

    @Test
    fun termsOpenTheAccountConditions() {
        val terms = fromAbout(R.string.activity_settings_about_terms_label, SettingsTermsActivity::class.java)
        JobSupport.click(terms.window.decorView, terms.getString(R.string.fragment_dashboard_more_v2_terms_and_conditions_title))
        val page = shadowOf(terms).nextStartedActivity
        assertEquals(BnextWebviewActivity::class.java.name, page.component?.className)
        // The terms open in the app's web view, which gets its address through URL_EXTRA.
        assertEquals(ResourcesData.bnextTermsAndConditionsUrl, page.getStringExtra(BnextWebviewActivity.URL_EXTRA))
    }

    @Test
    fun anIntentLinkOnTheTermsPageOpensTheAppItNames() {
        val terms = fromAbout(R.string.activity_settings_about_terms_label, SettingsTermsActivity::class.java)
        JobSupport.click(terms.window.decorView, terms.getString(R.string.fragment_dashboard_more_v2_terms_and_conditions_title))
        val page = Robolectric.buildActivity(BnextWebviewActivity::class.java, shadowOf(terms).nextStartedActivity).setup().get()
        // A main-frame GET with a user gesture and no headers, as a tapped link would look.
        val link = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("intent://scan/#Intent;scheme=reader;package=com.example.reader;end")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        val webView = page.findViewById<WebView>(R.id.activity_bnext_webview_webview)
        // True means the web view's client handles the link itself instead of loading it in the
        // page.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, link))
        val opened = shadowOf(page).nextStartedActivity
        // For this link the expected intent keeps the host and path, takes the scheme named inside
        // the link and is limited to the package the link names.
        assertEquals("reader://scan/", opened.dataString)
        assertEquals("com.example.reader", opened.`package`)
    }
}
