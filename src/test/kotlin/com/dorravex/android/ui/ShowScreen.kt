package com.dorravex.android.ui

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.dorravex.ui.basket.AppSandboxTestRunner
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Runs the program from its start and prints what its screen shows (README, "Run the app"):
 * `mvn -B test -Dtest=ShowScreen [-Dlink=kaiia://product/wool-coat]`. The backend stand-in serves the
 * store, the launcher's splash loads its config and hands over to the main screen (on the link's
 * screen when a link is given, or to the activity it starts for the link); the screen's visible texts are printed and its picture is written to
 * target/screen.png. Not one of the tests: the suite runs the *Test classes.
 */
@RunWith(AppSandboxTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShowScreen {

    @Test
    fun show() {
        AppLaunch.startBackend()
        val app = AppLaunch.startApp()
        val link = System.getProperty("link")?.takeIf { it.isNotBlank() }?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)) }
        var main: FragmentActivity = AppLaunch.openMain(app, link).get()
        repeat(100) { AppLaunch.idle(); Thread.sleep(20) }
        // the app's activity the main screen started (a link's own screen) comes to the front, as on a device
        shadowOf(main).nextStartedActivity?.takeIf { it.component?.packageName == app.packageName }?.let { started ->
            main = AppLaunch.build(Class.forName(started.component!!.className).asSubclass(FragmentActivity::class.java), app, started).setup().get()
            repeat(100) { AppLaunch.idle(); Thread.sleep(20) }
        }

        // the main window, then the sheets and dialogs shown over it
        val windows = listOf(main.window.decorView) + main.supportFragmentManager.fragments
            .filterIsInstance<DialogFragment>().mapNotNull { it.dialog?.takeIf { d -> d.isShowing }?.window?.decorView }
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
            if (view is WebView) shadowOf(view).lastLoadedUrl?.let { texts.add("web page $it (not drawn here)") }
            if (view is RootForTest) texts.addAll(composeTexts(view.semanticsOwner.rootSemanticsNode))
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        windows.forEach(::walk)
        println("Screen texts:\n" + texts.joinToString("\n") { "  $it" })

        val root = main.window.decorView
        val picture = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(picture)
        windows.forEach { window ->
            val at = IntArray(2).also { window.getLocationOnScreen(it) }
            canvas.save(); canvas.translate(at[0].toFloat(), at[1].toFloat()); window.draw(canvas); canvas.restore()
        }
        File("target/screen.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: target/screen.png")
        AppLaunch.removeKeyStore()
    }

    private fun composeTexts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { composeTexts(it) }
}
