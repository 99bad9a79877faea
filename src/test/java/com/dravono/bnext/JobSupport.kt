package com.dravono.bnext

import android.content.Context
import android.graphics.ImageFormat
import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.os.Looper
import android.util.Size
import androidx.camera.core.ImageProxy
import androidx.fragment.app.FragmentActivity
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.navigation.BearerTokenStore
import app.navigation.PreferencesHelper
import app.network.callback.ApiCallback
import com.dravono.bnext.architecture.models.local.NewLoginData
import com.dravono.bnext.architecture.models.remote.UserDataResponse
import com.dravono.bnext.architecture.views.fragments.common.TakePictureFragment
import com.dravono.bnext.architecture.views.activities.common.RedirectionProcessorActivity
import com.dravono.bnext.architecture.views.activities.contexts.login.LoginActivity
import com.dravono.bnext.architecture.views.activities.contexts.splash.SplashActivity
import com.dravono.bnext.di.SingletonC
import com.dravono.bnext.di.data.NewLoginRepositoryProvision
import com.dravono.bnext.di.data.Providers
import com.dravono.bnext.di.data.UserRepositoryProvision
import dagger.hilt.internal.GeneratedComponentManagerHolder
import deeplink.DeepLinkManager
import environment.EnvironmentConfig
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.StreamConfigurationMapBuilder
import stubs.server.BankServer
import java.io.File
import java.lang.reflect.Proxy
import java.nio.ByteBuffer
import java.time.Duration

/** Shared support of the job tests: the server stand-in, a signed-in seeded user, the login and a link, what a screen shows, idling. */
object JobSupport {

    /**
     * Starts the server stand-in on a free port, points the app at it and grants the notification permission. The
     * document SDK reads its licence server's URL once (LicenseUtils), so one more stand-in, started at the first call,
     * answers the licence (it refuses) for the whole run.
     */
    fun startServer(): BankServer {
        val server = BankServer.start(0)
        System.setProperty(EnvironmentConfig.BASE_URL_PROPERTY, server.baseUrl())
        if (System.getProperty("renrolia.license.baseUrl") == null) {
            System.setProperty("renrolia.license.baseUrl", "http://127.0.0.1:" + BankServer.start(0).port())
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS", "android.permission.CAMERA")
        return server
    }

    /** The application's singleton component (the app's graph). */
    fun graph(): SingletonC =
        (RuntimeEnvironment.getApplication() as GeneratedComponentManagerHolder).generatedComponent() as SingletonC

    /**
     * Signs a seeded user in (phone without "+34") through the repositories the login view model calls, then loads
     * the user data, leaving the tokens, UserData.INSTANCE and the sign-in flags as the login screen leaves them.
     */
    fun signIn(phone: String, password: String) {
        val c = graph()
        PreferencesHelper.putValue("PREF_TAGS_SIGN_IN_PROCESS_VALIDATED_PHONE_PREFIX_TAG", "+34")
        PreferencesHelper.putValue("PREF_TAGS_SIGN_IN_PROCESS_VALIDATED_PHONE_NUMBER_TAG", phone)
        PreferencesHelper.putValue("PREF_TAGS_SIGN_IN_PROCESS_HAS_VALIDATED_PHONE_TAG", true)
        var login: NewLoginData? = null
        var user: UserDataResponse? = null
        var error: String? = null
        NewLoginRepositoryProvision.get(c).loginWithCredentials(phone, password, object : ApiCallback<NewLoginData>() {
            override fun onSuccess(data: NewLoginData?) { login = data; if (data == null) error = "no login data" }
            override fun onAuthenticationError() { error = "401" }
            override fun onFailure(code: Int, message: String?, errorCode: String?, errorData: Any?) { error = "$code $message" }
        })
        check(idleUntil { login != null || error != null } && error == null) { "login failed: $error" }
        val data = login!!
        PreferencesHelper.putValue("PREF_TAGS_SIGN_IN_PROCESS_ALREADY_HAS_SEEN_ONBOARDING_TAG", true)
        PreferencesHelper.putValue("PREF_TAGS_SIGN_IN_PROCESS_PASSWORD_LENGTH_TAG", password.length)
        Providers.storageHelper(c).putBytes("PREF_TAGS_SIGN_IN_PROCESS_PASSWORD_TAG", password.toByteArray())
        BearerTokenStore.clearBearer()
        BearerTokenStore.setBearer(data.token)
        BearerTokenStore.clearRefreshToken()
        BearerTokenStore.setRefreshToken(data.refreshToken)
        UserRepositoryProvision.get(c).getUserData(object : ApiCallback<UserDataResponse>() {
            override fun onSuccess(data: UserDataResponse?) { user = data; if (data == null) error = "no user data" }
            override fun onAuthenticationError() { error = "401" }
            override fun onFailure(code: Int, message: String?, errorCode: String?, errorData: Any?) { error = "$code $message" }
        })
        check(idleUntil { user != null || error != null } && error == null) { "user data failed: $error" }
        PreferencesHelper.putValue("PREF_TAGS_SIGN_IN_PROCESS_IS_REGISTERED_TAG", true)
    }

    /** Signs a seeded user in on the login screen as the user does; starts the screen the login's routing opens, of the type given. */
    fun <T : Activity> login(phone: String, password: String, screen: Class<T>): ActivityController<T> {
        PreferencesHelper.putValue("PREF_TAGS_SIGN_IN_PROCESS_VALIDATED_PHONE_PREFIX_TAG", "+34")
        PreferencesHelper.putValue("PREF_TAGS_SIGN_IN_PROCESS_VALIDATED_PHONE_NUMBER_TAG", phone)
        val intent = Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java).putExtras(LoginActivity.LoginActivityExtras.defaultLoginBundle())
        val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        login.findViewById<EditText>(R.id.fragment_login_password).setText(password)
        login.findViewById<View>(R.id.fragment_login_button).performClick()
        var next: Intent? = null
        check(idleUntil { next = shadowOf(login).nextStartedActivity; next != null }) { "the login started no screen" }
        check(next!!.component?.className == screen.name) { "the login started ${next!!.component?.className}" }
        return Robolectric.buildActivity(screen, next).setup()
    }

    /** Idles until a screen of the type is started, skipping the others (Robolectric keeps one list of started screens). */
    fun started(from: Activity, screen: Class<out Activity>): Intent {
        var found: Intent? = null
        check(idleUntil { while (found == null) found = (shadowOf(from).nextStartedActivity ?: break).takeIf { it.component?.className == screen.name }; found != null }) { "no ${screen.simpleName} started" }
        return found!!
    }

    /** Opens a bnext:// link through the launcher; returns the redirection processor's intent that its redirect starts. */
    fun redirect(link: String): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
        return started(splash, RedirectionProcessorActivity::class.java).also { DeepLinkManager.clear() }
    }

    /** The views under a view, itself first. */
    fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Whether a shown text view under the view reads the text. */
    fun shows(root: View, text: String): Boolean = views(root).any { it is TextView && it.isShown && it.text.toString() == text }

    /** Clicks the shown text under the view, or the nearest view around it that listens for clicks. */
    fun click(root: View, text: String) {
        var v: View? = views(root).first { it is TextView && it.isShown && it.text.toString() == text }
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
    }

    /** Types the keys one at a time, through the field's key listener as a keyboard's input goes. */
    fun type(field: EditText, keys: String) = keys.forEach { field.append(it.toString()) }

    /** Idles the main looper with short sleeps (network calls run on other threads) until done() or the timeout. */
    fun idleUntil(timeoutMs: Long = 15000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    /** Gives CameraX a back camera with a flash (Robolectric's camera shadows), as the start command and picture tests need. */
    fun addBackCamera() {
        val c = ShadowCameraCharacteristics.newCameraCharacteristics()
        val size = Size(1280, 960)
        fun <T> set(key: CameraCharacteristics.Key<T>, value: T) = shadowOf(c).set(key, value)
        set(CameraCharacteristics.LENS_FACING, CameraMetadata.LENS_FACING_BACK)
        set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED)
        set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, intArrayOf(CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE))
        set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
        set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
        set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, Rect(0, 0, size.width, size.height))
        set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
            .addOutputSize(0x21, size).addOutputSize(ImageFormat.YUV_420_888, size).addOutputSize(0x22, size) // blob (JPEG), YUV, private
            .addOutputSize(0x22, Size(320, 240)).build()) // a preview no larger than the screen
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE) as CameraManager
        shadowOf(manager).addCamera("0", c)
    }

    /**
     * Hands the photo file to the listener that TakePictureActivity registered on its camera fragment, as an ImageProxy
     * whose one plane holds the file's bytes: what CameraX hands on after a capture, which it can't under Robolectric.
     */
    fun takePicture(activity: FragmentActivity, photo: File) {
        val camera = activity.supportFragmentManager.findFragmentById(R.id.activity_take_picture_camera_fragment)!!
        val listener = TakePictureFragment::class.java.getDeclaredField("imageCaptureListener")
            .apply { isAccessible = true }.get(camera) as TakePictureFragment.ImageCaptureListener
        val plane = fake(ImageProxy.PlaneProxy::class.java) { if (it == "getBuffer") ByteBuffer.wrap(photo.readBytes()) else null }
        listener.onImageCaptured(fake(ImageProxy::class.java) { if (it == "getPlanes") arrayOf(plane) else null })
    }

    private fun <T> fake(type: Class<T>, answer: (String) -> Any?): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ -> answer(method.name) })
}
