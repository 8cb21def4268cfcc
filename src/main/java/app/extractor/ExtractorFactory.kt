/*
 * Bundles many single-method interfaces into one class, where the constructor's kind picks the
 * branch that fromBundle, applyEnabledState and apply take. fromBundle rebuilds one of several
 * playback-related config objects from a Bundle, reading each field under its key with a fallback
 * and checking a few ranges before building. The remaining methods supply extractors (by
 * reflection or directly), rank codecs, convert sRGB values to linear light, and trigger settings
 * side effects. An instance holds only the immutable kind, so calls need no order; the only
 * changing state it touches is global, in ApplicationContextProvider.
 */
package app.extractor

import android.net.Uri
import android.os.Bundle
import app.navigation2.AdPlaybackState
import app.navigation2.BundleKeys
import app.navigation2.ClippingConfig
import app.navigation2.ClippingConfigBuilder
import app.navigation2.ClippingDefaults
import app.navigation2.CueInfo
import app.navigation2.DrmConfig
import app.navigation2.LicenseConfig
import app.navigation2.MediaItemRequest
import app.navigation2.MediaMetadataBuilder
import app.navigation2.MediaMetadataHolder
import app.navigation2.MediaPeriodState
import app.navigation2.PeriodConfig
import app.navigation2.Playable
import app.navigation2.PlaybackOptions
import app.navigation2.PlayerConfig
import app.navigation2.RatingInfo
import app.navigation2.TrackGroupHolder
import badges.ProductBadgeComposables
import callbacks.Handler
import cells.ProductCellComposables
import codec.CodecInfo
import codec.ComponentFilter
import color.Extractable
import com.google.common.collect.d1_2
import com.dordavel.channel.plugin.android.activity.chat.model.SendItem
import com.dordavel.channel.plugin.android.activity.chat.type.ContentType
import com.dordavel.com.annimon.stream.function.Function
import com.dordavel.com.annimon.stream.function.Predicate
import errors.ExceptionFormatter
import extraction.MediaExtractor
import extraction.MediaSourceFactory
import extraction.SubtitleDecoder
import formats.DefaultExtractor
import functional.Callable
import functional.ChainedFunction
import functional.Consumer
import holders.ViewHolderBinder
import java.lang.reflect.Constructor
import java.util.Objects
import java.util.Queue
import notification.Factory
import notification.Logger
import org.json.JSONException
import responses.ResponseCallback
import sdk.ApplicationContextProvider
import sdk.GraphRequest
import sdk.HttpMethod
import sdk.LogLevel
import app.tasks.Disposable
import trackselection.TrackSelectionParameters
import trackselection.TrackSelectionParametersBuilder

/**
 * kind is fixed at construction and acts as a selector: each when in this class matches it against
 * literal values and sends every unmatched value to its else branch.
 */
class ExtractorFactory(
    val kind: Int
) : Extractable, Playable, Handler, Callable, Consumer, ComponentFilter,
    MediaSourceFactory, SubtitleDecoder, Factory, Function<Any, Any?>, Predicate<Any>, Disposable, ChainedFunction {

    /**
     * The binder is accepted but dropped; only kind is kept, so both constructors give the same
     * behaviour for the same kind.
     */
    constructor(binder: ViewHolderBinder, kind: Int) : this(kind)
    /**
     * Loads the extractor class by name at runtime. ClassNotFoundException comes from forName if
     * the class is absent, ClassCastException from asSubclass if it is not a MediaExtractor, and
     * NoSuchMethodException from getConstructor if it has no public no-argument constructor.
     */
    @Throws(ClassNotFoundException::class, NoSuchMethodException::class)
    override fun getExtractorConstructor(): Constructor<out MediaExtractor> =
        (
            Class.forName("androidx.media3.decoder.midi.MidiExtractor")
                .asSubclass(MediaExtractor::class.java)
            )
            .getConstructor()

    /**
     * Gives 1 to codecs whose name starts with the prefix and 0 to all others. For example,
     * "OMX.google.aac.decoder" gets 1 and "c2.vendor.aac.decoder" gets 0. A non-CodecInfo argument
     * fails the cast.
     */
    override fun codecPriority(obj: Any): Int =
        if (((obj as CodecInfo).name.startsWith("OMX.google"))
        ) 1 else 0

    /**
     * Each branch reads its own key set, so a Bundle must be decoded with the same kind that
     * matches its contents. Absent keys fall back to the defaults given here.
     */
    override fun fromBundle(bundle: Bundle): PlayerConfig = when (kind) {
        2 -> {
            val bundle2 = bundle
            // Missing arrays become empty arrays rather than null, so the constructed state never
            // holds null arrays even for a sparse Bundle.
            AdPlaybackState(
                bundle2.getLong(AdPlaybackState.KEY_TIME_US),
                bundle2.getInt(AdPlaybackState.KEY_COUNT),
                bundle2.getInt(AdPlaybackState.KEY_ORIGINAL_COUNT),
                bundle2.getIntArray(AdPlaybackState.KEY_STATES) ?: IntArray(0),
                bundle2.getParcelableArrayList<Uri>(AdPlaybackState.KEY_URIS)
                    ?.toTypedArray<Uri?>() ?: arrayOfNulls<Uri?>(0),
                bundle2.getLongArray(AdPlaybackState.KEY_DURATIONS_US) ?: LongArray(0),
                bundle2.getLong(AdPlaybackState.KEY_CONTENT_RESUME_OFFSET_US),
                bundle2.getBoolean(AdPlaybackState.KEY_IS_SERVER_SIDE_INSERTED)
            )
        }

        4 -> {
            val bundle2 = bundle
            // A missing rating type reads as -1. The check is given true only when the stored type
            // is exactly 0.
            val bl = bundle2.getInt(BundleKeys.KEY_RATING_TYPE, -1) != 0
            ProductCellComposables.checkArgument(if (bl) false else true)
            // The value is read only when the rated flag is set; otherwise the no-argument form is
            // built, whatever KEY_VALUE holds.
            if (bundle2.getBoolean(RatingInfo.KEY_RATED, false)) RatingInfo(
                bundle2.getBoolean(
                    RatingInfo.KEY_VALUE,
                    false
                )
            ) else RatingInfo()
        }

        5 -> {
            val bundle2 = bundle
            val clippingConfigBuilder = ClippingConfigBuilder()
            val l =
                bundle2.getLong(ClippingDefaults.KEY_START_POSITION_MS, ClippingDefaults.DEFAULT.startPositionMs)
            // The start position must be non-negative. A stored -5 gives checkArgument false.
            ProductCellComposables.checkArgument(l >= 0L)
            clippingConfigBuilder.startPositionMs = l
            val l2 =
                bundle2.getLong(ClippingDefaults.KEY_END_POSITION_MS, ClippingDefaults.DEFAULT.endPositionMs)
            // The end may be Long.MIN_VALUE or any non-negative value. For example, -1 gives
            // false, while Long.MIN_VALUE and 0 give true.
            val bl2 = l2 == Long.MIN_VALUE || l2 >= 0L
            ProductCellComposables.checkArgument(if (bl2) true else false)
            clippingConfigBuilder.endPositionMs = l2
            // Each boolean falls back to the matching field of ClippingDefaults.DEFAULT, so an
            // empty Bundle yields the default clipping apart from the two checked positions.
            clippingConfigBuilder.relativeToLiveWindow = bundle2.getBoolean(
                ClippingDefaults.KEY_RELATIVE_TO_LIVE_WINDOW,
                ClippingDefaults.DEFAULT.relativeToLiveWindow
            )
            clippingConfigBuilder.relativeToDefaultPosition = bundle2.getBoolean(
                ClippingDefaults.KEY_RELATIVE_TO_DEFAULT_POSITION,
                ClippingDefaults.DEFAULT.relativeToDefaultPosition
            )
            clippingConfigBuilder.startsAtKeyFrame = bundle2.getBoolean(
                ClippingDefaults.KEY_STARTS_AT_KEY_FRAME,
                ClippingDefaults.DEFAULT.startsAtKeyFrame
            )
            ClippingConfig(
                clippingConfigBuilder
            )
        }

        6 -> {
            val bundle2 = bundle
            val bundle3 = bundle2.getBundle(MediaItemRequest.KEY_DRM_CONFIG)
            // The nested configs are decoded only when their sub-Bundle exists; otherwise they
            // stay null.
            val iDrmConfig = if (null == bundle3) null else DrmConfig.CREATOR.fromBundle(bundle3) as DrmConfig?
            val bundle4 = bundle2.getBundle(MediaItemRequest.KEY_LICENSE_CONFIG)
            val iLicenseConfig = if (null == bundle4) null else LicenseConfig.CREATOR.fromBundle(bundle4) as LicenseConfig?
            val parcelableArrayList = bundle2.getParcelableArrayList<Bundle?>(MediaItemRequest.KEY_STREAM_KEYS)
            // An absent list falls back to d1_2.e instead of null; a present list is decoded entry
            // by entry through fromBundleList.
            val list = if (parcelableArrayList == null) {
                d1_2.e
            } else {
                ProductBadgeComposables.fromBundleList(CardSizeDp(6), parcelableArrayList)
            }
            val parcelableArrayList2 = bundle2.getParcelableArrayList<Bundle?>(MediaItemRequest.KEY_SUBTITLE_CONFIGS)
            val list2 = if (parcelableArrayList2 == null) {
                d1_2.e
            } else {
                ProductBadgeComposables.fromBundleList(MediaMetadataHolder.CREATOR, parcelableArrayList2)
            }
            // requireNonNull throws NullPointerException when the URI key is missing. It is the
            // only required field in this branch.
            MediaItemRequest(
                Objects.requireNonNull<Uri?>(bundle2.getParcelable(MediaItemRequest.KEY_URI)),
                bundle2.getString(MediaItemRequest.KEY_MIME_TYPE),
                iDrmConfig,
                iLicenseConfig,
                list,
                bundle2.getString(MediaItemRequest.KEY_CUSTOM_CACHE_KEY),
                list2,
                bundle2.getLong(MediaItemRequest.KEY_IMAGE_DURATION_MS, -9223372036854775807L)
            )
        }

        7 -> {
            val bundle2 = bundle
            val mediaMetadataBuilder =
                MediaMetadataBuilder(bundle2.getParcelable<Uri?>(MediaMetadataHolder.KEY_URI)!!)
            mediaMetadataBuilder.mimeType = bundle2.getString(MediaMetadataHolder.KEY_MIME_TYPE)
            mediaMetadataBuilder.language = bundle2.getString(MediaMetadataHolder.KEY_LANGUAGE)
            // Flag fields default to 0 and text fields to null when absent.
            mediaMetadataBuilder.selectionFlags = bundle2.getInt(MediaMetadataHolder.KEY_SELECTION_FLAGS, 0)
            mediaMetadataBuilder.roleFlags = bundle2.getInt(MediaMetadataHolder.KEY_ROLE_FLAGS, 0)
            mediaMetadataBuilder.label = bundle2.getString(MediaMetadataHolder.KEY_LABEL)
            mediaMetadataBuilder.id = bundle2.getString(MediaMetadataHolder.KEY_ID)
            MediaMetadataHolder(
                mediaMetadataBuilder
            )
        }

        10 -> {
            val bundle2 = bundle
            // Mirrors branch 4, but the check is given true only when the rating type is exactly
            // 3.
            val bl3 = bundle2.getInt(BundleKeys.KEY_RATING_TYPE, -1) != 3
            ProductCellComposables.checkArgument(if (bl3) false else true)
            if (bundle2.getBoolean(CueInfo.KEY_RATED, false)) CueInfo(
                bundle2.getBoolean(
                    CueInfo.KEY_VALUE,
                    false
                )
            ) else CueInfo()
        }

        11 -> {
            val bundle2 = bundle
            val mediaPeriodState = MediaPeriodState()
            // A missing period config becomes PeriodConfig.EMPTY and a missing playback options
            // Bundle stays null. Time values default to Long.MIN_VALUE + 1, while the indices and
            // the default and first-period positions default to 0.
            mediaPeriodState.set(
                MediaPeriodState.SINGLE_WINDOW_UID,
                bundle2.getBundle(MediaPeriodState.KEY_PERIOD_CONFIG)
                    ?.let { PeriodConfig.CREATOR.fromBundle(it) as PeriodConfig }
                    ?: PeriodConfig.EMPTY,
                null,
                bundle2.getLong(MediaPeriodState.KEY_PRESENTATION_START_TIME_MS, -9223372036854775807L),
                bundle2.getLong(MediaPeriodState.KEY_WINDOW_START_TIME_MS, -9223372036854775807L),
                bundle2.getLong(MediaPeriodState.KEY_ELAPSED_REALTIME_EPOCH_OFFSET_MS, -9223372036854775807L),
                bundle2.getBoolean(MediaPeriodState.KEY_IS_SEEKABLE, false),
                bundle2.getBoolean(MediaPeriodState.KEY_IS_DYNAMIC, false),
                bundle2.getBundle(MediaPeriodState.KEY_PLAYBACK_OPTIONS)
                    ?.let { PlaybackOptions.CREATOR.fromBundle(it) as PlaybackOptions },
                bundle2.getLong(MediaPeriodState.KEY_DEFAULT_POSITION_US, 0L),
                bundle2.getLong(MediaPeriodState.KEY_DURATION_US, -9223372036854775807L),
                bundle2.getInt(MediaPeriodState.KEY_FIRST_PERIOD_INDEX, 0),
                bundle2.getInt(MediaPeriodState.KEY_LAST_PERIOD_INDEX, 0),
                bundle2.getLong(MediaPeriodState.KEY_POSITION_IN_FIRST_PERIOD_US, 0L)
            )
            // isPlaceholder is not among set's parameters, so it is read and assigned separately.
            mediaPeriodState.isPlaceholder = bundle2.getBoolean(MediaPeriodState.KEY_IS_PLACEHOLDER, false)
            mediaPeriodState
        }

        else -> {
            val bundle2 = bundle
            // Every kind not matched above, including 0, 1 and 3, decodes track-selection
            // parameters, with the builder reading the Bundle itself.
            TrackSelectionParameters(
                TrackSelectionParametersBuilder(bundle2)
            )
        }
    }

    /**
     * Applies the sRGB decoding curve to the magnitude, then restores the input's sign with
     * copySign, so negative inputs mirror positive ones. At 0.04045 and above it uses ((x + 0.055)
     * / 1.055)^2.4; below that it uses x / 12.92. For example, 0.5 gives about 0.214, -0.5 gives
     * about -0.214, and 0.02 gives about 0.00155.
     */
    override fun srgbToLinear(d: Double): Double {
        val d3 = if ((d < 0.0)
        ) -d else d
        return Math.copySign(
            if ((d3 >= 0.04045)
            ) Math.pow(((0.9478672985781991 * d3) + 0.05213270142180095), 2.4)
            else (d3 * 0.07739938080495357),
            d
        )
    }

    /**
     * Each call returns a fresh one-element array holding a new DefaultExtractor.
     */
    fun createExtractors(): Array<MediaExtractor> = arrayOf<MediaExtractor>(
        DefaultExtractor()
    )

    override fun applyEnabledState(bl: Boolean) {
        when (kind) {
            // A true argument sets the global flag, while false leaves it as it is, so this branch
            // can turn the feature on but never off.
            26 -> {
                if (bl) {
                    ApplicationContextProvider.featureEnabled = true
                }
            }

            28 -> {
                if (bl) {
                    // The task is submitted to the shared executor. Any exception thrown by
                    // execute, such as a rejected submission, is caught and ignored.
                    val task = com.appsflyer.internal.k_2(11)
                    try {
                        ApplicationContextProvider.getExecutor().execute(
                            task
                        )
                    } catch (_: Exception) {
                    }
                }
            }

            else -> {
                if (bl) {
                    val logLevel = LogLevel.APP_EVENTS
                    try {
                        // A GET request is built for the settings path, logged, then executed
                        // synchronously on the calling thread.
                        val a = ResponseCallback(0)
                        // The settings path is under the application id.
                        val graphRequest = GraphRequest(
                            null,
                            ApplicationContextProvider.getApplicationId() + "/cloudbridge_settings",
                            null,
                            HttpMethod.GET,
                            a
                        )
                        Logger.log(
                            logLevel,
                            "x2.g",
                            " \n\nCreating Graph Request: \n=============\n%s\n\n ",
                            graphRequest
                        )
                        graphRequest.execute()
                    } catch (jSONException: JSONException) {
                        Logger.log(
                            logLevel,
                            "x2.g",
                            " \n\nGraph Request Exception: \n=============\n%s\n\n ",
                            ExceptionFormatter.format(jSONException)
                        )
                    }
                }
            }
        }
    }

    override fun invoke(obj: Any) {
    }

    override fun onFailure(exc: Exception) {
    }

    /**
     * Casts the argument to listeners.Listener and notifies it. Any other type fails the cast.
     */
    override fun accept(obj: Any) {
        (obj as listeners.Listener).onEvent()
    }

    override fun apply(obj: Any): Any? = when (kind) {
        // Removes and returns the queue head as a SendItem, or null when the queue is empty.
        0 -> (obj as Queue<*>).poll() as SendItem?
        else -> {
            val obj2 = obj as Queue<*>
            // Returns the size without changing the queue. For example, a queue holding three
            // items gives 3.
            Integer.valueOf(obj2.size)
        }
    }

    /**
     * Ignores the URI and the header map, giving the same result as the no-argument overload.
     */
    override fun createExtractors(uri: Uri?, map: Map<String?, List<String?>?>?): Array<MediaExtractor> =
        createExtractors()

    override fun onCompleted(obj: Any?, trackGroupHolder: TrackGroupHolder?) {
    }

    /**
     * Casts to ContentType and returns its isValid result unchanged.
     */
    override fun test(obj: Any): Boolean =
        if ((obj as ContentType).isValid()) true else false
}
