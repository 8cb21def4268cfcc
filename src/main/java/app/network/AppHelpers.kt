/*
 * Gathers small stateless helpers and static utilities used across the app. One class implements
 * many unrelated interfaces, and the companion exposes several instances of it under role names. A
 * caller takes the instance named for its interface, and the behaviour never depends on which
 * instance it holds. The static functions stand alone: lazy registry lookups, fragment and intent
 * builders, a reflective system-property read, packing of layout bounds into one Long, text
 * foreground styles, and a stored key created on first use. Constraint packing goes through
 * createConstraints, which calls bitsForSize to pick a bit layout before any value is shifted.
 */
package app.network

import account2.AccountFragment
import android.content.Context
import android.content.Intent
import android.graphics.PointF
import android.os.IBinder
import android.view.View
import androidx.compose.ui.platform.AndroidComposeView
import app.compiler.types.TypeFactory
import app.crash.CrashHook
import app.di.StorefrontClientProvider
import app.network2.VennApiClient
import app.prefs.CustomerPrefs
import app.settings2.ToolbarMode
import app.shimmer.DirectionAlgorithm
import app.storage2.EncryptedStorageProvider
import app.ui.compose.AndroidMagnifierHandle
import app.ui.compose.MagnifierBuilders
import app.ui.compose.MagnifierFactory
import app.ui.compose.MagnifierHandle
import app.ui.compose.MagnifierStyle
import assetpacks.AssetModuleService
import assetpacks.AssetModuleServiceProxy
import assetpacks.BinderAdapter
import com.google.android.gms.internal.measurement.zzoj
import com.dorravex.android.application.ScheduledPushNotificationBroadcastReceiver
import compat.MagnifierCompat
import coroutines.ContextKey
import errors.ErrorTypeKind
import errors.ErrorUtils
import flexible.FlexibleTypes
import geometry.SizeUtils
import graphics.Brush
import graphics.ColorUtils
import graphics.ShaderBrush
import graphics.SolidColor
import handlers.HandlerRegistry
import helpers.ViewFinder
import intercept.Interceptor2
import intl.AndroidLocale
import intl.LocaleList
import intl.LocaleWrapper
import intl.PlatformLocaleDelegate
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.identity.Registration
import io.sentry.ILogger
import io.sentry.SentryLevel
import io.sentry.backpressure.IBackpressureMonitor
import java.io.PrintWriter
import java.io.StringWriter
import java.security.SecureRandom
import java.util.Locale
import jvmprotos.JvmProtoExtensions
import facebook.prefs.PreferenceStore
import kotlin.math.roundToInt
import layoutspecs.LayoutSpec
import lazylayout.KeyIndexMap
import listeners.Event
import listeners.EventListener
import lottiejson.JsonReader
import lottieparser.JsonUtils
import lottieparser.ValueParser
import lottieutils.Tokens
import measurement.FlagSupplier
import presets.Presets
import protos.TypeProto
import rawtypes.RawTypeImpl
import sdk.SdkInstance
import services.ServiceRegistry
import text.AnnotatedString
import textinput.OffsetMapping
import textinput.TransformedText
import textinput.VisualTransformation
import textstyle.BrushStyle
import textstyle.ColorStyle
import textstyle.TextForegroundStyle
import textstyle.UnspecifiedForegroundStyle
import types.FlexibleTypeDeserializer
import types.KotlinType
import types.SimpleType
import units.ConstraintBits
import units.Density
import variants.Variant

/**
 * Holds no fields, so every instance behaves identically; each override below answers one of the
 * listed interfaces.
 */
class AppHelpers() : ChangeListener, Interceptor2, DirectionAlgorithm, MagnifierFactory,
    FlexibleTypeDeserializer, TypeFactory, ILogger, IBackpressureMonitor, BinderAdapter,
    KeyIndexMap, ValueParser, VisualTransformation, PlatformLocaleDelegate, FlagSupplier,
    EventListener, CrashHook, ContextKey {

    constructor(
        shopifyGraphClientFactory: StorefrontClientProvider,
        vennEndpoint: VennApiClient,
        shopifySharedPreferences: CustomerPrefs,
    ) : this()

    /**
     * Each AppHelpers field is a distinct object with the same behaviour, and its name only labels
     * the role a caller uses it in; the three Variant fields are plain values built from the
     * numbers shown.
     */
    companion object {
        @JvmField
        val TO_STRING_CONVERTER = AppHelpers()

        @JvmField
        val FIRST_STRONG_DIRECTION = AppHelpers()

        @JvmField
        val MAGNIFIER_FACTORY = AppHelpers()

        @JvmField
        val FLEXIBLE_TYPE_DESERIALIZER = AppHelpers()

        @JvmField
        val SYSTEM_OUT_LOGGER = AppHelpers()

        @JvmField
        val NO_OP_BACKPRESSURE_MONITOR = AppHelpers()

        @JvmField
        val VARIANT_1 = Variant(1)

        @JvmField
        val VARIANT_2 = Variant(2)

        @JvmField
        val VARIANT_0 = Variant(0)

        @JvmField
        val ASSET_SERVICE_BINDER = AppHelpers()

        @JvmField
        val EMPTY_KEY_INDEX_MAP = AppHelpers()

        @JvmField
        val POINT_PARSER = AppHelpers()

        @JvmField
        val IDENTITY_TRANSFORMATION = AppHelpers()

        @JvmField
        val LOCALE_DELEGATE = AppHelpers()

        @JvmField
        val FLAG_SUPPLIER = AppHelpers()

        @JvmField
        val EVENT_LISTENER = AppHelpers()

        @JvmField
        val CRASH_HOOK = AppHelpers()

        @JvmField
        val CONTEXT_KEY = AppHelpers()

        @JvmField
        val INTERCEPTOR = AppHelpers()

        @JvmField
        val STRING_CONVERTER = AppHelpers()

        // Double-checked lazy creation: the unlocked read skips the lock once an instance exists,
        // and the second read under the class lock stops two threads that both saw null from
        // creating two registries; the result is then written back to ServiceRegistry.instance.
        @JvmStatic
        fun getServiceRegistry(): ServiceRegistry {
            var instance = ServiceRegistry.instance
            if (instance == null) {
                synchronized(ServiceRegistry::class.java) {
                    instance = ServiceRegistry.instance
                    if (instance == null) {
                        instance = ServiceRegistry()
                    }
                    ServiceRegistry.instance = instance
                }
            }
            return instance!!
        }

        // Same double-checked pattern as getServiceRegistry, but it locks on HandlerRegistry's
        // class, so the two registries never contend for one lock.
        @JvmStatic
        fun getHandlerRegistry(): HandlerRegistry {
            var instance = HandlerRegistry.instance
            if (instance == null) {
                synchronized(HandlerRegistry::class.java) {
                    instance = HandlerRegistry.instance
                    if (instance == null) {
                        instance = HandlerRegistry()
                    }
                    HandlerRegistry.instance = instance
                }
            }
            return instance!!
        }

        // True only when both strings have at least one character; strings made only of spaces
        // still count.
        @JvmStatic
        fun hasCredentials(apiKey: String, appId: String): Boolean =
            apiKey.length > 0 && appId.length > 0

        @JvmStatic
        fun newAccountFragment(toolbarStyle: ToolbarMode): AccountFragment {
            val fragment = AccountFragment()
            // The toolbar style travels in the fragment's arguments, and
            // should_hide_navigation_bar is always false here.
            fragment.arguments = ViewFinder.bundleOf(
                Pair("toolbar_style", toolbarStyle),
                Pair("should_hide_navigation_bar", false),
            )
            return fragment
        }

        @JvmStatic
        fun registerIntercomUser(email: String?) {
            // Nothing is registered unless the flag kotlinx.coroutines.e0_2.k is set.
            if (!kotlinx.coroutines.e0_2.k) {
                return
            }
            // A known email registers an identified user; a null email falls back to an
            // unidentified registration.
            if (email != null) {
                val registration = Registration.create().withEmail(email)
                Intercom.client().registerIdentifiedUser(registration)
            } else {
                Intercom.client().registerUnidentifiedUser()
            }
        }

        @JvmStatic
        fun isDebugLayoutEnabled(): Boolean {
            var enabled = false
            try {
                // The SystemProperties class and its getBoolean(String, boolean) method are looked
                // up by reflection once and cached in AndroidComposeView.Y0 and Z0, so later calls
                // skip the lookup.
                if (AndroidComposeView.Y0 == null) {
                    val systemProperties = Class.forName("android.os.SystemProperties")
                    AndroidComposeView.Y0 = systemProperties
                    AndroidComposeView.Z0 = systemProperties.getDeclaredMethod(
                        "getBoolean",
                        String::class.java,
                        Boolean::class.javaPrimitiveType,
                    )
                }
                val method = AndroidComposeView.Z0
                // The static method is invoked with a null receiver and a default of false, so an
                // unset debug.layout property yields false.
                val value = method?.invoke(null, "debug.layout", false)
                // A result that is not a Boolean leaves enabled at false.
                val flag = value as? Boolean
                if (flag != null) {
                    enabled = flag
                }
            } catch (e: Exception) {
                // The property is treated as disabled when it can't be read.
            }
            return enabled
        }

        /** Number of bits needed to store [size] in packed constraints. */
        @JvmStatic
        fun bitsForSize(size: Int): Int {
            val bits: Int
            // The thresholds are strict: 8190 takes 13 bits but 8191 takes 15, values from 65535
            // through 262142 take 18, and 262143 or more throws.
            if (size < 8191) {
                bits = 13
            } else if (size < 32767) {
                bits = 15
            } else if (size < 65535) {
                bits = 16
            } else {
                if (size >= 262143) {
                    throw IllegalArgumentException("Can't represent a size of $size in Constraints")
                }
                bits = 18
            }
            return bits
        }

        /** Packs the four bounds into a single long; the low two bits select the bit layout. */
        @JvmStatic
        fun createConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
            // An unbounded maximum (Int.MAX_VALUE) is sized by its minimum instead, because the
            // infinite value itself is never stored.
            val heightValue = if (maxHeight == Int.MAX_VALUE) minHeight else maxHeight
            val heightBits = bitsForSize(heightValue)
            val widthValue = if (maxWidth == Int.MAX_VALUE) minWidth else maxWidth
            val widthBits = bitsForSize(widthValue)
            // Width and height together must fit in 31 bits. For example, a width of 20000 (15
            // bits) with a height of 70000 (18 bits) needs 33 bits and throws.
            if (heightBits + widthBits > 31) {
                throw IllegalArgumentException(
                    "Can't represent a width of $widthValue and height of $heightValue in Constraints",
                )
            }
            // The two-bit focus code records which width size was chosen, and it also indexes
            // ConstraintBits.minHeightOffsets to find where minHeight starts.
            val focus: Long = when (widthBits) {
                13 -> 3L
                18 -> 1L
                15 -> 2L
                16 -> 0L
                else -> throw IllegalStateException("Should only have the provided constants.")
            }
            // Maxima are stored plus one so that a stored 0 can mean unbounded; for example,
            // maxWidth 100 stores 101 and Int.MAX_VALUE stores 0.
            val maxWidthValue = if (maxWidth == Int.MAX_VALUE) 0 else maxWidth + 1
            val maxHeightValue = if (maxHeight != Int.MAX_VALUE) maxHeight + 1 else 0
            val minHeightOffset = ConstraintBits.minHeightOffsets[focus.toInt()]
            // The layout puts focus in bits 0-1, minWidth from bit 2, maxWidthValue from bit 33,
            // minHeight at the looked-up offset and maxHeightValue 31 bits above it. For
            // createConstraints(0, 100, 0, 200), both sizes take 13 bits and focus is 3. The
            // result then ORs 3, 101 shl 33 and 201 shl (offset + 31).
            return (maxWidthValue.toLong() shl 33) or
                (focus or (minWidth.toLong() shl 2)) or
                (minHeight.toLong() shl minHeightOffset) or
                (maxHeightValue.toLong() shl (minHeightOffset + 31))
        }

        @JvmStatic
        fun createScheduledNotificationIntent(
            context: Context,
            title: String,
            message: String,
            channelId: String,
            deeplink: String?,
            openAnalyticsEvent: String?,
        ): Intent {
            // Builds an explicit intent for ScheduledPushNotificationBroadcastReceiver; the
            // notification content travels as extras under the keys below.
            val intent = Intent(context, ScheduledPushNotificationBroadcastReceiver::class.java)
            intent.putExtra("NOTIFICATION_TITLE_EXTRA", title)
            intent.putExtra("NOTIFICATION_MESSAGE_EXTRA", message)
            intent.putExtra("NOTIFICATION_CHANNEL_ID_EXTRA", channelId)
            // The id is a fixed number, so every intent built here carries the same
            // NOTIFICATION_ID_EXTRA value.
            intent.putExtra("NOTIFICATION_ID_EXTRA", 987234)
            // deeplink and openAnalyticsEvent may be null and are then stored as null extras.
            intent.putExtra("NOTIFICATION_DEEPLINK", deeplink)
            intent.putExtra("NOTIFICATION_ON_OPEN_ANALYTICS_EVENT", openAnalyticsEvent)
            return intent
        }

        @JvmStatic
        fun fixedConstraints(width: Int, height: Int): Long {
            // Negative sizes are rejected before createConstraints runs, and the equal minimum and
            // maximum pin the size exactly.
            require(width >= 0 && height >= 0) { "width($width) and height($height) must be >= 0" }
            return createConstraints(width, width, height, height)
        }

        @JvmStatic
        fun fixedHeightConstraints(height: Int): Long {
            require(height >= 0) { "height($height) must be >= 0" }
            // Width stays free, with a minimum of 0 and an unbounded maximum that
            // createConstraints stores as 0.
            return createConstraints(0, Int.MAX_VALUE, height, height)
        }

        @JvmStatic
        fun fixedWidthConstraints(width: Int): Long {
            require(width >= 0) { "width($width) must be >= 0" }
            // Height stays free, mirroring fixedHeightConstraints.
            return createConstraints(width, width, 0, Int.MAX_VALUE)
        }

        @JvmStatic
        fun foregroundStyleFrom(alpha: Float, brush: Brush?): TextForegroundStyle {
            val style: TextForegroundStyle
            // A null brush gives the shared unspecified style.
            if (brush == null) {
                style = UnspecifiedForegroundStyle.INSTANCE
            } else if (brush is SolidColor) {
                val color = brush.value
                style = foregroundStyleFromColor(
                    if (!alpha.isNaN() && !(alpha >= 1.0f)) {
                        ColorUtils.copyWithAlpha(color, ColorUtils.alpha(color) * alpha)
                    } else {
                        color
                    },
                )
            } else {
                // A shader brush keeps alpha separately in BrushStyle; any other Brush subtype
                // throws NoWhenBranchMatchedException.
                if (brush !is ShaderBrush) {
                    throw NoWhenBranchMatchedException()
                }
                style = BrushStyle(brush, alpha)
            }
            return style
        }

        // The UNSPECIFIED sentinel maps to the shared unspecified style rather than a ColorStyle,
        // so an unset colour is never treated as a real one.
        @JvmStatic
        fun foregroundStyleFromColor(color: Long): TextForegroundStyle =
            if (color != ColorUtils.UNSPECIFIED) ColorStyle(color) else UnspecifiedForegroundStyle.INSTANCE

        /** Returns the stored data encryption key, creating and storing a new one when missing. */
        @JvmStatic
        fun getOrCreateEncryptionKey(context: Context, sdkInstance: SdkInstance): String {
            val instanceMeta = sdkInstance.instanceMeta
            val handler = EncryptedStorageProvider.handler
            // When EncryptedStorageProvider.handler is null, preferences is null and is passed on
            // to PreferenceStore unchanged.
            val preferences = handler?.getEncryptedSharedPreference(context, instanceMeta)
            val store = PreferenceStore(preferences)
            var key = store.getString("data_encryption", null)
            // A missing or blank stored value is replaced; once a non-blank key is stored, later
            // calls return that same key.
            if (key == null || key.isBlank()) {
                val random = SecureRandom()
                val codePoints = ArrayList<Int>(32)
                var count = 0
                // Draws 32 values with SecureRandom. nextInt(75) gives 0 to 74, so each code point
                // lies between 48 and 122 inclusive, and the key is always 32 characters long.
                while (count < 32) {
                    count++
                    codePoints.add(48 + random.nextInt(123 - 48))
                }
                val buffer = StringBuffer(32)
                for (codePoint in codePoints) {
                    buffer.appendCodePoint(codePoint)
                }
                key = buffer.toString()
                // The new key is written before returning, so the next call reads it instead of
                // generating another one.
                store.putString("data_encryption", key)
            }
            return key
        }

        // Each call builds a new LayoutSpec from the preset.
        @JvmStatic
        fun expandedSpec(): LayoutSpec = LayoutSpec(Presets.EXPANDED)

        @JvmStatic
        fun compactSpec(): LayoutSpec = LayoutSpec(Presets.COMPACT)
    }

    /**
     * Only the kotlin.jvm.PlatformType id is accepted; any other id becomes an error type that
     * keeps the id and both bounds as text.
     */
    override fun create(
        proto: TypeProto,
        flexibleId: String,
        lowerBound: SimpleType,
        upperBound: SimpleType,
    ): KotlinType {
        if (flexibleId != "kotlin.jvm.PlatformType") {
            return ErrorUtils.createErrorType(
                ErrorTypeKind.ERROR_FLEXIBLE_TYPE,
                flexibleId,
                lowerBound.toString(),
                upperBound.toString(),
            )
        }
        // A proto marked with the isRaw extension yields a raw type over the same bounds;
        // otherwise an ordinary flexible type is built.
        if (proto.hasExtension(JvmProtoExtensions.isRaw)) {
            return RawTypeImpl(lowerBound, upperBound)
        }
        return FlexibleTypes.flexibleType(lowerBound, upperBound)
    }

    override fun create(
        style: MagnifierStyle,
        view: View,
        density: Density,
        initialZoom: Float,
    ): MagnifierHandle {
        val handle: AndroidMagnifierHandle
        // The default style goes through MagnifierCompat with no custom settings; any other style
        // uses the builder, so size, corner radius, elevation and zoom can be set.
        if (style == MagnifierStyle.DEFAULT) {
            MagnifierCompat.prepare()
            val magnifier = MagnifierCompat.create(view)
            handle = AndroidMagnifierHandle(magnifier)
        } else {
            val size = density.toSize(style.size)
            val cornerRadius = density.toPx(Float.NaN)
            val elevation = density.toPx(Float.NaN)
            MagnifierBuilders.prepare()
            val builder = MagnifierBuilders.newBuilder(view)
            // Each optional setting is applied only when it is known: an unspecified size, or a
            // NaN radius, elevation or zoom, leaves that setting untouched.
            if (size != SizeUtils.UNSPECIFIED) {
                // Width and height are rounded to whole pixels before being passed, with the
                // builder, to androidx.lifecycle.b1_2.s.
                androidx.lifecycle.b1_2.s(
                    builder,
                    SizeUtils.width(size).roundToInt(),
                    SizeUtils.height(size).roundToInt(),
                )
            }
            if (!cornerRadius.isNaN()) {
                MagnifierBuilders.setCornerRadius(builder, cornerRadius)
            }
            if (!elevation.isNaN()) {
                MagnifierBuilders.setElevation(builder, elevation)
            }
            if (!initialZoom.isNaN()) {
                MagnifierBuilders.setInitialZoom(builder, initialZoom)
            }
            // Clipping is enabled on every magnifier made through the builder, whatever its style.
            MagnifierBuilders.setClippingEnabled(builder)
            val magnifier = builder.build()
            handle = AndroidMagnifierHandle(magnifier)
        }
        return handle
    }

    override fun log(level: SentryLevel?, throwable: Throwable?, message: String, vararg args: Any?) {
        // Without a throwable, this falls through to the plain formatted log. With one, the stack
        // trace is rendered into a string and printed after the message and the throwable's text.
        if (throwable == null) {
            log(level, message, *args)
        } else {
            val out = System.out
            val values = arrayOfNulls<Any>(4)
            values[0] = level
            // message is a String.format pattern filled from args.
            values[1] = String.format(message, *args)
            values[2] = throwable.toString()
            val writer = StringWriter()
            throwable.printStackTrace(PrintWriter(writer))
            values[3] = writer.toString()
            out.println(String.format("%s: %s \n %s\n%s", *values))
        }
    }

    /**
     * Identity transformation: the text is returned unchanged, and offsets map one to one.
     */
    override fun filter(text: AnnotatedString): TransformedText =
        TransformedText(text, OffsetMapping.Identity)

    override fun log(level: SentryLevel?, message: String, throwable: Throwable?) {
        if (throwable == null) {
            log(level, message)
        } else {
            val out = System.out
            val values = arrayOfNulls<Any>(3)
            values[0] = level
            // Here the throwable's text is the single format argument for message, unlike the
            // vararg overload, which uses args.
            values[1] = String.format(message, throwable.toString())
            val writer = StringWriter()
            throwable.printStackTrace(PrintWriter(writer))
            values[2] = writer.toString()
            out.println(String.format("%s: %s\n%s", *values))
        }
    }

    override fun parseLanguageTag(languageTag: String): AndroidLocale {
        // The tag is wrapped as given, with no validation in this method.
        val locale = Locale.forLanguageTag(languageTag)
        return AndroidLocale(locale)
    }

    override fun asInterface(binder: IBinder?): Any? {
        val service: AssetModuleService?
        if (binder == null) {
            service = null
        } else {
            // An in-process service answers queryLocalInterface with itself and is returned
            // directly; for a remote binder, the result is not an AssetModuleService, so the
            // binder is wrapped in AssetModuleServiceProxy.
            val localInterface = binder.queryLocalInterface(
                "com.google.android.play.core.assetpacks.protocol.IAssetModuleService",
            )
            service = if (localInterface is AssetModuleService) localInterface else AssetModuleServiceProxy(binder)
        }
        return service
    }

    override fun parse(reader: JsonReader, scale: Float): Any {
        val token = reader.peekToken()
        val point: PointF
        // Token codes 1 and 3 both go to JsonUtils.jsonToPoint, code 7 is read here, and any other
        // code throws with its name from Tokens.tokenName.
        if (token == 1) {
            point = JsonUtils.jsonToPoint(reader, scale)
        } else if (token == 3) {
            point = JsonUtils.jsonToPoint(reader, scale)
        } else {
            if (token != 7) {
                throw IllegalArgumentException(
                    "Cannot convert json to point. Next token is " + Tokens.tokenName(token),
                )
            }
            // Reads two numbers and scales each; for example, 10 and 20 with a scale of 2 give
            // PointF(20, 40). Any values left after them are skipped until hasNext is false.
            point = PointF(reader.nextDouble().toFloat() * scale, reader.nextDouble().toFloat() * scale)
            while (reader.hasNext()) {
                reader.skipValue()
            }
        }
        return point
    }

    /**
     * Returns whatever zzoj.zzJ() supplies on each call.
     */
    override fun get(): Any? = zzoj.zzJ()

    /**
     * The map is empty: no index has a key, and every key reports index -1.
     */
    override fun getKey(index: Int): Any? = null

    override fun getIndex(key: Any): Int = -1

    /**
     * Always returns a one-element list built from the JVM default locale at the time of the call.
     */
    override fun getCurrent(): LocaleList {
        val locale = Locale.getDefault()
        val platformLocale = AndroidLocale(locale)
        val locales = listOf(LocaleWrapper(platformLocale))
        return LocaleList(locales)
    }

    /**
     * Any value is converted through its own toString.
     */
    override fun convert(value: Any): Any = value.toString()

    override fun canUpdateZoom(): Boolean = true

    /** Returns 0 for right-to-left, 1 for left-to-right and 2 when no strong character was found. */
    override fun checkDirection(text: CharSequence, count: Int): Int {
        // Only the first count characters are examined, so count must not exceed text.length.
        val end = count + 0
        var state = 2
        var index = 0
        // The loop stops at the first strongly directional character; for example, in "12 ab" the
        // digits and the space leave state at 2, and 'a' sets it to 1.
        while (index < end && state == 2) {
            val directionality = Character.getDirectionality(text[index]).toInt()
            // Java directionality codes 0, 14 and 15 are left-to-right, LRE and LRO, and codes 1,
            // 2, 16 and 17 are right-to-left, Arabic, RLE and RLO. All other codes are weak or
            // neutral, so scanning continues.
            state = when (directionality) {
                0, 14, 15 -> 1
                1, 2, 16, 17 -> 0
                else -> 2
            }
            index++
        }
        return state
    }

    override fun getDownsampleFactor(): Int = 0

    override fun onEvent(event: Event?) {}

    override fun log(level: SentryLevel?, message: String, vararg args: Any?) {
        // The message is formatted with args first and then prefixed with the level, which prints
        // as null when no level is given.
        System.out.println(String.format("%s: %s", level, String.format(message, *args)))
    }

    /**
     * Every level passes, including null, so nothing is filtered before printing.
     */
    override fun isEnabled(level: SentryLevel?): Boolean = true

    override fun start() {}
}
