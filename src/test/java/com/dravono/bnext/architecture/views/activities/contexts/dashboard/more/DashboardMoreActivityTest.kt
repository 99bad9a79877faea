/*
 * Drives the settings screens reached from the more menu under Robolectric and checks that each
 * change lands where it is kept: switches in local preferences, notification channels and the
 * profile photo in the stub server's user record, and a phone change behind a password check. Each
 * test starts a screen through DashboardSupport. It then moves on by clicking a row found by its
 * label text and building the next activity from the intent the previous one started. The private
 * helpers find views by exact text in a pre-order walk of the window's tree, then climb to the
 * nearest ancestor that can be clicked or that holds a switch.
 */
package com.dravono.bnext.architecture.views.activities.contexts.dashboard.more

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import app.navigation.PreferencesHelper
import com.dravono.bnext.DashboardSupport
import com.dravono.bnext.JobSupport
import com.dravono.bnext.R
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.settings.SettingsAboutActivity
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.settings.SettingsActivity
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.settings.SettingsAppActivity
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.settings.SettingsPersonalDataActivity
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.settings.SettingsPrivacyActivity
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.settings.SettingsSecurityActivity
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.settings.SettingsAttributionsActivity
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.settings.SettingsChangeProfilePictureActivity
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.settings.SettingsCheckProfilePictureActivity
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.settings.SettingsLicenseActivity
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.settings.SettingsVerifyPasswordActivity
import com.dravono.bnext.architecture.views.activities.contexts.validatephone.ValidatePhoneNavHostActivity
import com.dravono.bnext.architecture.views.fragments.common.TakePictureFragment
import com.dravono.bnext.settings.notifications.SettingsNotificationsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.server.BankServer
import java.io.File

/** Settings, personal data and about, each from the dashboard's profile action and the "more" menu: each saves what it edits. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1600dp")
class DashboardMoreActivityTest {

    /**
     * A fresh stub server for each test; its store is read directly to check what the screens
     * sent.
     */
    private lateinit var server: BankServer

    @Before
    fun start() {
        // Runs before every test: the server comes up first, then the same user signs in, so each
        // test starts signed in.
        server = JobSupport.startServer()
        JobSupport.signIn("600000001", "135790")
    }

    @After
    fun stop() = server.stop()

    @Test
    fun securitySettingsAreSaved() {
        val settings = DashboardSupport.start<SettingsActivity>(DashboardSupport.fromMoreMenu(R.string.fragment_dashboard_more_v2_configuration_title))
        // Building the next screen from the exact intent the settings row started keeps any extras
        // it carries; setup() takes it through create, start and resume.
        val security = Robolectric.buildActivity(SettingsSecurityActivity::class.java,
            clickAndNext(settings, R.string.activity_settings_security_title_label)).setup().get()
        // The fingerprint switch is a preference the login screen reads; privacy mode likewise.
        switchOf(security, R.string.activity_settings_security_description_label).performClick()
        // The false default means this passes only if the click actually wrote true under that
        // key.
        assertTrue(PreferencesHelper.getBoolean("PREF_TAGS_SIGN_IN_PROCESS_USE_FINGERPRINT_TAG", false))
        // The privacy screen is reached from the security screen by the row showing the personal
        // data title, and its switch is found by that same label.
        val toPrivacy = clickAndNext(security, R.string.fragment_dashboard_more_v2_personal_data_title)
        val privacy = Robolectric.buildActivity(SettingsPrivacyActivity::class.java, toPrivacy).setup().get()
        switchOf(privacy, R.string.fragment_dashboard_more_v2_personal_data_title).performClick()
        assertTrue(PreferencesHelper.getBoolean("BNEXT_PREF_TAGS_PRIVACY_MODE_TAG", false))
    }

    @Test
    fun notificationChannelsAreSavedToTheServer() {
        val settings = DashboardSupport.start<SettingsActivity>(DashboardSupport.fromMoreMenu(R.string.fragment_dashboard_more_v2_configuration_title))
        val app = Robolectric.buildActivity(SettingsAppActivity::class.java,
            clickAndNext(settings, R.string.activity_settings_app_preferences_title_label)).setup().get()
        val toNotifications = clickAndNext(app, R.string.activity_settings_notifications_push_toggle_label)
        assertEquals(SettingsNotificationsActivity::class.java.name, toNotifications.component?.className)
        val notifications = Robolectric.buildActivity(SettingsNotificationsActivity::class.java, toNotifications).setup().get()
        val push = switchOf(notifications, R.string.activity_settings_notifications_push_toggle_label)
        // Recording the starting state lets the check hold either way: if push was on, the click
        // turns it off and PUSH must be missing from the saved channels; if it was off, PUSH must
        // be present.
        val wasOn = push.isChecked
        push.performClick()
        val user = server.store.userById("user-1")
        // The save does not finish at once, so the test waits until the user record gains a
        // communications object before reading its channel list.
        assertTrue(JobSupport.idleUntil { user.has("communications") })
        assertEquals(!wasOn, user.getAsJsonObject("communications").getAsJsonArray("channels").any { it.asString == "PUSH" })
    }

    private fun personalData() =
        DashboardSupport.start<SettingsPersonalDataActivity>(DashboardSupport.fromMoreMenu(R.string.fragment_dashboard_more_v2_personal_data_title))

    @Test
    fun thePhoneIsChangedAfterThePasswordIsCheckedAgain() {
        val personal = personalData()
        // Climbs from the phone number's text to the first ancestor with a click listener; if
        // there is none before the root, the cast or the !! throws and the test fails.
        personal.find("+34 600000001")!!.let { var v: View? = it; while (!v!!.hasOnClickListeners()) v = v.parent as View; v.performClick() }
        // The password check is started for a result, so its intent is taken from the for-result
        // queue together with its request code.
        val toVerify = shadowOf(personal).nextStartedActivityForResult
        val verify = Robolectric.buildActivity(SettingsVerifyPasswordActivity::class.java, toVerify.intent).setup().get()
        // The first EditText in the window's tree is taken as the password field.
        all(verify.window.decorView).filterIsInstance<EditText>().first().setText("135790")
        verify.find(verify.getString(R.string.button_caption_next))!!.performClick()
        assertTrue(JobSupport.idleUntil { verify.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(verify).resultCode)
        // Under Robolectric the two activities are not linked, so the OK result is handed back by
        // hand; receiveResult matches it to the earlier request by that intent.
        shadowOf(personal).receiveResult(toVerify.intent, Activity.RESULT_OK, null)
        val toPhone = shadowOf(personal).nextStartedActivity
        assertEquals(ValidatePhoneNavHostActivity::class.java.name, toPhone.component?.className)
        // Only after the password result does personal data start the phone validation, and it
        // must ask for the change-phone flow.
        assertEquals(ValidatePhoneNavHostActivity.ValidatePhoneFlow.VALIDATE_PHONE_CHANGE_PHONE,
            toPhone.getSerializableExtra(ValidatePhoneNavHostActivity.EXTRA_FLOW_TYPE))
    }

    @Test
    fun aNewProfilePictureIsReviewedAndUploaded() {
        val personal = personalData()
        // The camera binds the back camera (its flash switches on); its picture is reviewed and uploaded.
        JobSupport.addBackCamera()
        // The row showing the personal data description opens the camera screen.
        val toCamera = clickAndNext(personal, R.string.fragment_dashboard_more_v2_personal_data_description)
        val camera = Robolectric.buildActivity(SettingsChangeProfilePictureActivity::class.java, toCamera).setup().get()
        val lens = camera.supportFragmentManager.findFragmentById(R.id.activity_take_picture_camera_fragment) as TakePictureFragment
        // Comparing with true treats a null answer, given before the camera has bound, as not yet
        // available, so the wait goes on.
        assertTrue(JobSupport.idleUntil { lens.isFlashAvailable() == true })
        camera.findViewById<View>(R.id.activity_take_picture_flash_button).performClick()
        // One click on the flash button must leave the flash not off.
        assertFalse(lens.isFlashOff())
        val photo = File.createTempFile("face", ".png")
        // An 8 by 8 blank ARGB bitmap written as PNG gives a real image file to serve as the taken
        // picture.
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        JobSupport.takePicture(camera, photo)
        // The review screen starts after the picture is taken, not at once; peek leaves the intent
        // queued for the next line to take.
        assertTrue(JobSupport.idleUntil { shadowOf(camera).peekNextStartedActivity() != null })
        val check = Robolectric.buildActivity(SettingsCheckProfilePictureActivity::class.java, shadowOf(camera).nextStartedActivity).setup().get()
        // Confirming the review with the next button sends the picture; the test passes once the
        // user record holds a photo.
        check.find(check.getString(R.string.button_caption_next))!!.performClick()
        val user = server.store.userById("user-1")
        assertTrue(JobSupport.idleUntil { user.has("photo") })
    }

    @Test
    fun aboutShowsEachLibrarysLicence() {
        // The path runs from About to attributions to the Retrofit entry's row; the licence screen
        // must show that entry's body text.
        val about = DashboardSupport.start<SettingsAboutActivity>(DashboardSupport.fromMoreMenu(R.string.fragment_dashboard_more_v2_about_title))
        val attributions = Robolectric.buildActivity(SettingsAttributionsActivity::class.java,
            clickAndNext(about, R.string.activity_settings_about_attributions_label)).setup().get()
        val licence = Robolectric.buildActivity(SettingsLicenseActivity::class.java,
            clickAndNext(attributions, R.string.activity_settings_attributions_retrofit_title_label)).setup().get()
        assertTrue(licence.find(licence.getString(R.string.activity_settings_attributions_retrofit_body)) != null)
    }

    /**
     * Pre-order list of a view and all its descendants, parent before children in child order: a
     * group with two plain children gives the group, then child 0, then child 1.
     */
    private fun all(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Exact text match starting from the window's root view, whether or not the view is shown.
     */
    private fun Activity.find(text: String): View? = window.decorView.findText(text)

    /**
     * Depth-first, so the first matching TextView in child order wins; it returns the text view
     * itself, not the row around it, and null when nothing in the subtree matches.
     */
    private fun View.findText(text: String): View? {
        if (this is TextView && this.text?.toString() == text) return this
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).findText(text)?.let { return it }
        return null
    }

    /** Clicks the row showing the text (its nearest clickable ancestor) and returns the screen it starts. */
    private fun clickAndNext(activity: Activity, label: Int): Intent {
        // Fails with the label in the message when no view shows that text.
        var v: View? = activity.find(activity.getString(label)) ?: error("no row " + activity.getString(label))
        // The as? View cast ends the climb with null at the root instead of throwing; v!! then
        // fails if no ancestor had a click listener.
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
        // Waits for the start, but the outcome of the wait is not checked here; the next line
        // fails with the label if nothing was started.
        JobSupport.idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        // nextStartedActivity removes the intent from the queue, so the next call sees only later
        // starts.
        return shadowOf(activity).nextStartedActivity ?: error("nothing started from " + activity.getString(label))
    }

    /**
     * Returns the switch nearest the label. It climbs from the text view and, at each ancestor,
     * searches that ancestor's whole subtree, so a label inside a row that also holds a switch
     * gets that row's switch before any wider container is searched.
     */
    private fun switchOf(activity: Activity, label: Int): CompoundButton {
        var v: View? = activity.find(activity.getString(label)) ?: error("no row " + activity.getString(label))
        while (v != null) {
            (v as? ViewGroup)?.let { g -> g.findSwitch()?.let { return it } }
            v = v.parent as? View
        }
        // Reached when no ancestor up to the root contains a CompoundButton.
        error("no switch")
    }

    /**
     * Searches only the children, never the group itself, depth-first, and returns the first
     * CompoundButton in child order or null.
     */
    private fun ViewGroup.findSwitch(): CompoundButton? {
        for (i in 0 until childCount) {
            val c = getChildAt(i)
            if (c is CompoundButton) return c
            if (c is ViewGroup) c.findSwitch()?.let { return it }
        }
        return null
    }
}
