package account2

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The texts a screen's Compose content shows, and a tap on the one that shows a given text. */
object ComposeNodes {

    /** Lets the main looper's frames run (recomposition, layout), then reads the semantics. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun nodes(view: View): List<SemanticsNode> {
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
        return roots(view).flatMap { root ->
            root.measureAndLayoutForTest()
            root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        }
    }

    private fun roots(view: View): List<RootForTest> = when (view) {
        is RootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    fun texts(view: View): List<String> = nodes(view).flatMap { it.texts() }

    /** Types [value] into the text field labelled [label]. */
    fun type(view: View, label: String, value: String) {
        val node = nodes(view).first { label in it.texts() && it.config.getOrNull(SemanticsActions.SetText) != null }
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
    }


    /** Flips the switch on the row of the text [label] (the toggleable node level with it). */
    fun toggle(view: View, label: String) {
        val all = nodes(view)
        val row = all.first { label in it.texts() }.boundsInRoot.center.y
        val switch = all.filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
            .minBy { kotlin.math.abs(it.boundsInRoot.center.y - row) }
        switch.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Taps the last node showing [text] (a form's submit button comes after its other buttons). */
    fun click(view: View, text: String) {
        val node = nodes(view).last { text in it.texts() && it.config.getOrNull(SemanticsActions.OnClick) != null }
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }
}
