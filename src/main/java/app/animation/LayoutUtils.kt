/*
 * Holds stateless helpers of three kinds: string builders and map or set fillers, field
 * descriptors built from a numeric tag, and layout measurement shortcuts. The intrinsic-size
 * helpers each build IntrinsicRequest wrappers. A LayoutModifier gets one wrapper around its
 * single measurable, and a MeasurePolicy gets one per list entry. They then build constraints from
 * the known cross-axis size and run measure inside an IntrinsicMeasureScopeImpl that carries the
 * caller's layout direction. Only the requested axis of the result is read back. The object has no
 * fields, and the remaining members map integer codes to names, compare play time with a duration,
 * or do small float arithmetic.
 */
package app.animation

import android.os.Parcelable
import animationcore.AnimationDuration
import animationcore.AnimationSpec
import animationcore.AnimationVector
import com.google.android.gms.internal.measurement.zzbl
import com.google.android.gms.internal.measurement.zzh
import com.google.android.gms.internal.mlkit_common.zzbe
import com.google.android.gms.internal.mlkit_vision_barcode.zzdf
import com.google.android.gms.internal.mlkit_vision_common.zzad
import com.google.firebase.encoders.FieldDescriptor
import app.compose.ComposerImpl
import constraints.ResultKt
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Intrinsics
import app.lambdas.StoreLayoutConstraints
import layout.IntrinsicDimension
import layout.IntrinsicMeasurable
import layout.IntrinsicMeasureScope
import layout.IntrinsicMeasureScopeImpl
import layout.IntrinsicMinMax
import layout.IntrinsicRequest
import layout.LayoutModifier
import layout.MeasurePolicy
import layout.MeasureResult
import layout.MeasureScope
import layout.PlacementScope
import layout.PolicyDimension
import layout.PolicyMinMax
import layout.ResolvedParentData
import tags.LayoutTag

object LayoutUtils {
    /**
     * Class.name is the binary name, so nested classes appear with '$' and arrays in JVM form such
     * as "[I", followed directly by suffix.
     */
    fun appendClassName(type: Class<*>, builder: StringBuilder, suffix: String) {
        builder.append(type.name)
        builder.append(suffix)
    }

    /**
     * Appends in argument order and mutates the given builder; nothing is returned.
     */
    fun appendStrings(builder: StringBuilder, first: String, second: String, third: String, fourth: String) {
        builder.append(first)
        builder.append(second)
        builder.append(third)
        builder.append(fourth)
    }

    /**
     * Equal arguments collapse into one entry, so the set grows by anywhere from zero to four
     * elements.
     */
    fun addStrings(set: HashSet<String>, first: String, second: String, third: String, fourth: String) {
        set.add(first)
        set.add(second)
        set.add(third)
        set.add(fourth)
    }

    /**
     * A fresh zzdf receives the tag through zza, and its zzb() result is attached with
     * withProperty before build(). visionCommonField and commonField follow the same steps with
     * zzad and zzbe.
     */
    fun barcodeField(tag: Int, builder: FieldDescriptor.Builder): FieldDescriptor {
        val property = zzdf()
        property.zza(tag)
        return builder.withProperty(property.zzb()).build()
    }

    /**
     * Seeding the builder with first gives it an initial capacity of first's length plus 16 before
     * the other two are appended.
     */
    fun concat(first: String, second: String, third: String): String {
        return StringBuilder(first).append(second).append(third).toString()
    }

    /**
     * Each value comes before its key in the parameter list. Entries are written first to fourth,
     * so on equal keys the later value wins: firstKey == thirdKey keeps third.
     */
    fun putValues(
        first: Int,
        map: HashMap<String, Int>,
        firstKey: String,
        second: Int,
        secondKey: String,
        third: Int,
        thirdKey: String,
        fourth: Int,
        fourthKey: String
    ) {
        map[firstKey] = first
        map[secondKey] = second
        map[thirdKey] = third
        map[fourthKey] = fourth
    }

    fun visionCommonField(tag: Int, builder: FieldDescriptor.Builder): FieldDescriptor {
        val property = zzad()
        property.zza(tag)
        return builder.withProperty(property.zzb()).build()
    }

    // Evaluates the spec at the end of its duration.
    fun AnimationSpec.animateValue(
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector
    ): AnimationVector {
        // The play time given to getValueFromNanos is the spec's own duration computed from the
        // same three vectors, so the caller supplies no time.
        return getValueFromNanos(
            getDurationNanos(initialValue, targetValue, initialVelocity),
            initialValue,
            targetValue,
            initialVelocity
        )
    }

    /**
     * Passes every argument unchanged and in the same order to the ResolvedParentData constructor.
     */
    fun createResolvedParentData(
        width: Int,
        height: Int,
        scope: MeasureScope,
        alignmentLines: Map<*, *>,
        placementBlock: (PlacementScope) -> Unit
    ): ResolvedParentData {
        return ResolvedParentData(width, height, scope, alignmentLines, placementBlock)
    }

    fun modifierMaxIntrinsicHeight(
        modifier: LayoutModifier,
        scope: IntrinsicMeasureScope,
        measurable: IntrinsicMeasurable,
        width: Int
    ): Int {
        // Wraps the single measurable with Max and Height so the modifier measures it as an
        // intrinsic query.
        val request = IntrinsicRequest(measurable, IntrinsicMinMax.Max, IntrinsicDimension.Height)
        // The known width is the first createConstraints argument and height is given as 0. The
        // width helpers instead pass 0 first and the known height second.
        val constraints = ResultKt.createConstraints(width, 0, 13)
        // Only the height of the measure result is returned; its width is discarded.
        return modifier.measure(IntrinsicMeasureScopeImpl(scope, scope.layoutDirection), request, constraints).height
    }

    fun policyMaxIntrinsicHeight(
        policy: MeasurePolicy,
        scope: IntrinsicMeasureScope,
        measurables: List<IntrinsicMeasurable>,
        width: Int
    ): Int {
        // One request per measurable, in list order. An empty list still reaches policy.measure
        // with no requests.
        val list = ArrayList<IntrinsicRequest>(measurables.size)
        val size = measurables.size
        for (index in 0 until size) {
            val measurable = measurables[index]
            list.add(IntrinsicRequest(measurable, PolicyMinMax.Max, PolicyDimension.Height))
        }
        val constraints = ResultKt.createConstraints(width, 0, 13)
        // The scope is rebuilt around the caller's scope and its layoutDirection, so the policy
        // measures with the same direction.
        return policy.measure(IntrinsicMeasureScopeImpl(scope, scope.layoutDirection), list, constraints).height
    }

    fun modifierMaxIntrinsicWidth(
        modifier: LayoutModifier,
        scope: IntrinsicMeasureScope,
        measurable: IntrinsicMeasurable,
        height: Int
    ): Int {
        val request = IntrinsicRequest(measurable, IntrinsicMinMax.Max, IntrinsicDimension.Width)
        val constraints = ResultKt.createConstraints(0, height, 7)
        // Mirrors the height case: the known height constrains measurement and only the result's
        // width is returned.
        return modifier.measure(IntrinsicMeasureScopeImpl(scope, scope.layoutDirection), request, constraints).width
    }

    fun policyMaxIntrinsicWidth(
        policy: MeasurePolicy,
        scope: IntrinsicMeasureScope,
        measurables: List<IntrinsicMeasurable>,
        height: Int
    ): Int {
        val list = ArrayList<IntrinsicRequest>(measurables.size)
        val size = measurables.size
        for (index in 0 until size) {
            val measurable = measurables[index]
            // Same loop as the height variant, but every request is tagged Width.
            list.add(IntrinsicRequest(measurable, PolicyMinMax.Max, PolicyDimension.Width))
        }
        val constraints = ResultKt.createConstraints(0, height, 7)
        return policy.measure(IntrinsicMeasureScopeImpl(scope, scope.layoutDirection), list, constraints).width
    }

    fun modifierMinIntrinsicHeight(
        modifier: LayoutModifier,
        scope: IntrinsicMeasureScope,
        measurable: IntrinsicMeasurable,
        width: Int
    ): Int {
        // The Min helpers differ from the Max helpers only in the IntrinsicMinMax or PolicyMinMax
        // value they pass.
        val request = IntrinsicRequest(measurable, IntrinsicMinMax.Min, IntrinsicDimension.Height)
        val constraints = ResultKt.createConstraints(width, 0, 13)
        return modifier.measure(IntrinsicMeasureScopeImpl(scope, scope.layoutDirection), request, constraints).height
    }

    fun policyMinIntrinsicHeight(
        policy: MeasurePolicy,
        scope: IntrinsicMeasureScope,
        measurables: List<IntrinsicMeasurable>,
        width: Int
    ): Int {
        val list = ArrayList<IntrinsicRequest>(measurables.size)
        val size = measurables.size
        for (index in 0 until size) {
            val measurable = measurables[index]
            list.add(IntrinsicRequest(measurable, PolicyMinMax.Min, PolicyDimension.Height))
        }
        val constraints = ResultKt.createConstraints(width, 0, 13)
        return policy.measure(IntrinsicMeasureScopeImpl(scope, scope.layoutDirection), list, constraints).height
    }

    fun modifierMinIntrinsicWidth(
        modifier: LayoutModifier,
        scope: IntrinsicMeasureScope,
        measurable: IntrinsicMeasurable,
        height: Int
    ): Int {
        val request = IntrinsicRequest(measurable, IntrinsicMinMax.Min, IntrinsicDimension.Width)
        val constraints = ResultKt.createConstraints(0, height, 7)
        return modifier.measure(IntrinsicMeasureScopeImpl(scope, scope.layoutDirection), request, constraints).width
    }

    fun policyMinIntrinsicWidth(
        policy: MeasurePolicy,
        scope: IntrinsicMeasureScope,
        measurables: List<IntrinsicMeasurable>,
        height: Int
    ): Int {
        val list = ArrayList<IntrinsicRequest>(measurables.size)
        val size = measurables.size
        for (index in 0 until size) {
            val measurable = measurables[index]
            list.add(IntrinsicRequest(measurable, PolicyMinMax.Min, PolicyDimension.Width))
        }
        val constraints = ResultKt.createConstraints(0, height, 7)
        return policy.measure(IntrinsicMeasureScopeImpl(scope, scope.layoutDirection), list, constraints).width
    }

    fun layout(scope: MeasureScope, width: Int, height: Int, placementBlock: (PlacementScope) -> Unit): MeasureResult {
        // The alignment-line map passed here is always empty.
        return scope.layout(width, height, emptyMap(), placementBlock)
    }

    fun commonField(tag: Int, builder: FieldDescriptor.Builder): FieldDescriptor {
        val property = zzbe()
        property.zza(tag)
        return builder.withProperty(property.zzb()).build()
    }

    fun create(tag: LayoutTag, index: Int, composer: ComposerImpl): StoreLayoutConstraints {
        val value = StoreLayoutConstraints(tag, index)
        // The value is registered with the composer before it is returned, so the caller and the
        // composer hold the same instance.
        composer.updateRememberedValue(value)
        return value
    }

    fun putChar(value: Char, map: HashMap<Char?, Char>, key: Char?, result: Char): Char? {
        // Stores value under key, overwriting any earlier mapping; a null key is accepted. The
        // returned result is unrelated to the map.
        map[key] = value
        return result
    }

    fun checkArgumentsAndGet(command: zzbl, count: Int, arguments: List<*>, index: Int): Any? {
        // zzh.zzh runs with the command's name, the count and the list before any element is read.
        // arguments[index] throws IndexOutOfBoundsException when index is outside the list.
        zzh.zzh(command.name, count, arguments)
        return arguments[index]
    }

    fun concatWithCapacity(capacity: Int, text: String, number: Int): String {
        // capacity only sizes the initial buffer and does not cap the output: (4, "id", 123) gives
        // "id123".
        return StringBuilder(capacity).append(text).append(number).toString()
    }

    // Upper-cases with the default locale, reporting nulls with the given messages.
    fun upperCaseDefault(localeMessage: String, text: String, resultMessage: String): String {
        val locale = Locale.getDefault()
        Intrinsics.checkNotNullExpressionValue(locale, localeMessage)
        // The default locale changes the result: under a Turkish locale "i" becomes "İ", so the
        // same text can differ between devices.
        val upper = text.uppercase(locale)
        Intrinsics.checkNotNullExpressionValue(upper, resultMessage)
        return upper
    }

    fun appendFloatAndChar(builder: StringBuilder, value: Float, c: Char): String {
        // Returns the whole builder content, not just the appended part: a builder holding "x="
        // with 1.5f and ';' gives "x=1.5;".
        builder.append(value)
        builder.append(c)
        return builder.toString()
    }

    fun appendAndBuild(builder: StringBuilder, first: String, second: String, third: String): String {
        // Like the float variant, it returns everything in the builder, including text present
        // before the call.
        builder.append(first)
        builder.append(second)
        builder.append(third)
        return builder.toString()
    }

    fun appendBooleanAndChar(builder: StringBuilder, value: Boolean, c: Char): String {
        // The Boolean is appended as the text "true" or "false".
        builder.append(value)
        builder.append(c)
        return builder.toString()
    }

    fun startBuilder(first: String, firstNumber: Int, second: String, secondNumber: Int, third: String): StringBuilder {
        // Returns the builder rather than a String so callers can keep appending: ("w=", 3, ",
        // h=", 4, "") gives "w=3, h=4".
        return StringBuilder(first).append(firstNumber).append(second).append(secondNumber).append(third)
    }

    fun putMappings(
        first: Int,
        map: HashMap<String, Int>,
        firstKey: String,
        second: Int,
        secondKey: String,
        third: Int,
        thirdKey: String,
        fourth: Int,
        fourthKey: String
    ) {
        // Same writes as putValues, in the same order, so equal keys also keep the later value.
        map[firstKey] = first
        map[secondKey] = second
        map[thirdKey] = third
        map[fourthKey] = fourth
    }

    // Throws when an element is present.
    fun readParcelable(element: CoroutineContext.Element?) {
        // A null element returns normally with no other effect, and a present element's contents
        // are not read.
        if (element != null) {
            throw ClassCastException()
        }
    }

    fun jsonTokenName(token: Int): String {
        // Only codes 1 to 12 are named. Any other code, including 0 and negatives, yields the
        // four-letter text "null", not a Kotlin null.
        return when (token) {
            1 -> "BEGIN_ARRAY"
            2 -> "END_ARRAY"
            3 -> "BEGIN_OBJECT"
            4 -> "END_OBJECT"
            5 -> "NAME"
            6 -> "STRING"
            7 -> "NUMBER"
            8 -> "LONG"
            9 -> "BOOLEAN"
            10 -> "NULL"
            11 -> "END_DOCUMENT"
            12 -> "ANY"
            else -> "null"
        }
    }

    fun workStateName(state: Int): String {
        // Only codes 1 to 4 are named; any other code yields the text "null".
        return when (state) {
            1 -> "IDLE"
            2 -> "QUEUING"
            3 -> "QUEUED"
            4 -> "RUNNING"
            else -> "null"
        }
    }

    fun hasReachedDuration(animation: AnimationDuration, animationLongPlayTimeNanos: Long): Boolean {
        // The comparison is >=, so a play time equal to the duration counts as reached:
        // 300_000_000 against a duration of 300_000_000 gives true.
        return animationLongPlayTimeNanos >= animation.getDurationNanos()
    }

    fun rescale(value: Float, start: Float, scale: Float, offset: Float): Float {
        // With value 5, start 2, scale 3 and offset 1, the result is (5 - 2) * 3 + 1 = 10. A value
        // equal to start always yields offset.
        return (value - start) * scale + offset
    }

    fun floatHash(value: Float, hash: Int, multiplier: Int): Int {
        // toBits keeps the sign of zero, so 0.0f and -0.0f hash differently, while every NaN maps
        // to one bit pattern. The Int addition and multiplication wrap on overflow.
        return (value.toBits() + hash) * multiplier
    }

    // Throws when a parcelable is present.
    fun readParcelable(parcelable: Parcelable?) {
        // A null parcelable returns normally, and a present one is never read.
        if (parcelable != null) {
            throw ClassCastException()
        }
    }
}
