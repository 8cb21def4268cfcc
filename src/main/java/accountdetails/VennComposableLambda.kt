/*
 * Holds thirty fixed three-argument functions in one class; each companion instance differs only
 * by its index. invoke casts its three arguments according to index and passes them to one of
 * three helpers. renderItem draws vertical spacers or an empty-list text. renderTopBar draws row
 * content such as a weighted spacer, a drawable or a short text. matchesType checks a value's
 * class. Index 13 adds two lines to a path, index 18 answers true, and index 26 draws a loading
 * indicator tinted from the theme read through the composer.
 */
package accountdetails
import y0.*

import android.view.View
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import app.category2.CategoryAdapterModel
import app.category2.CategoryGridAdapterModel
import app.category2.DiscoverMoreAdapterModel
import app.theme.style.BodyStyleHolder
import com.dorravex.kaiia.R
import com.dorravex.model.config.ThemeConfig
import i0.r1_2
import kotlin.jvm.internal.p_2
import kotlin.jvm.internal.Lambda
import p1.e0_2
import p1.g_2
import app.ui.layout.MaterialTextCalls
import app.compose.z_2

/**
 * Several three-argument composable lambdas merged into one class; [index] selects the one that runs.
 */
class VennComposableLambda(val index: Int) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Runs the row-scoped bodies for indices 14 to 16, 19 to 25 and 27 to 29, plus any index that
     * invoke does not list. Indices 14, 15, 16, 22 to 25 and 28 run only the flag test and draw
     * nothing. Index 19 draws a weighted spacer, index 27 draws a drawable with the same weight,
     * and indices 20, 21 and else draw Yes, No and Accept. Where something is drawn, the return
     * sits inside the inner test, so a matching mask with I() false still falls through and draws.
     */
    fun renderTopBar(scope: r1_2, composer: y0.j_2, changed: Int) {
        val modifier = Modifier
        when (index) {
            14 -> {
                // Nothing to draw; only skip the group when nothing changed.
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                    }
                }
                // This return runs whether or not the test above held, so these indices never emit
                // anything, whatever changed holds.
                return
            }
            15 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                    }
                }
                return
            }
            16 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                    }
                }
                return
            }
            19 -> {
                var dirty = changed
                // Only when the 0xe bits of changed are all zero is the scope's part of dirty
                // taken from composer.g(scope): 4 when g returns true, 2 otherwise. Example:
                // changed 16 gives dirty 20 or 18. Then 20 and 0x5b is 16, so the spacer draws
                // straight away, while 18 and 0x5b is 18, which goes on to the composer test.
                if ((changed and 0xe) == 0) {
                    dirty = changed or (if ((composer as z_2).g(scope)) 4 else 2)
                }
                // The 0x5b mask includes the scope bits set just above, so it must come after the
                // dirty update; testing changed alone would ignore the result of g.
                if ((dirty and 0x5b) == 18) {
                    val composerImpl = composer as z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                // Weighted spacer filling the remaining row width.
                androidx.compose.foundation.layout.a_2.d(scope.a(modifier, 1.0f, true), composer, 0)
                return
            }
            20 -> {
                // Example: changed 16 masks to 16 and reaches the composer test, while changed 17
                // masks to 17 (0x51 keeps bit 1), so Yes is drawn without that test.
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                MaterialTextCalls.text(
                    "Yes", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 6, 0, 131070
                )
                return
            }
            21 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                MaterialTextCalls.text(
                    "No", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 6, 0, 131070
                )
                return
            }
            22 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                    }
                }
                return
            }
            23 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                    }
                }
                return
            }
            24 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                    }
                }
                return
            }
            25 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                    }
                }
                return
            }
            27 -> {
                var dirty = changed
                if ((changed and 0xe) == 0) {
                    // Same dirty computation as index 19, with the operands of or only swapped,
                    // which gives the same value.
                    dirty = (if ((composer as z_2).g(scope)) 4 else 2) or changed
                }
                if ((dirty and 0x5b) == 18) {
                    val composerImpl = composer as z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                // The weighted modifier gets the same arguments as the index 19 spacer, 1.0f and
                // true, and is built only after the flag test, so a skipped call creates nothing.
                val weighted = scope.a(modifier, 1.0f, true)
                androidx.compose.foundation.a_2.b(
                    p_2.p2(R.drawable.googlepay_button_content, composer), null, weighted, null,
                    null, 0.0f, null, composer, 56, 120
                )
                return
            }
            28 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                    }
                }
                return
            }
            else -> {
                // Reached from invoke by index 29 and by any index that invoke does not list, each
                // of which draws Accept.
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                MaterialTextCalls.text(
                    "Accept", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 6, 0, 131070
                )
                return
            }
        }
    }

    /**
     * Bodies for indices 0 to 9 and 17. Indices 0 to 9 each pass a fixed number to height. Index 17
     * has no case of its own and draws "No transactions" from else.
     */
    fun renderItem(scope: j0.d_2, composer: y0.j_2, changed: Int) {
        // Every branch below uses this plain Modifier as the start of its height chain, so no
        // modifier from the caller is applied.
        val modifier = Modifier
        when (index) {
            0 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                // Each spacer here passes 6 as its last argument, unlike the weighted spacer in
                // renderTopBar, which passes 0.
                androidx.compose.foundation.layout.a_2.d(modifier.height(52.dp), composer, 6)
                return
            }
            1 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                // Indices 1, 2, 4 and 5 draw the same 12 dp spacer, and indices 6 and 8 share 16
                // dp, so a change to one of them leaves the others as they are.
                androidx.compose.foundation.layout.a_2.d(modifier.height(12.dp), composer, 6)
                return
            }
            2 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                androidx.compose.foundation.layout.a_2.d(modifier.height(12.dp), composer, 6)
                return
            }
            3 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                androidx.compose.foundation.layout.a_2.d(modifier.height(40.dp), composer, 6)
                return
            }
            4 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                androidx.compose.foundation.layout.a_2.d(modifier.height(12.dp), composer, 6)
                return
            }
            5 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                androidx.compose.foundation.layout.a_2.d(modifier.height(12.dp), composer, 6)
                return
            }
            6 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                androidx.compose.foundation.layout.a_2.d(modifier.height(16.dp), composer, 6)
                return
            }
            7 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                androidx.compose.foundation.layout.a_2.d(modifier.height(24.dp), composer, 6)
                return
            }
            8 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                androidx.compose.foundation.layout.a_2.d(modifier.height(16.dp), composer, 6)
                return
            }
            9 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                androidx.compose.foundation.layout.a_2.d(modifier.height(18.dp), composer, 6)
                return
            }
            else -> {
                // From invoke only index 17 reaches here, because every other index sent to
                // renderItem has its own case above.
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                MaterialTextCalls.text(
                    "No transactions", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 6, 0, 131070
                )
                return
            }
        }
    }

    /**
     * Index 10 tests for CategoryAdapterModel and index 11 for CategoryGridAdapterModel. Any other
     * index, which from invoke can only be 12, tests for DiscoverMoreAdapterModel. A null obj
     * gives false for every index, since is fails on null.
     */
    fun matchesType(obj: Any?, list: List<*>): Boolean {
        return when (index) {
            10 -> obj is CategoryAdapterModel
            11 -> obj is CategoryGridAdapterModel
            else -> obj is DiscoverMoreAdapterModel
        }
    }

    /**
     * Casts the three arguments per index and returns Unit from drawing branches, or a Boolean
     * from indices 10 to 12 and 18. An argument of the wrong type makes its cast throw before any
     * drawing or checking happens. Index 29 and any index not listed fall to else and reach
     * renderTopBar.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        when (index) {
            0 -> {
                renderItem(first as j0.d_2, second as y0.j_2, (third as Number).toInt())
                return Unit
            }
            1 -> {
                renderItem(first as j0.d_2, second as y0.j_2, (third as Number).toInt())
                return Unit
            }
            2 -> {
                renderItem(first as j0.d_2, second as y0.j_2, (third as Number).toInt())
                return Unit
            }
            3 -> {
                renderItem(first as j0.d_2, second as y0.j_2, (third as Number).toInt())
                return Unit
            }
            4 -> {
                renderItem(first as j0.d_2, second as y0.j_2, (third as Number).toInt())
                return Unit
            }
            5 -> {
                renderItem(first as j0.d_2, second as y0.j_2, (third as Number).toInt())
                return Unit
            }
            6 -> {
                renderItem(first as j0.d_2, second as y0.j_2, (third as Number).toInt())
                return Unit
            }
            7 -> {
                renderItem(first as j0.d_2, second as y0.j_2, (third as Number).toInt())
                return Unit
            }
            8 -> {
                renderItem(first as j0.d_2, second as y0.j_2, (third as Number).toInt())
                return Unit
            }
            9 -> {
                renderItem(first as j0.d_2, second as y0.j_2, (third as Number).toInt())
                return Unit
            }
            10 -> {
                // second must be a List and third must be a Number, or the casts throw, but
                // neither value changes the answer, which depends only on first and index.
                val list = second as List<*>
                (third as Number).toInt()
                return matchesType(first, list)
            }
            11 -> {
                val list = second as List<*>
                (third as Number).toInt()
                return matchesType(first, list)
            }
            12 -> {
                val list = second as List<*>
                (third as Number).toInt()
                return matchesType(first, list)
            }
            13 -> {
                val path = first as e0_2
                // Both far coordinates come from the single value a read from second: o1.f_2.d
                // gives the x end of each line and o1.f_2.b gives the lower y. third is cast but
                // not used.
                val packedSize = (second as o1.f_2).a
                third as x2.m_2
                // Two horizontal lines: along the top edge and along the bottom edge.
                val androidPath = path as g_2
                androidPath.d(0.0f, 0.0f)
                androidPath.c(o1.f_2.d(packedSize), 0.0f)
                androidPath.d(0.0f, o1.f_2.b(packedSize))
                androidPath.c(o1.f_2.d(packedSize), o1.f_2.b(packedSize))
                return Unit
            }
            14 -> {
                renderTopBar(first as r1_2, second as y0.j_2, (third as Number).toInt())
                return Unit
            }
            15 -> {
                renderTopBar(first as r1_2, second as y0.j_2, (third as Number).toInt())
                return Unit
            }
            16 -> {
                renderTopBar(first as r1_2, second as y0.j_2, (third as Number).toInt())
                return Unit
            }
            17 -> {
                renderItem(first as j0.d_2, second as y0.j_2, (third as Number).toInt())
                return Unit
            }
            18 -> {
                // The three casts only check the argument types; for any values of those types the
                // answer is true.
                first as RecyclerView
                second as Boolean
                third as View
                return true
            }
            19 -> {
                renderTopBar(first as r1_2, second as y0.j_2, (third as Number).toInt())
                return Unit
            }
            20 -> {
                renderTopBar(first as r1_2, second as y0.j_2, (third as Number).toInt())
                return Unit
            }
            21 -> {
                renderTopBar(first as r1_2, second as y0.j_2, (third as Number).toInt())
                return Unit
            }
            22 -> {
                renderTopBar(first as r1_2, second as y0.j_2, (third as Number).toInt())
                return Unit
            }
            23 -> {
                renderTopBar(first as r1_2, second as y0.j_2, (third as Number).toInt())
                return Unit
            }
            24 -> {
                renderTopBar(first as r1_2, second as y0.j_2, (third as Number).toInt())
                return Unit
            }
            25 -> {
                renderTopBar(first as r1_2, second as y0.j_2, (third as Number).toInt())
                return Unit
            }
            26 -> {
                first as c0.n_2
                val composer = second as y0.j_2
                (third as Number).toInt()
                // The value composer.m returns for bodyStyle is cast to ThemeConfig, so a holder
                // of any other type throws here. Unlike the helpers, this branch runs no flag test
                // and draws on every call.
                val themeLocal = BodyStyleHolder.bodyStyle
                // Loading indicator tinted with the theme's loading indicator color.
                p_2.F0(
                    null,
                    ((composer as z_2).m(themeLocal) as ThemeConfig).loadingIndicatorColor.color,
                    composer, 0, 1
                )
                return Unit
            }
            27 -> {
                renderTopBar(first as r1_2, second as y0.j_2, (third as Number).toInt())
                return Unit
            }
            28 -> {
                renderTopBar(first as r1_2, second as y0.j_2, (third as Number).toInt())
                return Unit
            }
            else -> {
                // Index 29 and any index that invoke does not list land here, and renderTopBar's
                // else draws Accept for them.
                renderTopBar(first as r1_2, second as y0.j_2, (third as Number).toInt())
                return Unit
            }
        }
    }

    companion object {
        /**
         * Indices 0 to 9 are the spacers, with heights 52, 12, 12, 40, 12, 12, 16, 24, 16 and 18
         * dp in index order.
         */
        @JvmField
        val itemSpacer52 = VennComposableLambda(0)

        @JvmField
        val itemSpacer12First = VennComposableLambda(1)

        @JvmField
        val itemSpacer12Second = VennComposableLambda(2)

        @JvmField
        val itemSpacer40 = VennComposableLambda(3)

        @JvmField
        val itemSpacer12Third = VennComposableLambda(4)

        @JvmField
        val itemSpacer12Fourth = VennComposableLambda(5)

        @JvmField
        val itemSpacer16First = VennComposableLambda(6)

        @JvmField
        val itemSpacer24 = VennComposableLambda(7)

        @JvmField
        val itemSpacer16Second = VennComposableLambda(8)

        @JvmField
        val itemSpacer18 = VennComposableLambda(9)

        /**
         * Index 10 answers whether first is a CategoryAdapterModel.
         */
        @JvmField
        val isEntryInstance = VennComposableLambda(10)

        /**
         * Index 11 answers whether first is a CategoryGridAdapterModel.
         */
        @JvmField
        val isOtherInstance = VennComposableLambda(11)

        @JvmField
        val isDiscoverMoreInstance = VennComposableLambda(12)

        /**
         * Adds two horizontal lines, at the top and bottom edges, to the path passed as first.
         */
        @JvmField
        val pathLambda = VennComposableLambda(13)

        /**
         * Indices 14, 15 and 16 run only the flag test and draw nothing.
         */
        @JvmField
        val venntTopBarFirst = VennComposableLambda(14)

        @JvmField
        val venntTopBarSecond = VennComposableLambda(15)

        @JvmField
        val venntNewTopBar = VennComposableLambda(16)

        /**
         * Index 17 draws No transactions through renderItem's else.
         */
        @JvmField
        val itemDefault = VennComposableLambda(17)

        /**
         * Answers true for any RecyclerView, Boolean and View arguments.
         */
        @JvmField
        val recyclerPredicate = VennComposableLambda(18)

        /**
         * Draws a spacer weighted with 1.0f and true in the row scope.
         */
        @JvmField
        val topBarWeighted = VennComposableLambda(19)

        /**
         * Indices 20 and 21 draw the texts Yes and No.
         */
        @JvmField
        val yesButton = VennComposableLambda(20)

        @JvmField
        val noButton = VennComposableLambda(21)

        /**
         * Indices 22 to 25 run only the flag test and draw nothing.
         */
        @JvmField
        val nullScopeFirst = VennComposableLambda(22)

        @JvmField
        val nullScopeSecond = VennComposableLambda(23)

        @JvmField
        val nullScopeThird = VennComposableLambda(24)

        @JvmField
        val nullScopeFourth = VennComposableLambda(25)

        /**
         * Draws the loading indicator on every call, tinted with ThemeConfig's
         * loadingIndicatorColor.
         */
        @JvmField
        val loadingIndicatorVisibility = VennComposableLambda(26)

        /**
         * Draws the drawable R.drawable.googlepay_button_content with the weighted modifier; no
         * text is drawn.
         */
        @JvmField
        val googlePayTextButton = VennComposableLambda(27)

        /**
         * Index 28 runs only the flag test and draws nothing.
         */
        @JvmField
        val revealSwipe = VennComposableLambda(28)

        /**
         * Index 29 draws Accept through renderTopBar's else.
         */
        @JvmField
        val acceptButton = VennComposableLambda(29)
    }
}
