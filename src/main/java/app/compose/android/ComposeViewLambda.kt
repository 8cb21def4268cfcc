/*
 * Bundles unrelated two-argument callbacks into one Function2 class, where the constructor's kind
 * picks the behavior and the companion object holds one shared instance per kind. invoke casts its
 * two untyped arguments to the types the chosen kind expects. It then forwards them to
 * inflateLayout, applyConstraint or renderContent, or handles the case inline: setting lifecycle,
 * saved-state or layout-direction values on a view holder, merging coroutine contexts, producing
 * saver values, or hit-testing a view. Passing the wrong argument type for a kind fails with a
 * ClassCastException at the cast. Instances hold no state beyond kind.
 */
package app.compose.android

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.size
import androidx.compose.ui.node.a_2
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import app.compose.Composer
import app.compose.ComposerImpl
import app.compose.CompositionLocals
import app.compose.interop.requireViewHolder
import app.compose.saveable.SaverScope
import app.constraints.ConstraintWidget
import app.context.CombinedContext
import app.context.CoroutineContext2
import app.context.CoroutineElement
import app.context.EmptyCoroutineContext
import app.geo.Coordinates
import app.maps.CameraPositionState
import app.maps.LatLngState
import app.savedstate.SavedStateRegistryOwner
import app.theme.placeholder.ResourceProvider
import app.theme.style.ThemeLocals
import app.ui.EmptyModifier
import app.ui.layout.IconComposables
import app.ui.unit.LayoutDirection
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.dorravex.kaiia.R
import kotlin.jvm.internal.p_2

// Several two-argument callbacks in one class; [kind] selects which one runs.
class ComposeViewLambda(val kind: Int) : Function2<Any?, Any?, Any?> {

	/**
	 * Inflates layoutId with the group's context and uses the group for layout params, but
	 * attachToRoot is false, so the caller must add the returned view itself; every kind takes
	 * this same path.
	 */
	fun inflateLayout(group: ViewGroup, layoutId: Int): View = when (kind) {
		19  -> LayoutInflater.from(group.context).inflate(layoutId, group, false)
		20  -> LayoutInflater.from(group.context).inflate(layoutId, group, false)
		else -> LayoutInflater.from(group.context).inflate(layoutId, group, false)
	}

	/**
	 * Points one vertical edge of constraint at other, clears the anchors that would conflict with
	 * it and records a code in lastConstraint; for example kind 7 clears topToTop and
	 * baselineToBaseline, sets topToBottom to other and lastConstraint to 10. Kind 9 and any other
	 * unlisted kind fall to the bottomToBottom branch.
	 */
	fun applyConstraint(constraint: ConstraintWidget, other: Any): ConstraintWidget = when (kind) {
		6  -> constraint.apply {
			this.topToBottom = null
			this.baselineToBaseline = null
			this.lastConstraint = 9
			this.topToTop = other
		}
		7  -> constraint.apply {
			this.topToTop = null
			this.baselineToBaseline = null
			this.lastConstraint = 10
			this.topToBottom = other
		}
		8  -> constraint.apply {
			this.bottomToBottom = null
			this.baselineToBaseline = null
			this.lastConstraint = 11
			this.bottomToTop = other
		}
		// A baseline link clears all four top and bottom anchors, while the single-edge branches
		// clear only the competing anchor on the same edge plus the baseline.
		5  -> constraint.apply {
			this.topToTop = null
			this.topToBottom = null
			this.bottomToTop = null
			this.bottomToBottom = null
			this.lastConstraint = 13
			this.baselineToBaseline = other
		}
		else -> constraint.apply {
			this.bottomToTop = null
			this.baselineToBaseline = null
			this.lastConstraint = 12
			this.bottomToBottom = other
		}
	}

	// Each branch skips to the group end when nothing changed and the composer allows skipping.
	fun renderContent(composer: Composer, flags: Int) {
		when (kind) {
			3    -> {
				// Since infix and binds tighter than !=, flags is masked with 0x0000000b before
				// the compare; flags 2 gives 2 and skips when the composer allows it, while flags
				// 3 gives 3 and always renders.
				if (flags and 0x0000000b != 2 || !(composer as ComposerImpl).skipping) CompositionLocals.defaultLocal
				else (composer as ComposerImpl).skipToGroupEnd()
			}
			4    -> {
				if (flags and 0x0000000b != 2 || !(composer as ComposerImpl).skipping) CompositionLocals.defaultLocal
				else (composer as ComposerImpl).skipToGroupEnd()
			}
			15   -> {
				// Draws the ic_chevron_left drawable with no description, no modifier and color
				// 0L; kinds 15 to 18 all produce this same icon.
				if (flags and 0x0000000b != 2 || !(composer as ComposerImpl).skipping) IconComposables.icon(
					p_2.p2(R.drawable.ic_chevron_left, composer),
					null,
					null,
					0L,
					composer,
					56,
					12,
				)
				else (composer as ComposerImpl).skipToGroupEnd()
			}
			16   -> {
				if (flags and 0x0000000b != 2 || !(composer as ComposerImpl).skipping) IconComposables.icon(
					p_2.p2(R.drawable.ic_chevron_left, composer),
					null,
					null,
					0L,
					composer,
					56,
					12,
				)
				else (composer as ComposerImpl).skipToGroupEnd()
			}
			18   -> {
				if (flags and 0x0000000b != 2 || !(composer as ComposerImpl).skipping) IconComposables.icon(
					p_2.p2(R.drawable.ic_chevron_left, composer),
					null,
					null,
					0L,
					composer,
					56,
					12,
				)
				else (composer as ComposerImpl).skipToGroupEnd()
			}
			17   -> {
				if (flags and 0x0000000b != 2 || !(composer as ComposerImpl).skipping) IconComposables.icon(
					p_2.p2(R.drawable.ic_chevron_left, composer),
					null,
					null,
					0L,
					composer,
					56,
					12,
				)
				else (composer as ComposerImpl).skipToGroupEnd()
			}
			22   -> {
				if (flags and 0x0000000b != 2 || !(composer as ComposerImpl).skipping) {
					// Reads the ResourceProvider from the theme composition local, so that local
					// must hold that type; a null painter draws nothing, yet the group is still
					// not skipped.
					val painter = ((composer as ComposerImpl).consume(ThemeLocals.localResourceProvider) as ResourceProvider).settingsIcon(composer)
					// Sized to 24.dp and passes flag arguments 440 and 8, whereas the unsized
					// branches pass 56 and 12.
					if (painter != null) IconComposables.icon(
						painter,
						null,
						EmptyModifier.size(24.dp),
						0L,
						composer,
						440,
						8,
					)
				}
				else (composer as ComposerImpl).skipToGroupEnd()
			}
			23   -> {
				if (flags and 0x0000000b != 2 || !(composer as ComposerImpl).skipping) {
					val painter = ((composer as ComposerImpl).consume(ThemeLocals.localResourceProvider) as ResourceProvider).forwardArrow(composer)
					if (painter != null) IconComposables.icon(
						painter,
						null,
						null,
						0L,
						composer,
						56,
						12,
					)
				}
				else (composer as ComposerImpl).skipToGroupEnd()
			}
			24   -> {
				if (flags and 0x0000000b != 2 || !(composer as ComposerImpl).skipping) {
					val painter = ((composer as ComposerImpl).consume(ThemeLocals.localResourceProvider) as ResourceProvider).factHistoryIcon(composer)
					if (painter != null) IconComposables.icon(
						painter,
						null,
						EmptyModifier.size(24.dp),
						0L,
						composer,
						440,
						8,
					)
				}
				else (composer as ComposerImpl).skipToGroupEnd()
			}
			25   -> {
				if (flags and 0x0000000b != 2 || !(composer as ComposerImpl).skipping) {
					val painter = ((composer as ComposerImpl).consume(ThemeLocals.localResourceProvider) as ResourceProvider).disableFactHistoryIcon(composer)
					if (painter != null) IconComposables.icon(
						painter,
						null,
						EmptyModifier.size(24.dp),
						0L,
						composer,
						440,
						8,
					)
				}
				else (composer as ComposerImpl).skipToGroupEnd()
			}
			26   -> {
				if (flags and 0x0000000b != 2 || !(composer as ComposerImpl).skipping) {
					val painter = ((composer as ComposerImpl).consume(ThemeLocals.localResourceProvider) as ResourceProvider).infoViewIcon(composer)
					if (painter != null) IconComposables.icon(
						painter,
						null,
						EmptyModifier.size(24.dp),
						0L,
						composer,
						440,
						8,
					)
				}
				else (composer as ComposerImpl).skipToGroupEnd()
			}
			27   -> {
				if (flags and 0x0000000b != 2 || !(composer as ComposerImpl).skipping) {
					val painter = ((composer as ComposerImpl).consume(ThemeLocals.localResourceProvider) as ResourceProvider).instructionIcon(composer)
					if (painter != null) IconComposables.icon(
						painter,
						null,
						null,
						0L,
						composer,
						56,
						12,
					)
				}
				else (composer as ComposerImpl).skipToGroupEnd()
			}
			28   -> {
				if (flags and 0x0000000b != 2 || !(composer as ComposerImpl).skipping) {
					val painter = ((composer as ComposerImpl).consume(ThemeLocals.localResourceProvider) as ResourceProvider).descriptionIcon(composer)
					if (painter != null) IconComposables.icon(
						painter,
						null,
						null,
						0L,
						composer,
						56,
						12,
					)
				}
				else (composer as ComposerImpl).skipToGroupEnd()
			}
			else -> {
				// Unlisted kinds, such as 29, render nothing but still run the skip check.
				if (flags and 0x0000000b != 2 || !(composer as ComposerImpl).skipping) Unit
				else (composer as ComposerImpl).skipToGroupEnd()
			}
		}
	}

	/**
	 * Dispatches on kind; the helpers repeat their own when on kind, so adding a kind needs a
	 * branch here and in the helper it uses.
	 */
	override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
		// Kinds 0 to 2 require p1 to carry a view holder and copy the owner or direction onto it.
		0 -> {
			(p1 as a_2).requireViewHolder().setLifecycleOwner(p2 as LifecycleOwner)
		}
		1 -> {
			(p1 as a_2).requireViewHolder().setSavedStateRegistryOwner(p2 as SavedStateRegistryOwner)
		}
		2 -> {
			(p1 as a_2)
				.requireViewHolder()
				.setLayoutDirection(
					when (p2 as LayoutDirection) {
						// The direction reaches the holder as an Int, 0 for Ltr and 1 for Rtl.
						LayoutDirection.Ltr -> 0
						LayoutDirection.Rtl -> 1
					},
				)
		}
		3 -> {
			renderContent(
				composer = p1 as Composer,
				flags = (p2 as Number).toInt(),
			)
		}
		4 -> {
			renderContent(
				composer = p1 as Composer,
				flags = (p2 as Number).toInt(),
			)
		}
		9 -> {
			applyConstraint(
				constraint = p1 as ConstraintWidget,
				other = p2!!,
			)
		}
		// p2 must be non-null; a null other throws NullPointerException before applyConstraint
		// runs.
		6, 7, 8, 5    -> {
			applyConstraint(
				constraint = p1 as ConstraintWidget,
				other = p2!!,
			)
		}
		10   -> {
			val merged = p1 as CoroutineContext2
			val element = p2 as CoroutineElement
			// Removes any element with the same key, then puts element in front of what remains;
			// if nothing remains, element is returned alone rather than wrapped, so a context
			// holding only that key yields element itself.
			val minus = merged.minusKey(element.key)
			if (minus === EmptyCoroutineContext) element else CombinedContext(element, minus)
		}
		15, 16, 17, 18, 22 -> {
			renderContent(
				composer = p1 as Composer,
				flags = (p2 as Number).toInt(),
			)
		}
		11   -> {
			val saverScope = p1 as SaverScope
			val pos = p2 as Coordinates
			// Saves the coordinates as a four-item list in x, y, width, height order, so restoring
			// has to read them back in that order.
			listOf(
				pos.x,
				pos.y,
				pos.width,
				pos.height,
			)
		}
		12   -> {
			val saverScope = p1 as SaverScope
			val cameraState = p2 as CameraPositionState
			// Saves only the current camera position; a state value of another type throws at the
			// cast.
			cameraState.positionState.value as CameraPosition
		}
		13   -> {
			val saverScope = p1 as SaverScope
			val latLngState = p2 as LatLngState
			latLngState.positionState.value as LatLng
		}
		14   -> {
			val view = p1 as View
			val y = (p2 as Number).toInt()
			// Half-open hit test: a view with top 100 and bottom 200 matches y from 100 to 199 but
			// not 200.
			view.top <= y && y < view.bottom
		}
		19 -> {
			// Kinds 19 to 21 inflate identically, taking p2 as the layout resource id.
			inflateLayout(
				group = p1 as ViewGroup,
				layoutId = (p2 as Number).toInt(),
			)
		}
		20 -> {
			inflateLayout(
				group = p1 as ViewGroup,
				layoutId = (p2 as Number).toInt(),
			)
		}
		21 -> {
			inflateLayout(
				group = p1 as ViewGroup,
				layoutId = (p2 as Number).toInt(),
			)
		}
		25, 26, 24, 23, 27, 28   -> {
			renderContent(
				composer = p1 as Composer,
				flags = (p2 as Number).toInt(),
			)
		}
		else -> {
			// Kinds with no other branch reach renderContent, which for an unknown kind only runs
			// the skip check.
			renderContent(
				composer = p1 as Composer,
				flags = (p2 as Number).toInt(),
			)
		}
	}

	companion object {
		val SET_LIFECYCLE_OWNER: ComposeViewLambda = ComposeViewLambda(kind = 0)
		val SET_SAVED_STATE_OWNER: ComposeViewLambda = ComposeViewLambda(kind = 1)
		val SET_LAYOUT_DIRECTION: ComposeViewLambda = ComposeViewLambda(kind = 2)
		val DISPOSE: ComposeViewLambda = ComposeViewLambda(kind = 3)
		val CONTENT: ComposeViewLambda = ComposeViewLambda(kind = 4)
		val START_TO_START: ComposeViewLambda = ComposeViewLambda(kind = 6)
		val START_TO_END: ComposeViewLambda = ComposeViewLambda(kind = 7)
		val END_TO_START: ComposeViewLambda = ComposeViewLambda(kind = 8)
		/**
		 * END_TO_END uses kind 9, which applyConstraint handles in its default bottomToBottom
		 * branch.
		 */
		val END_TO_END: ComposeViewLambda = ComposeViewLambda(kind = 9)
		val RESET_CENTER: ComposeViewLambda = ComposeViewLambda(kind = 10)
		val COORDINATES_SAVER: ComposeViewLambda = ComposeViewLambda(kind = 11)
		val CAMERA_POSITION_SAVER: ComposeViewLambda = ComposeViewLambda(kind = 12)
		val LAT_LNG_SAVER: ComposeViewLambda = ComposeViewLambda(kind = 13)
		val ARROW_RIGHT: ComposeViewLambda = ComposeViewLambda(kind = 15)
		val ARROW_LEFT: ComposeViewLambda = ComposeViewLambda(kind = 16)
		val DESCRIPTION: ComposeViewLambda = ComposeViewLambda(kind = 17)
		val ARROW_CLOSE: ComposeViewLambda = ComposeViewLambda(kind = 18)
		val INFLATE_19: ComposeViewLambda = ComposeViewLambda(kind = 19)
		val INFLATE_20: ComposeViewLambda = ComposeViewLambda(kind = 20)
		val INFLATE_21: ComposeViewLambda = ComposeViewLambda(kind = 21)
		val ARROW_SETTINGS: ComposeViewLambda = ComposeViewLambda(kind = 22)
		val ARROW_FORWARD: ComposeViewLambda = ComposeViewLambda(kind = 23)
		val ARROW_FACTHISTORY: ComposeViewLambda = ComposeViewLambda(kind = 24)
		val ARROW_DISABLE_FACTHISTORY: ComposeViewLambda = ComposeViewLambda(kind = 25)
		val ARROW_INFOVIEW: ComposeViewLambda = ComposeViewLambda(kind = 26)
		val ARROW_INSTRUCTION: ComposeViewLambda = ComposeViewLambda(kind = 27)
		val DESCRIPTION_2: ComposeViewLambda = ComposeViewLambda(kind = 28)
		/**
		 * Kind 29 reaches the default branches and renders nothing.
		 */
		val DESCRIPTION_3: ComposeViewLambda = ComposeViewLambda(kind = 29)
	}
}
