@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.basket.util

import actions.NavigatorClickLambda
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.n1_2
import app.animation.i0_2
import coil.request.ImageRequest
import com.dorravex.android.ui.storepassword.StorePasswordViewModel
import com.dorravex.kaiia.R
import com.dorravex.model.config.StorePasswordTheme
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.base.TabBarTheme
import com.dorravex.model.theme.navbar.NavigationBarTheme
import i0.RowScopeHolder
import `j$`.time.LocalDateTime
import `j$`.time.ZoneOffset
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.p_2
import locals.ConfigLocals
import locals.WishlistLocals
import navigation.Navigator
import app.ui.compose3.e1_2
import queries.TaggedProductsQuery
import r3.p0_2
import services.AppServices
import services.ConfigProvider
import app.category.worker.LinkHandler
import services.LinkSource
import app.ui.layout.s6_2
import tabs.TabBarRestartLambda
import tabs.TabIndicatorLambda
import tabs.TabsLambda
import timer.CountdownEffect
import timer.TimerRestartLambda
import wishlist.WishlistIconProvider
import app.worker.c0_2
import app.compose.m1_2
import app.compose.z_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import d0.MeasurePolicies

abstract class BasketUtils : y9.a_2<Any?>, iv.b {

    companion object {
        @JvmField
        var appContext: Context? = null

        @JvmField
        var sharedInstance: sg.r_2? = null

        @JvmField
        val paddingSteps = intArrayOf(
            4, 6, 6, 8, 8, 8, 8, 8, 8, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12
        )

        @JvmField
        val registry = l8.q_2()

        @JvmStatic
        fun rememberImagePainter(
            model: Any?,
            loader: k8.h_2,
            transform: Function1<Any?, Any?>,
            onState: Function1<Any?, Any?>?,
            scale: c2.k_2,
            quality: Int,
            composer: y0.j_2,
        ): l8.p_2 {
            val impl = composer as z_2
            impl.l0(-2020614074)
            val request = l8.y_2.a(model, impl)
            val data = request.b
            if (data is ImageRequest.Builder) {
                throw IllegalArgumentException("Unsupported type: ImageRequest.Builder. Did you forget to call ImageRequest.Builder.build()?")
            }
            if (data is p1.z_2) {
                throwUnsupportedType("ImageBitmap")
                throw NullPointerException()
            }
            if (data is t1.f_2) {
                throwUnsupportedType("ImageVector")
                throw NullPointerException()
            }
            if (data is Painter) {
                throwUnsupportedType("Painter")
                throw NullPointerException()
            }
            if (request.c != null) {
                throw IllegalArgumentException("request.target must be null.")
            }
            impl.l0(-492369756)
            var remembered = impl.L()
            if (remembered === Composer.Empty) {
                remembered = l8.p_2(loader, request)
                impl.x0(remembered)
            }
            impl.v(false)
            val painter = remembered as l8.p_2
            painter.t = transform
            painter.v = onState
            painter.w = scale
            painter.A = quality
            painter.B = impl.m(n1_2.a) as Boolean
            painter.M.value = loader
            painter.L.value = request
            painter.d()
            impl.v(false)
            return painter
        }

        @JvmStatic
        fun TabBar(
            modifier: Modifier?,
            maxFixedTabs: Int,
            theme: TabBarTheme,
            tabs: List<*>,
            selectedIndex: Int,
            onTabClicked: Function2<Any?, Any?, Any?>,
            composer: y0.j_2,
            changed: Int,
            defaults: Int,
        ) {
            val impl = composer as z_2
            impl.m0(613261576)
            val emptyModifier = Modifier
            val resolvedModifier: Modifier? = if ((defaults and 1) != 0) emptyModifier else modifier
            var fixedTabLimit = maxFixedTabs
            if ((defaults and 2) != 0) {
                fixedTabLimit = 2
            }
            val indicatorColorHex = theme.selectedTabStyle?.indicatorColor
            val indicatorColor = if (indicatorColorHex != null) {
                androidx.compose.ui.graphics.Color(p_2.i1(indicatorColorHex)).value.toLong()
            } else {
                androidx.compose.ui.graphics.Color.Transparent.value.toLong()
            }
            val animatedIndicatorColor = i0_2.a(indicatorColor, null, "", impl, 384, 10)
            if (tabs.size <= fixedTabLimit) {
                // Few enough tabs: fixed tab row
                impl.l0(426328441)
                val labelBackground = theme.tabStyle?.label?.backgroundColor
                s6_2.b(
                    selectedIndex,
                    jg.a_2.Q0(resolvedModifier, labelBackground).fillMaxWidth(),
                    0L,
                    0L,
                    composableLambda(impl, 379057781, true, TabIndicatorLambda(theme, selectedIndex, animatedIndicatorColor, 0)),
                    null,
                    composableLambda(impl, -1242069899, true, TabsLambda(tabs, selectedIndex, theme, onTabClicked, 0)),
                    impl,
                    changed shr 12 and 0xe or 0x186000,
                    44,
                )
                impl.v(false)
            } else {
                // Too many tabs: scrollable tab row
                impl.l0(426328765)
                val fillWidth = emptyModifier.fillMaxWidth(1.0f)
                val labelBackground = theme.tabStyle?.label?.backgroundColor
                val backgroundColor = if (labelBackground != null) {
                    androidx.compose.ui.graphics.Color(Color.parseColor(labelBackground)).value.toLong()
                } else {
                    androidx.compose.ui.graphics.Color.Transparent.value.toLong()
                }
                val indicator = composableLambda(impl, -266451964, true, TabIndicatorLambda(theme, selectedIndex, animatedIndicatorColor, 1))
                val tabsContent = composableLambda(impl, -1240477180, true, TabsLambda(tabs, selectedIndex, theme, onTabClicked, 1))
                s6_2.a(selectedIndex, fillWidth, backgroundColor, 0L, 8, indicator, null, tabsContent, impl, changed shr 12 and 0xe or 0xc36030, 72)
                impl.v(false)
            }
            val scope = impl.z()
            if (scope != null) {
                scope.d = TabBarRestartLambda(resolvedModifier, fixedTabLimit, theme, tabs, selectedIndex, onTabClicked, changed, defaults)
            }
        }

        @JvmStatic
        fun StorePasswordTimer(modifier: Modifier?, theme: StorePasswordTheme, model: StorePasswordViewModel, composer: y0.j_2, changed: Int) {
            val impl = composer as z_2
            impl.m0(537942451)
            val storePassword = (impl.m(ConfigLocals.configProvider) as ConfigProvider).appConfig().storePassword
            val expiry = if (storePassword != null) storePassword.expiryTimestamp.toLong() else 0L
            val now = LocalDateTime.now().toEpochSecond(ZoneOffset.UTC)
            impl.l0(-492369756)
            var rememberedSeconds = impl.L()
            val empty = Composer.Empty
            if (rememberedSeconds === empty) {
                rememberedSeconds = p_2.k2(expiry - now)
                impl.x0(rememberedSeconds)
            }
            impl.v(false)
            val secondsLeft = rememberedSeconds as m1_2
            impl.l0(-492369756)
            var rememberedRunning = impl.L()
            if (rememberedRunning === empty) {
                rememberedRunning = p_2.k2(java.lang.Boolean.TRUE)
                impl.x0(rememberedRunning)
            }
            impl.v(false)
            val running = rememberedRunning as m1_2
            impl.l0(-492369756)
            var rememberedDisplay = impl.L()
            if (rememberedDisplay === empty) {
                rememberedDisplay = p_2.k2(0L)
                impl.x0(rememberedDisplay)
            }
            impl.v(false)
            val displayedSeconds = rememberedDisplay as m1_2
            val modifierChanged = changed and 0xe
            // Row layout with the four timer cells
            impl.l0(693286680)
            val measurePolicy = MeasurePolicies.row(Arrangement.Start, rm.b.I, impl)
            impl.l0(-1323940314)
            val compositeKey = impl.compoundKeyHash
            val localMap = impl.p()
            val nodeFactory = e2.ComposeUiNodeCompanion.Constructor
            val content = androidx.compose.ui.layout.a_2.o(modifier)
            val contentChanged = (modifierChanged shl 3 and 0x70) shl 9 and 0x1c00 or 6
            if (impl.a !is y0.d_2) {
                e1_2.n1()
                throw NullPointerException()
            }
            impl.o0()
            if (impl.M) {
                impl.o(nodeFactory)
            } else {
                impl.z0()
            }
            jg.a_2.k2(impl, measurePolicy, e2.ComposeUiNodeCompanion.SetMeasurePolicy)
            jg.a_2.k2(impl, localMap, e2.ComposeUiNodeCompanion.SetResolvedCompositionLocals)
            val setCompositeKey = e2.ComposeUiNodeCompanion.SetCompositeKeyHash
            if (impl.M || impl.L() != compositeKey) {
                c0_2.n(compositeKey, impl, compositeKey, setCompositeKey)
            }
            c0_2.m(contentChanged shr 3 and 0x70, content, c0_2.l(impl, "composer", impl), impl, 2058660585)
            val rowScope = RowScopeHolder.instance
            val rowChanged = modifierChanged shr 6 and 0x70 or 6
            val rowFlags = if ((rowChanged and 0xe) == 0) rowChanged or (if (impl.g(rowScope)) 4 else 2) else rowChanged
            if ((rowFlags and 0x5b) == 18 && impl.I()) {
                impl.e0()
            } else {
                mt.l_2.t(longValueOf(secondsLeft), running.value as Boolean, CountdownEffect(model, secondsLeft, running, displayedSeconds, null), impl)
                val remaining = (displayedSeconds.value as Number).toLong()
                val secondsPerDay = 86400L
                val days = remaining / secondsPerDay
                val afterDays = remaining % secondsPerDay
                val secondsPerHour = 3600L
                val hours = afterDays / secondsPerHour
                val afterHours = afterDays % secondsPerHour
                val secondsPerMinute = 60L
                val minutes = afterHours / secondsPerMinute
                val seconds = afterHours % secondsPerMinute
                val emptyModifier = Modifier
                TimerCell(rowScope.a(emptyModifier, 1.0f, true), y.b.b1(R.string.timer_days, impl), days, theme, impl, 4096)
                TimerCell(rowScope.a(emptyModifier, 1.0f, true), y.b.b1(R.string.timer_hours, impl), hours, theme, impl, 4096)
                TimerCell(rowScope.a(emptyModifier, 1.0f, true), y.b.b1(R.string.timer_minutes, impl), minutes, theme, impl, 4096)
                TimerCell(rowScope.a(emptyModifier, 1.0f, true), y.b.b1(R.string.timer_seconds, impl), seconds, theme, impl, 4096)
            }
            val scope = p0_2.u(impl, false, true, false, false)
            if (scope != null) {
                scope.d = TimerRestartLambda(modifier, theme, model, changed, 0)
            }
        }

        // Splits the bits into words of wordSize bits, stuffing a bit where a word would be all zeros or all ones
        @JvmStatic
        fun stuffBits(wordSize: Int, bits: gk.a_2): gk.a_2 {
            val out = gk.a_2()
            val size = bits.b
            val mask = (1 shl wordSize) - 2
            var i = 0
            while (i < size) {
                var word = 0
                for (j in 0 until wordSize) {
                    val index = i + j
                    if (index >= size || bits.d(index)) {
                        word = word or (1 shl (wordSize - 1 - j))
                    }
                }
                val masked = word and mask
                if (masked == mask) {
                    out.b(masked, wordSize)
                    i--
                } else if (masked == 0) {
                    out.b(word or 1, wordSize)
                    i--
                } else {
                    out.b(word, wordSize)
                }
                i += wordSize
            }
            return out
        }

        @JvmStatic
        fun StorePasswordForm(
            modifier: Modifier?,
            theme: StorePasswordTheme,
            model: StorePasswordViewModel,
            navigator: Navigator,
            services: AppServices,
            composer: y0.j_2,
            changed: Int,
        ) {
            val impl = composer as z_2
            impl.m0(-1366095613)
            impl.l0(-492369756)
            var rememberedInput = impl.L()
            if (rememberedInput === Composer.Empty) {
                rememberedInput = p_2.k2("")
                impl.x0(rememberedInput)
            }
            impl.v(false)
            val passwordInput = rememberedInput as m1_2
            val storePassword = (impl.m(ConfigLocals.configProvider) as ConfigProvider).appConfig().storePassword
            val expectedPassword = storePassword?.password
            val paddedModifier = p_2.o2(modifier.fillMaxWidth(1.0f), Padding(8, 16, 8, 16))
            val alignment = rm.b.S
            e1_2.N(
                paddedModifier, null, null, false, Arrangement.spacedBy(8.dp), alignment, null, false,
                i0.t_2(theme, passwordInput, expectedPassword, model, services, navigator, 2), impl,
                221184, 206,
            )
            val scope = impl.z()
            if (scope != null) {
                scope.d = t0.x_2(modifier, theme, model, navigator, services, changed, 14)
            }
        }

        @JvmStatic
        fun writeVariables(writer: ca.e_2, customScalarAdapters: y9.j_2, value: TaggedProductsQuery) {
            writer.j0("limit")
            y9.c_2.b.e(writer, customScalarAdapters, value.limit)
            writer.j0("tags")
            y9.c_2.a(y9.c_2.a).b(writer, customScalarAdapters, value.tags)
        }

        @JvmStatic
        fun WishlistIcon(theme: NavigationBarTheme, navigator: Navigator, composer: y0.j_2, changed: Int) {
            val impl = composer as z_2
            impl.m0(651827485)
            if (theme.options.trailing.isEmpty() && theme.displayWishlistIcon != false) {
                val icon = (impl.m(WishlistLocals.iconProvider) as WishlistIconProvider).icon(impl)
                if (icon != null) {
                    androidx.compose.foundation.a_2.b(
                        icon, null,
                        p_2.o2(
                            Modifier.clickable(onClick = NavigatorClickLambda(navigator, 2) as () -> Unit),
                            Padding(left = 8),
                        ).size(30.dp),
                        null, null, 0.0f, null, impl, 56, 120,
                    )
                }
            }
            val scope = impl.z()
            if (scope != null) {
                scope.d = e0.w_2(theme, navigator, changed, 28)
            }
        }

        @JvmStatic
        fun trackDeviceAttribute(context: Context, attributeName: String, attributeValue: Any, sdkInstance: rl.n_2) {
            val instance = xk.g_2.e(sdkInstance)
            val attribute = rl.a_2(attributeName, attributeValue, rl.b.DEVICE)
            val handler = instance.c
            (handler.b_2 as rl.n_2).e.o(il.c_2("TRACK_DEVICE_ATTRIBUTE", false, bl.a_2(handler, context, attribute, 1)))
        }

        @JvmStatic
        fun longValueOf(state: m1_2): Long {
            return (state.value as Number).toLong()
        }

        @JvmStatic
        fun stateFlowOf(initial: Any?): kotlinx.coroutines.flow.v1_2<Any?> {
            return kotlinx.coroutines.flow.v1_2(initial ?: lg.f_2.o)
        }

        @JvmStatic
        fun openLink(linkHandler: LinkHandler, config: LinkConfig) {
            val source = LinkSource.DEFAULT
            linkHandler.handle(config, source)
        }
    }

    open fun setOverridden(member: ox.d_2, overridden: Collection<*>) {
        member.l0(overridden)
    }

    abstract fun addOverride(descriptor: ox.d_2)

    abstract fun resolveConflict(first: ox.d_2, second: ox.d_2)

    abstract fun bounds(): Rect

    abstract fun addSuppressed(cause: Throwable, exception: Throwable)
}
