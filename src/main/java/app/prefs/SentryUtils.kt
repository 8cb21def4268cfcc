/*
 * One class whose kind number picks its behaviour under several interfaces. As a Function it
 * returns its input. As a Consumer, kind 15 ignores the value, 16 passes it as a Throwable to
 * uk.b.L0, and other kinds pass an e_2 built from it. The client-report hooks ignore their
 * arguments, c returns its query unchanged, and toString names kinds 15 and 17. The companion
 * groups static helpers for reflective class lookup, reading event fields by JSON name, and
 * building an icon button and a function descriptor.
 */
package app.prefs

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.widget.LinearLayout
import app.navigation.DimensionUtils
import app.ui.ProductCellComposables
import com.google.android.material.button.MaterialButton
import com.dorravex.kaiia.R
import app.util.compat.g0_2
import ez.l1_2
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.sentry.SentryLevel
import io.sentry.clientreport.f_2
import io.sentry.h1_2
import io.sentry.i0_2
import io.sentry.l2_2
import io.sentry.n3_2
import io.sentry.protocol.c0_2
import io.sentry.protocol.n_2
import io.sentry.protocol.q_2
import io.sentry.q2_2
import io.sentry.u2_2
import mx.c_2
import mx.g_2
import ny.f_2 as nyF
import ox.b0_2
import ox.c_2 as oxC
import ox.s_2
import ox.v0
import rx.z0_2 as rxZ0
import tu.a_2
import xv.e_2

class SentryUtils(private val kind: Int) : a_2, Consumer, Function, f_2
{
	@Suppress("UNCHECKED_CAST", "IMPLICIT_CAST_TO_ANY")
	override fun apply(t: Any?) = when (kind) {
		17 -> t
		else -> t
	}

	override fun accept(t: Any?) = when (kind) {
		15 -> Unit
		16 -> uk.b.L0(t as Throwable?)
		else -> uk.b.L0(e_2(t as Throwable?))
	}

	override fun c(query: q2_2?): q2_2? = query

	override fun a(clientReport: io.sentry.clientreport.d_2?, dataCategory: io.sentry.i_2?) = Unit

	override fun b(clientReport: io.sentry.clientreport.d_2?, query: q2_2?) = Unit

	override fun d(clientReport: io.sentry.clientreport.d_2?, customField: u2_2?) = Unit

	override fun toString(): String = when (kind) {
		15 -> "EmptyConsumer"
		17 -> "IdentityFunction"
		else -> super.toString()
	}

	companion object
	{
		@JvmStatic fun isClassAvailable(options: n3_2?, className: String) =
			loadClassOrNull(className, options?.logger) != null

		// Class.forName also runs static initialisers, so a failing initialiser lands in the final
		// Throwable branch. The narrower catches must stay first to keep their own log level and
		// message. With no logger, logging is skipped, and every failure yields null.
		@JvmStatic fun loadClassOrNull(className: String, logger: i0_2?): Class<*>? = try {
			Class.forName(className)
		} catch (e: ClassNotFoundException) {
			logger?.j(SentryLevel.DEBUG, "Class not available:$className", e)
			null
		} catch (e: UnsatisfiedLinkError) {
			logger?.j(SentryLevel.ERROR, "Failed to load (UnsatisfiedLinkError) $className", e)
			null
		} catch (e: Throwable) {
			logger?.j(SentryLevel.ERROR, "Failed to initialize $className", e)
			null
		}

		// Reads one event field by its JSON name; returns false when the name is not handled here
		@JvmStatic fun parseEventField(
			event: l2_2,
			fieldName: String,
			jsonObjectReader: h1_2,
			logger: i0_2?,
		): Boolean
		{
			when (fieldName) {
				"event_id" -> event.a = jsonObjectReader.n0(logger, io.sentry.protocol.i_2(9)) as io.sentry.protocol.s_2?
				"contexts" -> event.b.putAll(io.sentry.d_2.e(jsonObjectReader, logger))
				"sdk" -> event.c = jsonObjectReader.n0(logger, io.sentry.protocol.i_2(7)) as q_2?
				"request" -> event.d = jsonObjectReader.n0(logger, io.sentry.protocol.i_2(4)) as n_2?
				"tags" -> event.e = ProductCellComposables.copyMap(jsonObjectReader.m0() as Map<*, *>?)
				"release" -> event.f = jsonObjectReader.p0()
				"environment" -> event.h = jsonObjectReader.p0()
				"platform" -> event.i = jsonObjectReader.p0()
				"user" -> event.n = jsonObjectReader.n0(logger, io.sentry.protocol.i_2(18)) as c0_2?
				"server_name" -> event.s = jsonObjectReader.p0()
				"dist" -> event.t = jsonObjectReader.p0()
				"breadcrumbs" -> event.v = jsonObjectReader.X(logger, io.sentry.d_2(0))
				"debug_meta" -> event.w = jsonObjectReader.n0(logger, io.sentry.d_2(25)) as io.sentry.protocol.d_2?
				"extra" -> event.A = ProductCellComposables.copyMap(jsonObjectReader.m0() as Map<*, *>?)
				else -> return false
			}

			return true
		}

		@JvmStatic fun createTextButton(context: Context, icon: Drawable?) = MaterialButton(
			context, null, R.attr.borderlessButtonStyle
		).apply {
			setPadding(0, 0, 0, 0)
			minWidth = 0
			iconPadding = 0
			iconGravity = MaterialButton.ICON_GRAVITY_TEXT_START
			setIcon(icon)
			// A null tint keeps the drawable's own colours.
			iconTint = null

			TypedValue().apply {
				context.theme.resolveAttribute(android.R.attr.selectableItemBackground, this, true)
				// Here resourceId belongs to the TypedValue while setBackgroundResource is called
				// on the button. resolveRefs set to true follows theme references down to the
				// actual resource.
				setBackgroundResource(resourceId)
			}
			// Zero makes MaterialButton draw the icon at the drawable's intrinsic size.
			iconSize = 0
			layoutParams = LinearLayout.LayoutParams(DimensionUtils.dpToPx(40), DimensionUtils.dpToPx(40))
		}

		// One value parameter per leading in-variance type parameter; the last type parameter gives the return type
		@JvmStatic fun createFunctionDescriptor(functionClass: c_2, isReflectively: Boolean) =
			g_2(functionClass, null, oxC.DECLARATION, isReflectively).apply {
				K0(
					null,
					functionClass.x0(),
					emptyList(),
					emptyList(),
					functionClass.s.takeWhile { it.G() == l1_2.IN_VARIANCE }
						.mapIndexed { index, typeParam ->
							rxZ0(
								this,
								null,
								index,
								g0_2.P,
								nyF.e(
									when (val typeParamName = typeParam.name.b()) {
										"T" -> "instance"
										"E" -> "receiver"
										else -> typeParamName.lowercase()
									}
								),
								typeParam.l(),
								false,
								false,
								false,
								null,
								v0.a
							)
						},
					functionClass.s.last().l(),
					b0_2.ABSTRACT,
					s_2.e,
				)
				Y = true
			}
	}
}
