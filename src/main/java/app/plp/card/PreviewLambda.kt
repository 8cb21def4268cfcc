/*
 * Packs many small two-argument functions into one class, and the integer kind fixed at
 * construction picks which one invoke runs. The companion exposes ready-made instances. invoke
 * casts its two untyped arguments to the types the chosen kind expects. It then hands them to
 * snapOffset, serializerFor or content, or computes a small result inline. Kinds 2 to 13 draw
 * composable content through the composer passed first, 14 to 16 compute a snap offset, 17 to 23
 * combine a value with a CoroutineContext element, and all remaining kinds build serializers.
 */
package app.plp.card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.d1_2
import androidx.compose.ui.unit.dp
import app.wishlist.swipe.PreviewComposables
import app.wishlist.swipe.WishlistLazyColumnBuilder
import com.dorravex.model.shared.product.ProductState
import app.animation2.y1_2
import i0.j1_2
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.p_2
import kotlinx.coroutines.e0_2
import kotlinx.coroutines.internal.d0_2
import app.ui.compose3.e1_2
import app.ui.layout.k2_2
import app.ui.layout.MaterialTextCalls
import app.worker.c0_2
import app.compose.u2_2
import app.compose.z_2

/**
 * Several two-argument lambdas sharing one class; [kind] selects which one runs.
 */
class PreviewLambda(val kind: Int) : (Any?, Any?) -> Any? {

  /**
   * Each shared instance fixes one kind, and the numbers must match the branches in invoke,
   * content, snapOffset and serializerFor, so renumbering in only one place changes which code
   * runs. No instance is declared here for kinds 15 and 16.
   */
  companion object {
    @JvmField val productStateNoOp = PreviewLambda(0)
    @JvmField val secondaryProductStateNoOp = PreviewLambda(1)
    @JvmField val chevronLeftIcon = PreviewLambda(2)
    @JvmField val searchLabel = PreviewLambda(3)
    @JvmField val discoverSearchIcon = PreviewLambda(4)
    @JvmField val searchTrailingIcon = PreviewLambda(5)
    @JvmField val emptyContent = PreviewLambda(6)
    @JvmField val emptyPlaceholder = PreviewLambda(7)
    @JvmField val bothDirectionsNoCloseLabel = PreviewLambda(8)
    @JvmField val startToEndLabel = PreviewLambda(9)
    @JvmField val endToStartLabel = PreviewLambda(10)
    @JvmField val paddedLazyColumn = PreviewLambda(11)
    @JvmField val surfacePreview = PreviewLambda(12)
    @JvmField val bothDirectionsLabel = PreviewLambda(13)
    @JvmField val snapCenter = PreviewLambda(14)
    @JvmField val plusElement = PreviewLambda(17)
    @JvmField val keepBooleanResult = PreviewLambda(18)
    @JvmField val areEqual = PreviewLambda(19)
    @JvmField val incrementCount = PreviewLambda(20)
    @JvmField val keepAccumulator = PreviewLambda(21)
    @JvmField val findNoElement = PreviewLambda(22)
    @JvmField val keepThreadState = PreviewLambda(23)
    @JvmField val parametrizedSerializer = PreviewLambda(24)
    @JvmField val nullableParametrizedSerializer = PreviewLambda(25)
  }

  // Snap offsets: 14 centers the item, 15 aligns it to the end, others to the start.
  fun snapOffset(layout: rv.k_2, item: rv.c_2): Int {
    // Worked example: with layout.e() = 1000 and item.a.m = 300, kind 14 gives (1000 - 300) / 2 =
    // 350 and kind 15 gives 700. Integer division drops an odd remainder, so 1000 and 301 give
    // 349. Kind 16, which invoke also routes here, falls to the else branch like every other kind
    // and returns 0.
    return when (kind) {
      14 -> (layout.e() + 0 - item.a.m) / 2 + 0
      15 -> layout.e() - item.a.m
      else -> 0
    }
  }

  /**
   * Both branches collect serializers for the type arguments through e0_2.a3 and then look one up
   * for clazz through e0_2.I2. They differ only in what happens to that result.
   */
  fun serializerFor(clazz: fx.d_2, types: List<*>): tz.b? {
    return when (kind) {
      24 -> {
        // The !! throws NullPointerException if a3 returns null, so that case fails here instead
        // of producing a null result.
        val serializers = e0_2.a3(a00.b.a, types, true)!!
        // Kind 24 returns whatever I2 gives, null included.
        e0_2.I2(clazz, types, serializers)
      }
      else -> {
        val serializers = e0_2.a3(a00.b.a, types, true)!!
        val serializer = e0_2.I2(clazz, types, serializers)
        // A serializer that was found is passed through uz.a_2.b, and a null result stays null
        // without that call.
        if (serializer != null) uz.a_2.b(serializer) else null
      }
    }
  }

  /**
   * Every branch opens with the same guard: when changed and 0xb equals 2 and the composer's I()
   * is true, it calls e0() and returns. For example, changed = 2 and changed = 6 both mask to 2
   * and reach the check, while changed = 3 masks to 3 and always emits.
   */
  fun content(composer: y0.j_2, changed: Int) {
    // start and modifier are shared by the layout branches below, where start goes to y1_2.l
    // together with the arrangement.
    val start = rm.b.P
    val modifier = Modifier
    // Passed unchanged as the third argument of every skippable.invoke call.
    val changedFlags = 0
    when (kind) {
      2 -> {
        if ((changed and 0xb) == 2) {
          val impl = composer as z_2
          if (impl.I()) {
            impl.e0()
            return
          }
        }
        // The drawable is resolved through p_2.p2 with the composer, and the packed value of
        // Color.White is passed as a Long.
        k2_2.a(p_2.p2(com.dorravex.kaiia.R.drawable.ic_chevron_left, composer), null, null, Color.White.value.toLong(), composer, 3128, 4)
        return
      }
      3 -> {
        if ((changed and 0xb) == 2) {
          val impl = composer as z_2
          if (impl.I()) {
            impl.e0()
            return
          }
        }
        // The label is the search string resource, looked up through y.b.b1 with the composer.
        MaterialTextCalls.text(y.b.b1(com.dorravex.kaiia.R.string.search, composer), null, 0L, 0L, null, null, null, 0L, null, null,
            0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
        return
      }
      4 -> {
        if ((changed and 0xb) == 2) {
          val impl = composer as z_2
          if (impl.I()) {
            impl.e0()
            return
          }
        }
        // Same call shape as the chevron branch, but with another drawable and Color.Transparent
        // in place of white.
        k2_2.a(p_2.p2(com.dorravex.kaiia.R.drawable.ic_discover_search, composer), null, null, Color.Transparent.value.toLong(), composer, 3128, 4)
        return
      }
      5 -> {
        if ((changed and 0xb) == 2) {
          val impl = composer as z_2
          if (impl.I()) {
            impl.e0()
            return
          }
        }
        k2_2.a(p_2.p2(com.dorravex.kaiia.R.drawable.ic_search_trailing_icon, composer), null, null, Color.Transparent.value.toLong(), composer,
            3128, 4)
        return
      }
      // Unlike the other branches, kinds 6 and 7 return whether or not the guard holds, so the
      // only call they can make is e0().
      6 -> {
        if ((changed and 0xb) == 2) {
          val impl = composer as z_2
          if (impl.I()) {
            impl.e0()
          }
        }
        return
      }
      7 -> {
        if ((changed and 0xb) == 2) {
          val impl = composer as z_2
          if (impl.I()) {
            impl.e0()
          }
        }
        return
      }
      8 -> {
        if ((changed and 0xb) == 2) {
          val impl = composer as z_2
          if (impl.I()) {
            impl.e0()
            return
          }
        }
        // Column holding a single label padded 20 from the start
        val arrangement = Arrangement.Center
        // The cast throws ClassCastException if the composer is not a z_2. Kinds 8, 9, 10 and the
        // default branch share this exact call sequence and differ only in the label text.
        val impl = composer as z_2
        val measurePolicy = y1_2.l(impl, -1113031299, arrangement, start, impl, 1376089335)
        // Density and layout direction are read through the d1_2 keys and cast, so a value of
        // another type fails here.
        val density = impl.m(d1_2.e) as x2.b
        val layoutDirection = impl.m(d1_2.k) as x2.m_2
        val constructor = e2.ComposeUiNodeCompanion.Constructor
        val skippable = androidx.compose.ui.layout.a_2.n(modifier)
        // If impl.a is not a y0.d_2, e1_2.n1() runs and then a NullPointerException is thrown, so
        // nothing further is emitted.
        if (impl.a !is y0.d_2) {
          e1_2.n1()
          throw NullPointerException()
        }
        impl.o0()
        // impl.M chooses between o(constructor) and z0(), so the constructor is only used on the
        // first path.
        if (impl.M) {
          impl.o(constructor)
        } else {
          impl.z0()
        }
        impl.x = false
        // Each value is paired with the ComposeUiNodeCompanion setter of the same name. All three
        // run after the o/z0 choice and before u().
        jg.a_2.k2(impl, measurePolicy, e2.ComposeUiNodeCompanion.SetMeasurePolicy)
        jg.a_2.k2(impl, density, e2.ComposeUiNodeCompanion.SetDensity)
        jg.a_2.k2(impl, layoutDirection, e2.ComposeUiNodeCompanion.SetLayoutDirection)
        impl.u()
        // Runs the modifier-derived skippable with u2_2 wrapping the composer, before the label
        // text is emitted.
        skippable.invoke(u2_2(impl), impl, changedFlags)
        impl.l0(2058660585)
        impl.l0(276693241)
        // Unlike the labels of kinds 9, 10 and the default branch, this one contains a line break,
        // so it spans two lines.
        MaterialTextCalls.text("Both directions.\ncloseOnClick = false",
            modifier.padding(start = 20f.dp), 0L, 0L, null, null,
            null, 0L, null, null, 0L, 0, false, 0, null, null, impl, 54, 64, 65532)
        // These two calls end every layout branch in this order, after the text.
        c0_2.p(impl, false, false, true, false)
        impl.v(false)
        return
      }
      9 -> {
        if ((changed and 0xb) == 2) {
          val impl = composer as z_2
          if (impl.I()) {
            impl.e0()
            return
          }
        }
        // Same sequence as kind 8, and only the label differs.
        val arrangement = Arrangement.Center
        val impl = composer as z_2
        val measurePolicy = y1_2.l(impl, -1113031299, arrangement, start, impl, 1376089335)
        val density = impl.m(d1_2.e) as x2.b
        val layoutDirection = impl.m(d1_2.k) as x2.m_2
        val constructor = e2.ComposeUiNodeCompanion.Constructor
        val skippable = androidx.compose.ui.layout.a_2.n(modifier)
        if (impl.a !is y0.d_2) {
          e1_2.n1()
          throw NullPointerException()
        }
        impl.o0()
        if (impl.M) {
          impl.o(constructor)
        } else {
          impl.z0()
        }
        impl.x = false
        jg.a_2.k2(impl, measurePolicy, e2.ComposeUiNodeCompanion.SetMeasurePolicy)
        jg.a_2.k2(impl, density, e2.ComposeUiNodeCompanion.SetDensity)
        jg.a_2.k2(impl, layoutDirection, e2.ComposeUiNodeCompanion.SetLayoutDirection)
        impl.u()
        skippable.invoke(u2_2(impl), impl, changedFlags)
        impl.l0(2058660585)
        impl.l0(276693241)
        MaterialTextCalls.text("StartToEnd", modifier.padding(start = 20f.dp), 0L, 0L,
            null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, impl, 54, 64, 65532)
        c0_2.p(impl, false, false, true, false)
        impl.v(false)
        return
      }
      10 -> {
        if ((changed and 0xb) == 2) {
          val impl = composer as z_2
          if (impl.I()) {
            impl.e0()
            return
          }
        }
        val arrangement = Arrangement.Center
        val impl = composer as z_2
        val measurePolicy = y1_2.l(impl, -1113031299, arrangement, start, impl, 1376089335)
        val density = impl.m(d1_2.e) as x2.b
        val layoutDirection = impl.m(d1_2.k) as x2.m_2
        val constructor = e2.ComposeUiNodeCompanion.Constructor
        val skippable = androidx.compose.ui.layout.a_2.n(modifier)
        if (impl.a !is y0.d_2) {
          e1_2.n1()
          throw NullPointerException()
        }
        impl.o0()
        if (impl.M) {
          impl.o(constructor)
        } else {
          impl.z0()
        }
        impl.x = false
        jg.a_2.k2(impl, measurePolicy, e2.ComposeUiNodeCompanion.SetMeasurePolicy)
        jg.a_2.k2(impl, density, e2.ComposeUiNodeCompanion.SetDensity)
        jg.a_2.k2(impl, layoutDirection, e2.ComposeUiNodeCompanion.SetLayoutDirection)
        impl.u()
        skippable.invoke(u2_2(impl), impl, changedFlags)
        impl.l0(2058660585)
        impl.l0(276693241)
        MaterialTextCalls.text("EndToStart", modifier.padding(start = 20f.dp), 0L, 0L,
            null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, impl, 54, 64, 65532)
        c0_2.p(impl, false, false, true, false)
        impl.v(false)
        return
      }
      11 -> {
        if ((changed and 0xb) == 2) {
          val impl = composer as z_2
          if (impl.I()) {
            impl.e0()
            return
          }
        }
        val padding = 10f
        // j1_2 receives 10 for all four of its arguments, and WishlistLazyColumnBuilder.INSTANCE
        // is passed as the content.
        e1_2.M(null, null, j1_2(padding, padding, padding, padding), false, null, null, null,
            WishlistLazyColumnBuilder.INSTANCE, composer, 384, 123)
        return
      }
      12 -> {
        if ((changed and 0xb) == 2) {
          val impl = composer as z_2
          if (impl.I()) {
            impl.e0()
            return
          }
        }
        // The same 400f goes to both width and height.
        val size = 400f
        // Example: 400f.dp on both axes yields a 400 by 400 area, which is passed with
        // PreviewComposables.surfaceContent to e0_2.G.
        e0_2.G(modifier.width(size.dp).height(size.dp),
            null, 0L, 0L, null, 0.0f, PreviewComposables.surfaceContent, composer, 6, 62)
        return
      }
      else -> {
        if ((changed and 0xb) == 2) {
          val impl = composer as z_2
          if (impl.I()) {
            impl.e0()
            return
          }
        }
        val arrangement = Arrangement.Center
        val impl = composer as z_2
        val measurePolicy = y1_2.l(impl, -1113031299, arrangement, start, impl, 1376089335)
        val density = impl.m(d1_2.e) as x2.b
        val layoutDirection = impl.m(d1_2.k) as x2.m_2
        val constructor = e2.ComposeUiNodeCompanion.Constructor
        val skippable = androidx.compose.ui.layout.a_2.n(modifier)
        if (impl.a !is y0.d_2) {
          e1_2.n1()
          throw NullPointerException()
        }
        impl.o0()
        if (impl.M) {
          impl.o(constructor)
        } else {
          impl.z0()
        }
        impl.x = false
        jg.a_2.k2(impl, measurePolicy, e2.ComposeUiNodeCompanion.SetMeasurePolicy)
        jg.a_2.k2(impl, density, e2.ComposeUiNodeCompanion.SetDensity)
        jg.a_2.k2(impl, layoutDirection, e2.ComposeUiNodeCompanion.SetLayoutDirection)
        impl.u()
        skippable.invoke(u2_2(impl), impl, changedFlags)
        impl.l0(2058660585)
        impl.l0(276693241)
        MaterialTextCalls.text("Both directions", modifier.padding(start = 20f.dp), 0L,
            0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, impl, 54, 64, 65532)
        c0_2.p(impl, false, false, true, false)
        impl.v(false)
        return
      }
    }
  }

  /**
   * Every argument is cast to the type its kind expects, so an argument of the wrong type throws
   * ClassCastException before any work is done.
   */
  override fun invoke(p1: Any?, p2: Any?): Any? { return when (kind) {
  // Kinds 0 and 1 only check their arguments' types and return Unit, and p2 may be any Number.
  0, 1 -> {
            p1 as ProductState
            (p2 as Number).toInt()
            Unit
        }
  in 2..13 -> {
            // The changed flags arrive as a Number and are narrowed to Int before content applies
            // the 0xb mask.
            content(p1 as y0.j_2, (p2 as Number).toInt())
            Unit
        }
  // Kind 16 is routed here too, but it falls to the else branch of snapOffset and yields 0.
  14, 15, 16 -> snapOffset(p1 as rv.k_2, p2 as rv.c_2)
  // Kinds 17 to 23 take an accumulator and a CoroutineContext.Element, and this one returns the
  // context plus the element.
  17 -> { val it = p1 as CoroutineContext; val e = p2 as CoroutineContext.Element; it.plus(e) }
  // Returns the Boolean unchanged, and the element is only type-checked.
  18 -> { val it = p1 as Boolean; p2 as CoroutineContext.Element; it }
  // Plain equality through equals, so two nulls compare as true.
  19 -> p1 == p2
  // Example: an accumulator of 2 returns 3, whatever the element is.
  20 -> { val it = (p1 as Number).toInt(); p2 as CoroutineContext.Element; it + 1 }
  21 -> { p2 as CoroutineContext.Element; p1 }
  22 -> {
            // A null first argument throws NullPointerException, and otherwise the result is
            // always null.
            p1!!
            p2 as CoroutineContext.Element
            null
        }
  23 -> {
            // The d0_2 state is returned just as it came in, and the element only has to be of the
            // right type.
            val state = p1 as d0_2
            p2 as CoroutineContext.Element
            state
        }
  // Kind 24 and every kind not listed above, 25 included, go to serializerFor, whose own branch
  // then separates 24 from the rest.
  24 -> serializerFor(p1 as fx.d_2, p2 as List<*>)
  else -> serializerFor(p1 as fx.d_2, p2 as List<*>)
  }}
}
