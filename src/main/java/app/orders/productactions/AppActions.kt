/*
 * Groups several unrelated entry points in one class. An instance's kind decides how test and
 * toString answer, while the other interface methods ignore it. The companion's static helpers do
 * four jobs: they build a sized and padded product cell holder, create three fragments with
 * arguments under fixed keys, split a class name into a known prefix entry plus a decimal number,
 * and write an event's present fields as named entries. The helpers keep no state of their own.
 */
package app.orders.productactions

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import app.brands.list.BrandsV2Fragment
import app.navigation.DimensionUtils
import app.navigation.ToolbarStyle
import app.productlist.ProductListFragment
import app.productlist.ProductListFragmentOptions
import app.products.list.LayoutDimension
import app.products.list.ProductCellViewHolder
import app.settings.DisplayMode
import app.settings.SettingsFragment
import com.dorravex.ui.product.card.legacy.ProductCellView
import io.reactivex.rxjava3.functions.Consumer
import io.sentry.i0_2
import io.sentry.l2_2
import io.sentry.n3_2
import io.sentry.t1_2
import io.sentry.u0
import java.io.IOException

/**
 * kind is public and mutable, so changing it later switches what test and toString return on the
 * same instance.
 */
class AppActions(@JvmField var kind: Int) :
    vu.c_2<Any?>, yv.a_2, yv.e_2<Any?>, Consumer<Any?>, u0, io.sentry.hints.h_2 {

    // Kinds without a dedicated variant fall back to 0; the second argument is not used
    constructor(kind: Int, tag: Int) : this(
        when (kind) {
            // For example, (16, 0) and (14, 0) both become kind 0, so kinds 14 and 16 can only be
            // set through the primary constructor.
            1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12,
            22, 24, 26, 27, 28, 29 -> kind
            else -> 0
        }
    )

    /**
     * Builds a fresh result on each call from options, a new o_2 made from the same options,
     * options.transportGate and requestDetails; kind plays no part.
     */
    override fun a(options: n3_2, requestDetails: fn.d_2): io.sentry.transport.h_2 {
        return io.sentry.transport.e_2(
            options,
            io.sentry.transport.o_2(options),
            options.transportGate,
            requestDetails
        )
    }

    /**
     * Null or any value that is not an l00.c_2 makes the cast throw; otherwise request is called
     * with Long.MAX_VALUE for every kind.
     */
    override fun accept(pre: Any?) {
        (pre as l00.c_2).request(Long.MAX_VALUE)
    }

    /**
     * Identity: the argument, null included, comes back unchanged.
     */
    override fun extract(arg: Any?): Any? {
        return arg
    }

    override fun run() {
    }

    override fun test(item: Any?): Boolean {
        return when (kind) {
            // Only kind 16 rejects; every other kind, 0 included, passes every item, even null.
            16 -> false
            else -> true
        }
    }

    override fun toString(): String {
        return when (kind) {
            // Kind 14 names itself EmptyAction; any other kind gets Any's default
            // class-name-and-hash text.
            14 -> "EmptyAction"
            else -> super.toString()
        }
    }

    companion object {
        /**
         * Wraps a ProductCellView in a ProductCellViewHolder; matchDirection sets the cell's size,
         * and the two dp paddings set margins on its inflated view.
         */
        @JvmStatic
        fun createProductCellHolder(
            viewGroup: ViewGroup,
            matchDirection: LayoutDimension,
            topPadding: Int?,
            bottomPadding: Int?
        ): ProductCellViewHolder {
            // The cell is built with vertical set only for Height.
            val vertical = matchDirection == LayoutDimension.Height

            val productCellView = ProductCellView(viewGroup.context, vertical).apply {
                when (matchDirection) {
                    LayoutDimension.Width -> {
                        // Width: a fixed 180 dp wide cell filling the parent's height.
                        layoutParams = FrameLayout.LayoutParams(
                            DimensionUtils.dpToPx(180),
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    }

                    LayoutDimension.Height -> {
                        // Height: the cell fills the parent's width and wraps its content's
                        // height.
                        layoutParams = FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    }
                }

                // Margins are set only when topPadding is given; bottomPadding on its own changes
                // nothing.
                if (topPadding != null) {
                    // 0 when the row has two columns and the config asks for a full-width list,
                    // else 8 dp.
                    var horizontalMargin =
                        if (productCellRowContext.columnCount == 2 && vennConfig.config.fullWidthProductList) 0 else DimensionUtils.dpToPx(
                            8
                        )
                    val verticalMargin = DimensionUtils.dpToPx(topPadding)
                    if (bottomPadding != null) {
                        // bottomPadding replaces the horizontal margin, even the 0 case, while
                        // topPadding serves as both top and bottom margin: topPadding 4 and
                        // bottomPadding 12 give 12 dp left and right, 4 dp top and bottom.
                        horizontalMargin = DimensionUtils.dpToPx(bottomPadding)
                    }

                    inflatedView.layoutParams =
                        FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT
                        ).apply {
                            setMargins(
                                horizontalMargin,
                                verticalMargin,
                                horizontalMargin,
                                verticalMargin
                            )
                        }
                }
            }

            return ProductCellViewHolder(productCellView)
        }

        /**
         * Stores the DisplayMode in the fragment's arguments under BUNDLE_TYPE, the key any reader
         * of those arguments has to use.
         */
        @Suppress("MemberVisibilityCanBePrivate")
        @JvmStatic
        fun newTypedFragment(type: DisplayMode): SettingsFragment {
            val fragment = SettingsFragment()

            fragment.arguments = bundleOf(
                Pair("BUNDLE_TYPE", type)
            )

            return fragment
        }

        /**
         * Same pattern, with the options under PLP_OPTIONS.
         */
        @JvmStatic
        fun newPlpFragment(options: ProductListFragmentOptions): ProductListFragment {
            val fragment = ProductListFragment()

            fragment.arguments = bundleOf(
                Pair("PLP_OPTIONS", options)
            )

            return fragment
        }

        /**
         * The style goes in as its name string rather than the value itself, and the title may be
         * null.
         */
        @JvmStatic
        fun newStyledFragment(fragmentStyle: ToolbarStyle, fragmentTitle: String?): BrandsV2Fragment {
            val fragment = BrandsV2Fragment()

            fragment.arguments = bundleOf(
                Pair("BUNDLE_FRAGMENT_STYLE", fragmentStyle.name),
                Pair("BUNDLE_FRAGMENT_TITLE", fragmentTitle)
            )

            return fragment
        }

        /**
         * Needs an entry whose a equals packageFqName and whose b is a case-sensitive prefix of
         * className; with a prefix Abc, Abc12 gives 12, while Abc, Abc1x or no matching entry give
         * null.
         */
        @JvmStatic
        fun parseClassName(className: String, packageFqName: ny.c_2): mx.d_2? {
            // Entries are tried in declaration order, so the earliest match wins when several
            // prefixes fit.
            var knownDispatchReceiverType = mx.e_2.values().firstOrNull { enumEntry: mx.e_2 ->
                enumEntry.a == packageFqName && className.startsWith(
                    enumEntry.b,
                    false
                )
            } ?: return null

            val arityText = className.substring(
                knownDispatchReceiverType.b.length,
            )

            // Only a non-empty run of decimal digits is accepted; signs and other characters give null
            var knownDispatchReceiverOrder: Int? = null
            if (arityText.isNotEmpty()) {
                var result = 0
                var allDigits = true
                for (c in arityText) {
                    // Characters below '0' give negative values, so one range check rejects them
                    // as well as those above '9': 'a' gives 49.
                    val digit = c - '0'
                    if (digit !in 0..9) {
                        allDigits = false
                        break
                    }
                    // For "42": 0*10+4 = 4, then 4*10+2 = 42.
                    result = result * 10 + digit
                }
                if (allDigits) {
                    knownDispatchReceiverOrder = result
                }
            }

            // The result is built only when a number was read.
            return knownDispatchReceiverOrder?.let {
                mx.d_2(
                    knownDispatchReceiverType,
                    it
                )
            }
        }

        /**
         * Marshall a event to the given stream writer.
         *
         * @param event  the event to be serialized.
         * @param writer the writer to be used.
         * @throws IOException in case of a stream error.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun writeEvent(event: l2_2, writer: t1_2, logger: i0_2) {
            // A writer that is not a ul.b makes this cast throw before anything is written.
            val jsonWriter = writer as ul.b
            // Each field below is skipped when null, and keys are written in this fixed order.
            if (event.a != null) {
                jsonWriter.f("event_id")
                jsonWriter.l(logger, event.a)
            }

            // contexts is the one entry written without a null check.
            jsonWriter.f("contexts")
            jsonWriter.l(logger, event.b)

            if (event.c != null) {
                jsonWriter.f("sdk")
                jsonWriter.l(logger, event.c)
            }
            if (event.d != null) {
                jsonWriter.f("request")
                jsonWriter.l(logger, event.d)
            }
            // tags, breadcrumbs and extra are also skipped when empty.
            if (event.e != null && !event.e.isEmpty()) {
                jsonWriter.f("tags")
                jsonWriter.l(logger, event.e)
            }
            if (event.f != null) {
                // release, environment, platform, server_name and dist are passed to j without the
                // logger; the rest go to l with it.
                jsonWriter.f("release")
                jsonWriter.j(event.f)
            }
            if (event.h != null) {
                jsonWriter.f("environment")
                jsonWriter.j(event.h)
            }
            if (event.i != null) {
                jsonWriter.f("platform")
                jsonWriter.j(event.i)
            }
            if (event.n != null) {
                jsonWriter.f("user")
                jsonWriter.l(logger, event.n)
            }
            if (event.s != null) {
                jsonWriter.f("server_name")
                jsonWriter.j(event.s)
            }
            if (event.t != null) {
                jsonWriter.f("dist")
                jsonWriter.j(event.t)
            }
            if (event.v != null && !event.v.isEmpty()) {
                jsonWriter.f("breadcrumbs")
                jsonWriter.l(logger, event.v)
            }
            if (event.w != null) {
                jsonWriter.f("debug_meta")
                jsonWriter.l(logger, event.w)
            }
            if (event.A != null && !event.A.isEmpty()) {
                jsonWriter.f("extra")
                jsonWriter.l(logger, event.A)
            }
        }
    }
}
