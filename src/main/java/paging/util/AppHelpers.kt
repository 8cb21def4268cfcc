/*
 * A grab bag of helpers gathered in one class: AppHelpers implements many unrelated interfaces,
 * and its companion keeps several ready-made instances next to static utilities. The static
 * utilities cover Paging logging, preset bias alignments, conversion between JVM type objects and
 * descriptor strings, and writing a referrer flag into SDK shared preferences. Instance methods
 * close response bodies, act as a DRM session manager that refuses protected content, walk class
 * supertypes, read scaled points from JSON and report wall-clock time. The largest method is a
 * composable that animates text-field label progress, placeholder opacity and two label colours as
 * the input phase changes. No instance keeps state, so any preset instance behaves the same as a
 * new one.
 */
package paging.util

import android.content.Context
import android.os.Looper
import android.util.Log

import alignment.BiasAlignment
import alignment.HorizontalBias
import alignment.VerticalBias

import animation.AnimationSpec
import animation.VectorConverter
import animation.VectorConverters

import com.google.android.gms.internal.measurement.zzoj

import conversion.ColorConverterFactory

import converter.Converter

import core.Extension

import descriptors.ClassDescriptor
import descriptors.DescriptorHandler

import drm.DrmSession
import drm.DrmSessionException
import drm.DrmSessionManager
import drm.ErrorStateSession
import drm.EventDispatcher
import drm.SessionReference
import drm.UnsupportedSchemeException

import foundation.Delegate

import functions.ComposableContent
import app.compose.ComposableFunction

import geometry.Point

import graph.Neighbors

import graphics.Color

import io.sentry.k4_2
import io.sentry.transport.g_2

import iterables.CollectionOps
import iterables.SequenceIterable

import com.apollographql.apollo3.api.json.JsonReader

import jvmtypes.ArrayType
import jvmtypes.JvmType
import jvmtypes.ObjectType
import jvmtypes.PrimitiveType

import kotlin.jvm.internal.j_2

import kotlinx.coroutines.e0_2

import material.InputPhase
import material.TextFieldTransitionSpecs
import material.TransitionRestartBlock

import measurement.FlagRegistry
import measurement.Supplier

import media.Format

import okhttp3.ResponseBody

import parser.ValueParser

import parsing.ParseException

import player.PlayerId

import primitives.JvmPrimitive

import reflect.SupertypeClassifier

import app.compose.Composer
import runtime.ComposerImpl
import runtime.ComposerKeys

import sdk.SdkContext

import sentinel.Sentinels

import sequences.SequenceOps

import support.Callback

/**
 * The single no-argument primary constructor backs every instance, and the class declares no
 * fields, so every interface method below behaves the same on whichever instance is used.
 */
class AppHelpers() : Converter, Extension, Delegate, k4_2, g_2, DrmSessionManager, Neighbors, ValueParser, DescriptorHandler, Supplier, Callback {
    companion object {

        /**
         * Starts as null and is never assigned here, so callers must set it before relying on it.
         */
        var sharedInstance: AppHelpers? = null
        /**
         * These presets, like the group from converterInstance down, are plain AppHelpers objects
         * that are only named by role; each one offers every interface.
         */
        val defaultInstance = AppHelpers()
        val responseCloser: AppHelpers = AppHelpers()
        val noOpConverter = AppHelpers()
        val emptyFactory = AppHelpers()
        val timeoutPolicy = AppHelpers()
        val lazyLoader = AppHelpers()

        // Paging logging
        fun isLogLoggable(level: Int) = Log.isLoggable("Paging", level)

        /**
         * Only levels 2 and 3 are accepted, so callers should check isLogLoggable and pick one of
         * those two; any other level throws IllegalArgumentException.
         */
        fun logMessage(level: Int, message: String) {
            when (level) {
                3 -> Log.d("Paging", message)
                2 -> Log.v("Paging", message)
                else -> throw IllegalArgumentException(
                    "debug level $level is requested but Paging only supports default logging for level " +
                            "2 (DEBUG) or level 3 (VERBOSE)"
                )
            }
        }

        // Alignments
        val topStartAlignment = BiasAlignment(-1.0f, -1.0f)
        /**
         * The first argument is the horizontal bias and the second the vertical, each running from
         * -1 (start or top) through 0 (centre) to 1 (end or bottom), so topCenter is (0, -1).
         */
        val topCenterAlignment = BiasAlignment(0.0f, -1.0f)
        val topEndAlignment = BiasAlignment(1.0f, -1.0f)
        val centerStartAlignment = BiasAlignment(-1.0f, 0.0f)
        val centerAlignment = BiasAlignment(0.0f, 0.0f)
        val centerEndAlignment = BiasAlignment(1.0f, 0.0f)
        val bottomStartAlignment = BiasAlignment(-1.0f, 1.0f)
        val bottomCenterAlignment = BiasAlignment(0.0f, 1.0f)
        val bottomEndAlignment = BiasAlignment(1.0f, 1.0f)
        /**
         * Single-axis biases on the same -1, 0, 1 scale, for layouts that align along one
         * direction only.
         */
        val topVerticalBias = VerticalBias(-1.0f)
        val centerVerticalBias = VerticalBias(0.0f)
        val bottomVerticalBias = VerticalBias(1.0f)
        val startHorizontalBias = HorizontalBias(-1.0f)
        val centerHorizontalBias = HorizontalBias(0.0f)
        val endHorizontalBias = HorizontalBias(1.0f)

        val converterInstance = AppHelpers()
        val drmSessionManager = AppHelpers()
        val neighborsProvider = AppHelpers()
        val pointParser = AppHelpers()
        val flagSupplier = AppHelpers()
        val clock = AppHelpers()
        val textFieldTransition = AppHelpers()
        val typeFactory = AppHelpers()

        /**
         * Mode 0 is Context.MODE_PRIVATE; apply() writes to disk in the background, so a read
         * right after sees the in-memory value.
         */
        fun markReferrerUpdated() {
            SdkContext.applicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                .edit()
                .putBoolean("is_referrer_updated", true)
                .apply()
        }

        /**
         * Builds the descriptor recursively, one '[' per array level, so an ArrayType of
         * ObjectType "a/B" gives "[La/B;"; a PrimitiveType with no primitive stands for void and
         * gives "V"; any other JvmType subtype throws.
         */
        fun toDescriptor(type: JvmType): String {
            return when (type) {
                is ArrayType -> "[" + toDescriptor(type.elementType)
                is PrimitiveType -> type.primitive?.descriptor() ?: "V"
                is ObjectType -> "L" + type.internalName + ";"

                else -> throw NoWhenBranchMatchedException()
            }
        }

        /**
         * Inverse of toDescriptor; an empty string throws on the first index, since no length
         * check comes before it.
         */
        fun fromDescriptor(representation: String): JvmType {
            val primitiveChar = representation[0]
            // Primitive descriptors are matched by their first character before any other case, so
            // a primitive whose descriptor begins with a character also checked below would take
            // precedence.
            val primitive = JvmPrimitive.values().firstOrNull { it.descriptor()[0] == primitiveChar }
            if (primitive != null) {
                return PrimitiveType(primitive)
            }
            // Whatever is not primitive, void or an array is read as an object type: for "La/B;"
            // the first and last characters are dropped, leaving the internal name "a/B".
            return when (primitiveChar) {
                'V' -> PrimitiveType(null)
                '[' -> ArrayType(fromDescriptor(representation.substring(1)))
                else -> {
                    if (primitiveChar == 'L') {
                        representation.endsWith(';')
                    }
                    ObjectType(representation.substring(1, representation.length - 1))
                }
            }
        }

        fun objectType(internalName: String) = ObjectType(internalName)
    }

    /**
     * Both secondary constructors ignore their argument and delegate to the empty primary one.
     */
    constructor(variant: Int) : this()

    constructor(context: Context) : this()

    /**
     * Used to discard a response: the body is closed and Unit returned; any value that is not a
     * ResponseBody throws ClassCastException.
     */
    override fun convert(value: Any?): Any {
        (value as ResponseBody).close()
        return Unit
    }

    // Reports a crypto type only for formats that carry DRM data
    override fun cryptoType(format: Format) = if (format.drmInitData != null) 1 else 0

    // Walks from a class to the classes of its supertypes
    override fun neighbors(current: Any?): Iterable<*> {
        // Throws ClassCastException unless the node is a ClassDescriptor.
        val supertypes = (current as ClassDescriptor).typeConstructor().supertypes()
        // Supertypes are mapped lazily into their classifiers through
        // SupertypeClassifier.instance, so nothing is resolved until the Iterable is walked.
        val classifiers = SequenceOps.map(CollectionOps.asSequence(supertypes), SupertypeClassifier.instance)
        return SequenceIterable(classifiers, 2)
    }

    // Reads a point given in percent and scales it
    @Throws(ParseException::class)
    override fun parse(reader: JsonReader, scale: Float): Any {
        // A token code of 1 means the coordinates are wrapped in an array, which must be opened
        // here and closed after reading.
        val isArray = reader.peekToken() == 1
        if (isArray) reader.beginArray()
        val x = reader.nextDouble().toFloat()
        val y = reader.nextDouble().toFloat()
        // Anything after the first two numbers is skipped, so a third coordinate is ignored, and
        // the endArray that follows is only reached once the array is fully drained.
        while (reader.hasNext()) reader.skipValue()
        if (isArray) reader.endArray()
        // Values are percentages scaled by the caller's factor: [50, 20] with scale 2 yields
        // Point(1.0, 0.4).
        return Point(
            x / 100.0f * scale,
            y / 100.0f * scale
        )
    }

    // Every DRM-protected format fails with an unsupported-scheme error
    override fun acquireSession(eventDispatcher: EventDispatcher?, format: Format): DrmSession? = when {
        // Returning an error-state session rather than null lets the player report the failure
        // when it uses the session; formats without DRM data need no session and get null.
        format.drmInitData != null -> ErrorStateSession(DrmSessionException(6001, UnsupportedSchemeException()))
        else -> null
    }

    /**
     * With no resources held, prepare, setPlayer and release have nothing to do, so callers can
     * skip the usual prepare-before-use order.
     */
    override fun prepare() { }

    override fun setPlayer(looper: Looper, playerId: PlayerId) { }

    /**
     * Nothing is ever pre-acquired, so the shared empty reference is returned for every format.
     */
    override fun preacquireSession(eventDispatcher: EventDispatcher?, format: Format): SessionReference = SessionReference.EMPTY

    // Clock
    override fun p(): Long = System.currentTimeMillis()

    override fun release() { }

    override fun get(): Any {
        val flags = FlagRegistry.flags
        return zzoj.zzw()
    }

    // Animates the label progress, placeholder opacity and label colours between input phases
    fun transition(
        inputState: InputPhase,
        focusedTextStyleColor: Long,
        unfocusedTextStyleColor: Long,
        contentColor: ComposableFunction,
        showLabel: Boolean,
        content: ComposableContent,
        composer: Composer?,
        flags: Int
    ) {
        // Throws unless the composer is a ComposerImpl; the restart group opened here is closed by
        // endRestartGroup at the end on both branches.
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(1988729962)
        var changed = flags
        // Each parameter owns a three-bit slot in flags: 14 for inputState, then 112, 896, 7168,
        // 57344 and 458752, each the previous one shifted left by 3. An empty slot is filled by
        // asking the composer whether that argument changed, writing 4 (changed) or 2 (unchanged)
        // shifted into that slot.
        if (flags and 14 == 0) {
            changed = changed or if (composerImpl.changed(inputState)) 4 else 2
        }
        if (flags and 112 == 0) {
            changed = changed or if (composerImpl.changedLong(focusedTextStyleColor)) 32 else 16
        }
        if (flags and 896 == 0) {
            changed = changed or if (composerImpl.changedLong(unfocusedTextStyleColor)) 256 else 128
        }
        if (flags and 7168 == 0) {
            changed = changed or if (composerImpl.changedInstance(contentColor)) 2048 else 1024
        }
        if (flags and 57344 == 0) {
            changed = changed or if (composerImpl.changedBoolean(showLabel)) 16384 else 8192
        }
        if (flags and 458752 == 0) {
            changed = changed or if (composerImpl.changedInstance(content)) 131072 else 65536
        }
        // The body is skipped only when the composer is skipping and the masked change bits equal
        // exactly 74898; any other combination recomposes.
        if (changed and 374491 != 74898 || !composerImpl.isSkipping()) {
            val compositionKey = ComposerKeys.key
            // Only inputState's slot (changed and 14) is passed on, so the transition sees just
            // that argument's change state.
            val transition = e0_2.x3(inputState, "TextFieldInputState", composerImpl, (changed and 14) or 48)

            val labelProgressSpec = TextFieldTransitionSpecs.labelProgress
            composerImpl.startReplaceableGroup(-1338768149)
            val floatCompanion = j_2.a
            val floatConverter = VectorConverters.floatConverterOf(floatCompanion)
            composerImpl.startReplaceableGroup(-142660079)
            val currentPhase = transition.currentState() as InputPhase
            composerImpl.startReplaceableGroup(-1158004136)
            // Maps the current phase to the label's start value: ordinals 0 and 2 give 1, ordinal
            // 1 gives 0; the same table applies to the target phase below, so both ends of the
            // animation use one rule.
            val offset = when (currentPhase.ordinal) {
                0 -> 1f
                1 -> 0f
                2 -> 1f
                else -> throw NoWhenBranchMatchedException()
            }
            composerImpl.endGroup(false)
            val targetPhase = transition.targetState() as InputPhase
            composerImpl.startReplaceableGroup(-1158004136)
            val progress = when (targetPhase.ordinal) {
                0 -> 1f
                1 -> 0f
                2 -> 1f
                else -> throw NoWhenBranchMatchedException()
            }
            composerImpl.endGroup(false)
            val animatedOffset = e0_2.S0(
                transition, offset, progress,
                labelProgressSpec.invoke(transition.segment(), composerImpl, 0) as AnimationSpec,
                floatConverter, "LabelProgress", composerImpl
            )
            composerImpl.endGroup(false)
            composerImpl.endGroup(false)

            val placeholderSpec = TextFieldTransitionSpecs.placeholderOpacity
            composerImpl.startReplaceableGroup(-1338768149)
            val placeholderConverter = VectorConverters.floatConverter
            composerImpl.startReplaceableGroup(-142660079)
            val currentPlaceholderPhase = transition.currentState() as InputPhase
            composerImpl.startReplaceableGroup(-1376159017)
            // Placeholder opacity by ordinal: 0 gives 1, 2 gives 0, and 1 gives 1 only when
            // showLabel is false.
            val initialOpacity = when (currentPlaceholderPhase.ordinal) {
                0 -> 1f
                1 -> if (!showLabel) 1f else 0f
                2 -> 0f
                else -> throw NoWhenBranchMatchedException()
            }
            composerImpl.endGroup(false)
            val targetPlaceholderPhase = transition.targetState() as InputPhase
            composerImpl.startReplaceableGroup(-1376159017)
            val targetOpacity = when (targetPlaceholderPhase.ordinal) {
                0 -> 1f
                1 -> if (!showLabel) 1f else 0f
                2 -> 0f
                else -> throw NoWhenBranchMatchedException()
            }
            composerImpl.endGroup(false)
            val placeholderOpacity = e0_2.S0(
                transition, initialOpacity, targetOpacity,
                placeholderSpec.invoke(transition.segment(), composerImpl, 0) as AnimationSpec,
                placeholderConverter, "PlaceholderOpacity", composerImpl
            )
            composerImpl.endGroup(false)
            composerImpl.endGroup(false)

            val labelColorSpec = TextFieldTransitionSpecs.labelTextStyleColor
            composerImpl.startReplaceableGroup(-1939694975)
            val labelTargetPhase = transition.targetState() as InputPhase
            composerImpl.startReplaceableGroup(-1490209928)
            // Only InputPhase.Focused takes the focused colour; every other phase falls back to
            // the unfocused one, and the same choice is repeated for the current and target phases
            // below.
            val color = when (labelTargetPhase) {
                InputPhase.Focused -> focusedTextStyleColor
                else -> unfocusedTextStyleColor
            }
            composerImpl.endGroup(false)
            val colorSpace = Color.colorSpace(color)
            // Remembers a colour converter keyed on the target colour's space; it is rebuilt when
            // the colour space changes or when nothing has been remembered yet (the EMPTY
            // sentinel).
            composerImpl.startReplaceableGroup(1157296644)
            val colorSpaceChanged = composerImpl.changed(colorSpace)
            var labelConverter = composerImpl.rememberedValue()
            val empty = Sentinels.EMPTY
            val converterFactory = ColorConverterFactory.instance
            if (colorSpaceChanged || labelConverter === empty) {
                labelConverter = converterFactory.invoke(colorSpace) as VectorConverter
                composerImpl.updateRememberedValue(labelConverter)
            }
            composerImpl.endGroup(false)
            val labelColorConverter = labelConverter as VectorConverter
            composerImpl.startReplaceableGroup(-142660079)
            val labelCurrentPhase = transition.currentState() as InputPhase
            composerImpl.startReplaceableGroup(-1490209928)
            val color2 = when (labelCurrentPhase) {
                InputPhase.Focused -> focusedTextStyleColor
                else -> unfocusedTextStyleColor
            }
            composerImpl.endGroup(false)
            val initialColor = Color(color2)
            val labelFinalPhase = transition.targetState() as InputPhase
            composerImpl.startReplaceableGroup(-1490209928)
            val targetColor = when (labelFinalPhase) {
                InputPhase.Focused -> focusedTextStyleColor
                else -> unfocusedTextStyleColor
            }
            composerImpl.endGroup(false)
            val animatedColor = e0_2.S0(
                transition, initialColor, Color(targetColor),
                labelColorSpec.invoke(transition.segment(), composerImpl, 0) as AnimationSpec,
                labelColorConverter, "LabelTextStyleColor", composerImpl
            )
            composerImpl.endGroup(false)
            composerImpl.endGroup(false)

            val contentColorSpec = TextFieldTransitionSpecs.labelContentColor
            // Keeps only contentColor's slot (7168) from changed; shifting it right by 6 lines it
            // up with the 112 slot used when contentColor is called to read the target colour.
            val contentColorFlags = (changed and 7168) or 384
            composerImpl.startReplaceableGroup(-1939694975)
            val contentColorSpace = Color.colorSpace(
                (contentColor.invoke(transition.targetState(), composerImpl, (contentColorFlags shr 6) and 112) as Color).value
            )
            composerImpl.startReplaceableGroup(1157296644)
            val contentColorSpaceChanged = composerImpl.changed(contentColorSpace)
            var contentConverter = composerImpl.rememberedValue()
            if (contentColorSpaceChanged || contentConverter === empty) {
                contentConverter = converterFactory.invoke(contentColorSpace) as VectorConverter
                composerImpl.updateRememberedValue(contentConverter)
            }
            composerImpl.endGroup(false)
            val contentColorConverter = contentConverter as VectorConverter
            // Shifting left by 3 moves contentColor's slot from 7168 to 57344; shifting that right
            // by 9 below lands it at 112 again for the two contentColor calls inside the
            // animation.
            val shiftedFlags = contentColorFlags shl 3
            val animationFlags = (contentColorFlags and 14) or 64 or (shiftedFlags and 896) or
                    (shiftedFlags and 7168) or (shiftedFlags and 57344)
            composerImpl.startReplaceableGroup(-142660079)
            val contentCurrentPhase = transition.currentState()
            val contentColorChanged = (animationFlags shr 9) and 112
            val animatedColorLabel = e0_2.S0(
                transition,
                contentColor.invoke(contentCurrentPhase, composerImpl, contentColorChanged),
                contentColor.invoke(transition.targetState(), composerImpl, contentColorChanged),
                contentColorSpec.invoke(transition.segment(), composerImpl, (animationFlags shr 3) and 112) as AnimationSpec,
                contentColorConverter, "LabelContentColor", composerImpl
            )
            composerImpl.endGroup(false)
            composerImpl.endGroup(false)

            // The animated values are read here and handed to content as label progress, label
            // colour, content colour and placeholder opacity.
            val labelProgress = (animatedOffset.getValue() as Number).toFloat()
            val labelColor = (animatedColor.getValue() as Color).value
            val labelContentColor = (animatedColorLabel.getValue() as Color).value
            // (changed shr 3) and 57344 moves content's own slot from 458752 down to 57344, the
            // slot render reads for its sixth parameter.
            content.render(
                labelProgress,
                Color(labelColor),
                Color(labelContentColor),
                (placeholderOpacity.getValue() as Number).toFloat(),
                composerImpl,
                (changed shr 3) and 57344
            )
        } else {
            // Nothing changed, so the composer reuses everything already emitted for this group
            // instead of rerunning the body.
            composerImpl.skipToGroupEnd()
        }
        // The restart block keeps the original arguments and flags, so when this scope is
        // invalidated the composer calls transition again with the same inputs.
        val scope = composerImpl.endRestartGroup()
        scope?.block = TransitionRestartBlock(
            this, inputState, focusedTextStyleColor, unfocusedTextStyleColor, contentColor, showLabel, content, flags
        )
    }
}
