/*
 * Routes incoming push payloads to the SDK instance named by their app id, creates the default
 * notification channel, and updates each instance's permission request count. The three instance
 * entry points catch every Throwable and log it with a PushHelperLogMessage id. A payload given as
 * a map is copied into a Bundle and handed to the static Bundle overload, which either handles it
 * at once on a background thread or queues it as a job. The same class also answers several
 * unrelated interfaces: metadata decoder factories keyed on five MIME types, a Compose disposal
 * strategy, and fixed-result stubs. The companion adds static helpers for JVM signature strings,
 * triangle area and color filters.
 */
package app.notify.dispatch

import android.app.NotificationManager
import android.content.Context
import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.os.Bundle
import android.os.Looper
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.k2_2
import bootstrap.PushInitializer
import cachekeys.CacheKeyUpdater
import callbacks.Callback
import colors.BlendColorFilterApi
import colors.ComposeColorFilter
import com.google.android.gms.internal.measurement.zzoj
import compat.ChannelApi
import components.Component
import decoderfactories.DecoderFactory
import decoding.DecoderBase
import descriptors.ClassDescriptor
import descriptors.FunctionDescriptor
import disposers.ViewDisposer
import dvb.AitEmsgDecoder
import dvbmedia.AitEmsgMetadataDecoder
import elements.Element
import extractor.ExtractorInput
import extractor.SeekMap
import extractor.UnseekableMap
import filters.DeclarationFilter
import flags.FlagList
import flags.FlagSupplier
import formats.StreamFormat
import handlers.EventHandler
import icy.IcyDecoder
import icymedia.IcyMetadataDecoder
import id3.Id3Decoder
import id3media.Id3MetadataDecoder
import instances.ConfigCache
import instances.SdkInstanceManager
import io.sentry.android.core.e0_2
import io.sentry.f0_2
import io.sentry.q2_2
import java.io.BufferedInputStream
import java.security.MessageDigest
import javamodel.JavaTypeParameter
import kotlin.jvm.internal.p_2
import listeners.AttachListener
import locals.LocalKey
import locals.LocalReader
import logs.Logger
import mediadecoders.MediaDecoderFactory
import mediaformats.TrackFormat
import metadata.MetadataDecoder
import notifications.NotificationUtils
import payload.PayloadUtils
import pooling.PoolingViews
import resolvers.TypeParameterResolver
import scte35.Scte35Decoder
import scte35media.Scte35MetadataDecoder
import sdk.SdkInstance
import seeking.Seeker
import services.Service
import app.jobs.Job
import text.StringUtils
import typeparams.TypeParameterDescriptor
import utilities.CoreHelper

public class PushHelper : ViewCompositionStrategy, Service, Component, LocalReader, Seeker, f0_2, e0_2,
  DecoderFactory, Element, MediaDecoderFactory, EventHandler, TypeParameterResolver, Callback,
  CacheKeyUpdater, FlagSupplier, DeclarationFilter {

  /**
   * Handles a push payload given as a map.
   */
  public fun handlePushPayload(context: Context, pushPayload: Map<String?, String>) {
    // The conversion and the dispatch share one try, so any Throwable from the copy, the Bundle
    // overload or its handler is logged with message id 2 and never reaches the caller.
    try {
      // Every entry is stored as a string under its own key. A map cannot hold duplicate keys, so
      // no value overwrites another, and an empty map yields an empty Bundle that still goes
      // through dispatch.
      val bundle = Bundle().apply {
        for (entry in pushPayload) {
          putString(entry.key, entry.value)
        }
      }
      p_2.f2(bundle, "PushBase_6.7.1_PushHelper")
      // This resolves to the companion's Bundle overload, since the class declares no instance
      // method that takes a Bundle.
      handlePushPayload(context, bundle)
    } catch (e: Throwable) {
      Logger.shared
      CoreHelper.log(1, e, PushHelperLogMessage(this, 2))
    }
  }

  public fun createNotificationChannels(context: Context) {
    try {
      Logger.shared
      // Message id 0 is logged before the channel is created, and a failure is logged with id 1;
      // both ids produce the same text.
      CoreHelper.logDefault(0, PushHelperLogMessage(this, 0), 3)
      createDefaultChannel(context)
    } catch (e: Throwable) {
      Logger.shared
      CoreHelper.log(1, e, PushHelperLogMessage(this, 1))
    }
  }

  public fun updatePushPermissionRequestCount(context: Context) {
    try {
      // The try encloses the whole loop, so an exception for one instance stops the update for
      // every instance after it. The failure is logged with id 9, which falls to the message's
      // default branch.
      for (sdkInstance in SdkInstanceManager.instances.values) {
        PushInstanceProvider.getRepository(context, sdkInstance).updatePermissionRequestCount()
      }
    } catch (e: Throwable) {
      Logger.shared
      CoreHelper.log(1, e, PushHelperLogMessage(this, 9))
    }
  }

  /**
   * The key's defaultFactory is called on each read and nothing is cached, so every read gets the
   * factory's current result.
   */
  override fun LocalKey.current(): Any? = defaultFactory.invoke()

  /**
   * Each of the five MIME types that supportsFormat accepts maps to its own decoder. DVB AIT and
   * emsg share AitEmsgDecoder and differ only in its constructor argument, 0 or 1.
   */
  override fun createDecoder(format: StreamFormat): MetadataDecoder {
    val mimeType = format.mimeType
    if (mimeType != null) {
      when (mimeType) {
        "application/vnd.dvb.ait" -> return AitEmsgDecoder(0)
        "application/x-icy" -> return IcyDecoder()
        "application/id3" -> return Id3Decoder(null)
        "application/x-emsg" -> return AitEmsgDecoder(1)
        "application/x-scte35" -> return Scte35Decoder()
      }
    }
    // This is reached for a null MIME type or any type outside the five, so callers are expected
    // to check supportsFormat first. Keeping that list and this when in step is what prevents the
    // throw.
    throw IllegalArgumentException(
      StringUtils.concat("Attempted to create decoder for unsupported MIME type: ", mimeType),
    )
  }

  /**
   * This is the same five-way mapping as the StreamFormat overload, but it builds the media-side
   * decoders and returns DecoderBase. A change to one overload's list should be mirrored in the
   * other and in both supportsFormat methods.
   */
  override fun createDecoder(format: TrackFormat): DecoderBase {
    val mimeType = format.mimeType
    if (mimeType != null) {
      when (mimeType) {
        "application/vnd.dvb.ait" -> return AitEmsgMetadataDecoder(0)
        "application/x-icy" -> return IcyMetadataDecoder()
        "application/id3" -> return Id3MetadataDecoder(null)
        "application/x-emsg" -> return AitEmsgMetadataDecoder(1)
        "application/x-scte35" -> return Scte35MetadataDecoder()
      }
    }
    throw IllegalArgumentException(
      StringUtils.concat("Attempted to create decoder for unsupported MIME type: ", mimeType),
    )
  }

  /**
   * Two listeners are wired to the view: an attach-state listener, and one added to the view's
   * pooling listener holder. The ViewDisposer returned is given the view and both listeners.
   */
  override fun installFor(view: AbstractComposeView): () -> Unit {
    val listener = AttachListener(view, 3)
    view.addOnAttachStateChangeListener(listener)
    val poolingContainerListener = k2_2(view)
    val holder = PoolingViews.getListenerHolder(view)
    holder.listeners.add(poolingContainerListener)
    return ViewDisposer(view, listener, poolingContainerListener, 5)
  }

  /**
   * This accepts exactly the MIME types that createDecoder(StreamFormat) handles, and a null MIME
   * type matches no comparison and gives false. For example, "application/id3" returns true and
   * "audio/mp4" returns false.
   */
  override fun supportsFormat(format: StreamFormat): Boolean {
    val mimeType = format.mimeType
    return "application/id3" == mimeType || "application/x-emsg" == mimeType ||
      "application/x-scte35" == mimeType || "application/x-icy" == mimeType ||
      "application/vnd.dvb.ait" == mimeType
  }

  /**
   * This is the same test for TrackFormat, matching the types that createDecoder(TrackFormat)
   * handles.
   */
  override fun supportsFormat(format: TrackFormat): Boolean {
    val mimeType = format.mimeType
    return "application/id3" == mimeType || "application/x-emsg" == mimeType ||
      "application/x-scte35" == mimeType || "application/x-icy" == mimeType ||
      "application/vnd.dvb.ait" == mimeType
  }

  override fun get(): Any? {
    // Touches the flag list before reading the value.
    FlagList.items
    return zzoj.zzo()
  }

  /**
   * Reports -1 for every input and never reads from it.
   */
  override fun read(input: ExtractorInput): Long = -1L

  /**
   * Returns null for any stream without reading from it.
   */
  override fun b(stream: BufferedInputStream): q2_2? = null

  /**
   * No Java type parameter is resolved; every call yields null.
   */
  override fun resolveTypeParameter(javaTypeParameter: JavaTypeParameter): TypeParameterDescriptor? = null

  override fun createSeekMap(): SeekMap = UnseekableMap(-9223372036854775807L)

  /**
   * Every function of every class is treated as available.
   */
  override fun isFunctionAvailable(
    classDescriptor: ClassDescriptor,
    functionDescriptor: FunctionDescriptor,
  ): Boolean = true

  /**
   * The requested position is ignored.
   */
  override fun startSeek(position: Long) {}

  /**
   * Nothing is added to the digest, so the key bytes and the value never affect the resulting
   * hash.
   */
  override fun update(keyBytes: ByteArray, value: Any?, digest: MessageDigest) {}

  public companion object {
    /**
     * This field is mutable and starts as null. Nothing in this class assigns it, so reads return
     * null until other code sets it.
     */
    @JvmField
    public var instance: PushHelper? = null

    /**
     * DEFAULT and the nine constants after it are ten separate PushHelper objects. The class keeps
     * no per-instance state, so they behave the same and differ only in identity.
     */
    @JvmField
    public val DEFAULT: PushHelper = PushHelper()

    @JvmField
    public val EMPTY: PushHelper = PushHelper()

    @JvmField
    public val NO_OP: PushHelper = PushHelper()

    @JvmField
    public val NONE: PushHelper = PushHelper()

    @JvmField
    public val SHARED: PushHelper = PushHelper()

    @JvmField
    public val BASIC: PushHelper = PushHelper()

    @JvmField
    public val STANDARD: PushHelper = PushHelper()

    @JvmField
    public val SIMPLE: PushHelper = PushHelper()

    @JvmField
    public val PLAIN: PushHelper = PushHelper()

    @JvmField
    public val COMMON: PushHelper = PushHelper()

    @JvmStatic
    public fun handlePushPayload(context: Context, pushPayload: Bundle) {
      // The payload is prepared before the app id is read from it, so the lookup below sees the
      // prepared Bundle.
      DecoderBase.preparePayload(pushPayload)
      // A payload without an app id, or whose app id matches no SDK instance, is dropped silently.
      val sdkInstance = getSdkInstance(pushPayload) ?: return
      // A thread without a Looper gets null here and counts as not main.
      val isMainThread = Looper.myLooper() == Looper.getMainLooper()
      // On a background thread with the instance's config enabled, the push is initialized and
      // handled synchronously. On the main thread, or with config disabled, it falls through and
      // is queued as a job, so this method never runs the handler on the main thread.
      if (!isMainThread && ConfigCache.getConfig(sdkInstance).state.isEnabled) {
        // Initialization runs before the handler is fetched, and only on this synchronous path.
        PushInitializer.initialize()
        CoreHelper.getPushHandler(sdkInstance).handlePush(context, pushPayload)
        return
      }
      // The queued task carries the instance, context and payload, the same data the synchronous
      // path uses.
      val payloadTask = Job(
        "PUSH_BASE_PUSH_WORKER_TASK",
        false,
        PayloadTask(sdkInstance, context, pushPayload),
      )
      sdkInstance.taskHandler.submitTask(payloadTask)
    }

    @JvmStatic
    public fun createDefaultChannel(context: Context) {
      // Notification channels exist only from API 26, so older devices return without doing
      // anything.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
        return
      }
      // Returning when the channel already exists makes repeated calls no-ops and leaves the
      // existing channel untouched.
      if (NotificationUtils.channelExists(context, "moe_default_channel")) {
        return
      }
      val notificationManager = context.getSystemService(
        Context.NOTIFICATION_SERVICE,
      ) as NotificationManager
      // The channel is fully configured before createNotificationChannel registers it, because the
      // platform keeps settings such as importance from a channel's first creation.
      ChannelApi.prepare()
      val channel = ChannelApi.newChannel()
      ChannelApi.configure(channel)
      notificationManager.createNotificationChannel(channel)
    }

    @JvmStatic
    public fun getSdkInstance(pushPayload: Bundle): SdkInstance? {
      // Returns null when the payload has no app id; otherwise it returns whatever
      // SdkInstanceManager holds for that id, which may also be null.
      val appId = PayloadUtils.getAppId(pushPayload) ?: return null
      return SdkInstanceManager.getInstance(appId)
    }

    /**
     * Absolute area of the triangle given as x1, y1, x2, y2, x3, y3 (shoelace formula).
     */
    @JvmStatic
    public fun triangleArea(points: FloatArray): Float {
      // The first six floats are read as three x, y pairs. Fewer than six elements throws
      // ArrayIndexOutOfBoundsException, and extra elements are ignored.
      val x1 = points[0]
      val y1 = points[1]
      val x2 = points[2]
      val y2 = points[3]
      val x3 = points[4]
      val y3 = points[5]
      // For example, (0,0), (4,0), (0,3) gives (4*3 + 0 + 0 - 0 - 0 - 0) * 0.5 = 6. The raw sign
      // depends on vertex order: positive for counter-clockwise and negative for clockwise.
      val area = (x2 * y3 + (y1 * x3 + x1 * y2) - y2 * x3 - y1 * x2 - x1 * y3) * 0.5f
      // Taking the absolute value makes the result independent of vertex order.
      return if (area < 0.0f) -area else area
    }

    @JvmStatic
    public fun constructors(vararg signatures: String): Array<String> {
      // Each signature becomes a constructor descriptor: "I" gives "<init>(I)V". Order follows the
      // arguments, duplicates are kept, and calling with no arguments gives an empty array.
      val list = ArrayList<String>(signatures.size)
      for (signature in signatures) {
        list.add("<init>($signature)V")
      }
      return list.toTypedArray()
    }

    @JvmStatic
    public fun inClass(internalName: String, vararg signatures: String): LinkedHashSet<String> {
      // The LinkedHashSet keeps argument order and drops duplicates. For example,
      // inClass("java/util/List", "size()I", "size()I") yields the single entry
      // "java/util/List.size()I".
      val set = LinkedHashSet<String>()
      for (signature in signatures) {
        set.add("$internalName.$signature")
      }
      return set
    }

    @JvmStatic
    public fun inJavaLang(name: String, vararg signatures: String): LinkedHashSet<String> =
      inClass(javaLang(name), *signatures)

    @JvmStatic
    public fun inJavaUtil(name: String, vararg signatures: String): LinkedHashSet<String> =
      inClass(javaUtil(name), *signatures)

    /**
     * Builds slash-separated internal names, so "Function" becomes "java/util/function/Function";
     * the name is appended without any check.
     */
    @JvmStatic
    public fun javaFunction(name: String): String = "java/util/function/" + name

    @JvmStatic
    public fun javaLang(name: String): String = "java/lang/" + name

    @JvmStatic
    public fun javaUtil(name: String): String = "java/util/" + name

    /**
     * Joins the two parts with a dot, in the same format inClass uses for each set entry, so its
     * results can be looked up in those sets.
     */
    @JvmStatic
    public fun signature(internalName: String, jvmDescriptor: String): String =
      "$internalName.$jvmDescriptor"

    @JvmStatic
    public fun colorFilter(blendMode: Int, color: Long): ComposeColorFilter {
      // Blend-mode filters exist from API 29; older devices fall back to PorterDuff.
      val filter: ColorFilter = if (Build.VERSION.SDK_INT >= 29) {
        // Color comes first and blend mode second, the reverse of this method's parameter order.
        BlendColorFilterApi.INSTANCE.create(color, blendMode)
      } else {
        // The older path passes the color and the blend mode through a_2 before building the
        // platform PorterDuffColorFilter.
        PorterDuffColorFilter(
          androidx.compose.ui.graphics.a_2.q(color),
          androidx.compose.ui.graphics.a_2.s(blendMode),
        )
      }
      // Both branches are wrapped in the same ComposeColorFilter type, so callers never see which
      // API level produced the filter.
      return ComposeColorFilter(filter)
    }

    /**
     * The blend mode is fixed to 5 and the color is forwarded unchanged.
     */
    @JvmStatic
    public fun defaultColorFilter(color: Long): ComposeColorFilter = colorFilter(5, color)
  }
}
