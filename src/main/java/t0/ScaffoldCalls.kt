/*
 * Lets plain calling code draw Material's Scaffold when it holds a Composer rather than a
 * composable scope. scaffold packs its arguments into a composable lambda and runs it with the
 * given composer. MaterialScaffold then decides, argument by argument, whether to use the passed
 * value or Material's default.
 */
package t0

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.DrawerDefaults
import androidx.compose.material.FabPosition
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.contentColorFor
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/**
 * Material's Scaffold with the composer in hand, as the compiled screens call it: the slots are
 * composable lambdas (ComposableLambda objects), colours packed Longs, the drawer elevation in dp;
 * a set bit i of [defaults] leaves argument i at Material's default.
 */
object ScaffoldCalls {
    /**
     * Only changed is forwarded, as the lambda's changed flags; defaults is captured for
     * MaterialScaffold, and changed1 is not read.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun scaffold(
        modifier: Modifier?, scaffoldState: ScaffoldState?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?,
        floatingActionButton: Any?, floatingActionButtonPosition: Int, isFloatingActionButtonDocked: Boolean,
        drawerContent: Any?, drawerGesturesEnabled: Boolean, drawerShape: Shape?, drawerElevation: Float,
        drawerBackgroundColor: Long, drawerContentColor: Long, drawerScrimColor: Long, backgroundColor: Long,
        contentColor: Long, content: Any, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        // Captures every argument, so the only parameters left at call time are the composer and
        // the changed flags.
        val scaffold: @Composable () -> Unit = {
            MaterialScaffold(
                modifier, scaffoldState, topBar, bottomBar, snackbarHost, floatingActionButton,
                floatingActionButtonPosition, isFloatingActionButtonDocked, drawerContent, drawerGesturesEnabled,
                drawerShape, drawerElevation, drawerBackgroundColor, drawerContentColor, drawerScrimColor,
                backgroundColor, contentColor, content, defaults,
            )
        }
        // At runtime a no-argument composable lambda takes a Composer and an Int, so this cast
        // lets a plain function invoke it with the composer it was handed.
        @Suppress("UNCHECKED_CAST")
        (scaffold as (Composer, Int) -> Unit)(composer, changed)
    }
}

/**
 * Each argument counts only when its bit in defaults is clear. Most slot and object arguments also
 * fall back to the default when they are null.
 */
@Suppress("UNCHECKED_CAST")
@Composable
private fun MaterialScaffold(
    modifier: Modifier?, scaffoldState: ScaffoldState?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?,
    floatingActionButton: Any?, floatingActionButtonPosition: Int, isFloatingActionButtonDocked: Boolean,
    drawerContent: Any?, drawerGesturesEnabled: Boolean, drawerShape: Shape?, drawerElevation: Float,
    drawerBackgroundColor: Long, drawerContentColor: Long, drawerScrimColor: Long, backgroundColor: Long,
    contentColor: Long, content: Any, defaults: Int,
) {
    // True when the argument was given. For example, defaults 32769 sets bits 0 and 15, so the
    // modifier becomes plain Modifier and the background becomes the theme's background, while bit
    // 12 stays clear and the drawer background colour is used.
    fun given(bit: Int) = defaults and (1 shl bit) == 0
    // Computed before the call because the default drawer content colour (bit 13) is derived from
    // it with contentColorFor.
    val drawerBackground = if (given(12)) Color(drawerBackgroundColor.toULong()) else MaterialTheme.colors.surface
    // Same reason: the default content colour (bit 16) is contentColorFor this background.
    val background = if (given(15)) Color(backgroundColor.toULong()) else MaterialTheme.colors.background
    // Fab position is Center only when given as 0; any other value, or a defaulted one, gives End.
    // Docking needs the value given and true. Drawer gestures stay on unless given as false. The
    // drawer content is null when defaulted or null.
    Scaffold(
        modifier = if (given(0) && modifier != null) modifier else Modifier,
        scaffoldState = if (given(1) && scaffoldState != null) scaffoldState else rememberScaffoldState(),
        topBar = if (given(2) && topBar != null) topBar.slot() else ({}),
        bottomBar = if (given(3) && bottomBar != null) bottomBar.slot() else ({}),
        snackbarHost = if (given(4) && snackbarHost != null) {
            // When not given, the host draws the scaffold state's snackbar host state it receives.
            snackbarHost.slot()
        } else {
            { SnackbarHost(it) }
        },
        floatingActionButton = if (given(5) && floatingActionButton != null) floatingActionButton.slot() else ({}),
        floatingActionButtonPosition = if (given(6) && floatingActionButtonPosition == 0) FabPosition.Center else FabPosition.End,
        isFloatingActionButtonDocked = given(7) && isFloatingActionButtonDocked,
        drawerContent = if (given(8)) drawerContent?.slot<@Composable ColumnScope.() -> Unit>() else null,
        drawerGesturesEnabled = !given(9) || drawerGesturesEnabled,
        drawerShape = if (given(10) && drawerShape != null) drawerShape else MaterialTheme.shapes.large,
        drawerElevation = if (given(11)) Dp(drawerElevation) else DrawerDefaults.Elevation,
        drawerBackgroundColor = drawerBackground,
        drawerContentColor = if (given(13)) Color(drawerContentColor.toULong()) else contentColorFor(drawerBackground),
        drawerScrimColor = if (given(14)) Color(drawerScrimColor.toULong()) else DrawerDefaults.scrimColor,
        backgroundColor = background,
        contentColor = if (given(16)) Color(contentColor.toULong()) else contentColorFor(background),
        content = content.slot(),
    )
}

/**
 * A slot passed as a composable lambda object. The cast is left unchecked: a ComposableLambda is a
 * function of every arity at once, so Kotlin's checked cast to one function type (which asks for
 * the first arity it implements) would refuse it.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> Any.slot(): T = this as T
