package com.dorravex.android.ui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/** What the Compose screens of an activity show, read from their semantics as an accessibility service reads them, and a tap on a text's control. */
object ComposeTexts {

    private fun roots(view: View, found: MutableList<RootForTest>) {
        if (view is RootForTest) found.add(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) roots(view.getChildAt(i), found)
    }

    private fun nodes(activity: Activity): List<SemanticsNode> = nodes(activity.window.decorView)

    private fun nodes(root: View): List<SemanticsNode> {
        val found = mutableListOf<RootForTest>()
        roots(root, found)
        val all = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) { all.add(node); node.children.forEach(::walk) }
        found.forEach { walk(it.semanticsOwner.rootSemanticsNode) }
        return all
    }

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /** The visible texts, in drawing order. */
    fun texts(activity: Activity): List<String> = nodes(activity).flatMap { it.texts() }

    /** Taps the control that shows [text]. */
    fun click(activity: Activity, text: String) = click(activity.window.decorView, text)

    /** The visible texts of a window of its own (a dialog or sheet), from its root view. */
    fun texts(root: View): List<String> = nodes(root).flatMap { it.texts() }

    /** Taps the control that shows [text] in a window of its own, from its root view. */
    fun click(root: View, text: String) {
        val node = nodes(root).first { text in it.texts() && it.config.getOrNull(SemanticsActions.OnClick) != null }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        AppLaunch.idle()
    }
}
