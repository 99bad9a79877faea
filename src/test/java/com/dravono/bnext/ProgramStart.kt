/*
 * Runs the app as one JUnit test under Robolectric. start() picks the Activity to open and
 * launch() builds it through its full lifecycle setup. waitForNext() catches the first Activity
 * that screen starts, and show() prints the final screen and saves it as a picture. The server
 * handle exists only inside start() and is stopped there once the screen has been shown.
 */
package com.dravono.bnext

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The program's start under Robolectric, its host here (README, "Start the program"): starts the server stand-in,
 * points the app at it, gives CameraX a back camera (Robolectric's camera shadows), starts the manifest's launcher
 * Activity (or -Dstart.activity, with -Dstart.extras=k=v,...), follows the screen it routes to, prints what that
 * screen shows (visible texts and ids) and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProgramStart {

    @Test
    fun start() {
        val server = JobSupport.startServer()
        JobSupport.addBackCamera()
        val app = RuntimeEnvironment.getApplication()
        // An unset or empty start.activity falls back to the package's launcher Activity. The !!
        // calls throw if the manifest declares none.
        val name = System.getProperty("start.activity").orEmpty().ifEmpty {
            app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component!!.className
        }
        val intent = Intent(app, Class.forName(name))
        // Each comma-separated entry is split at its first '='. Entries with no '=' are dropped,
        // and every value becomes a String extra. For example, "mode=pro,x,a=b=c" gives mode="pro"
        // and a="b=c".
        System.getProperty("start.extras").orEmpty().split(',').filter { '=' in it }.forEach {
            intent.putExtra(it.substringBefore('='), it.substringAfter('='))
        }
        var activity = launch(intent)
        println("started: ${activity.javaClass.name}")
        // Only one hop is followed. If the routed Activity starts yet another one, that one is not
        // launched.
        val routed = waitForNext(activity)
        if (routed != null) {
            println("routed to: ${routed.component?.className}")
            activity = launch(routed)
        }
        show(activity)
        server.stop()
    }

    @Suppress("UNCHECKED_CAST")
    private fun launch(intent: Intent): Activity {
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // setup() drives the Activity through create, start, post-create, resume and visible, so
        // its views exist when it is returned.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun waitForNext(activity: Activity): Intent? {
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns, so the first one seen is kept in
        // next. If none arrives within the wait, the result is null.
        JobSupport.idleUntil(4000) { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        return next
    }

    private fun show(activity: Activity) {
        // Lets half a second of queued main-looper work run, so the screen settles before it is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        println("screen: ${activity.javaClass.name}")
        val root = activity.window.decorView
        dump(root, "  ")
        // The window is measured and laid out at a fixed 1080x1920 pixels, matching the bitmap it
        // is drawn into.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target").mkdirs()
        FileOutputStream("target/screen.png").use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("picture: target/screen.png")
    }

    private fun dump(view: View, indent: String) {
        // A view that is not VISIBLE ends the walk for its whole subtree, so its children are
        // never printed.
        if (view.visibility != View.VISIBLE) return
        // getResourceEntryName throws for ids that are not in the resources, such as generated
        // ones. Those views print with no id.
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
        // A view with neither an id nor non-blank text prints nothing, but its children are still
        // walked one level deeper.
        if (id != null || text != null) {
            println(indent + view.javaClass.simpleName + (id?.let { " #$it" } ?: "") + (text?.let { " \"$it\"" } ?: ""))
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), "$indent  ")
    }
}
