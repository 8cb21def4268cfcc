/*
 * Helpers that share one companion object: parsing a motion photo's XMP packet into a presentation
 * timestamp and media items; Compose UI for a search bar and a delivery-date module; spreading a
 * traffic-source update across registered SDK instances; loading an image into an ImageView; and
 * logging recent purchases. The purchase step reads and finally clears the live purchase map in
 * BillingClientState, so any entries still in that map when it ends are lost. The other helpers
 * keep no state between calls beyond the companion fields.
 */
package app.basket.util

import android.content.Context
import android.widget.ImageView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import com.google.common.collect.d1_2
import com.google.common.collect.i0_2
import com.dorravex.kaiia.R
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.base.SearchBarTheme
import com.dorravex.model.vlayout.VDeliveryDateInfo
import java.io.IOException
import java.io.StringReader
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.p_2
import app.analytics.PurchaseEventLogger
import app.billing.BillingClientState
import app.billing.PurchaseLogStore
import app.compose.ThemedText
import app.compose.themedBackground
import app.config.DefaultAppConfigProvider
import app.factory.ProvideFactoryContent
import app.image.ImageLoaders
import app.image.request.ImageRequestBuilder
import app.media.MetadataParseException
import app.media.motion.MediaItemEntry
import app.media.motion.MotionPhotoInfo
import app.module.ModuleComposable
import app.navbar.SearchBarScaffold
import app.navigation.Router
import app.product2.ButtonLinker
import app.notify.dispatch.PushHelper
import app.render.ComposableRenderer
import app.sdk.ControllerProvider
import app.sdk.SdkInstanceRegistry
import app.sdk.controller.ControllerLogMessage
import app.sdk.logging.LogHelper
import app.sdk.model.SdkInstance
import app.sdk.source.TrafficSourceData
import app.jobs.Job
import app.discover.state.ViewState
import app.searchbar.SearchBarContent
import app.searchbar.SearchBarViewBuilder
import app.store.StoreDispatcher
import app.analytics6.TaskRunnable
import app.theme.ConfigLocalHolder
import app.theme.style.TitleStyleHolder
import app.ui.AlignmentPresets
import app.ui.ImageContainer
import app.ui.defaultBackgroundShape
import app.ui.formatOrNull
import app.xml.XmlParserUtils
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

abstract class BasketUtils : ModuleComposable, ComposableRenderer {

    companion object {
        var instance: ComponentHolder? = null
        /**
         * The keys are checked in array order and only the first attribute present is used, so a
         * Camera value takes precedence over a GCamera value on the same element.
         */
        val MOTION_PHOTO_KEYS =
                arrayOf(
                        "Camera:MotionPhoto",
                        "GCamera:MotionPhoto",
                        "Camera:MicroVideo",
                        "GCamera:MicroVideo"
                )

        /**
         * Checked in array order like the flag keys; the first timestamp found wins, and a value
         * of -1 is turned into the unset marker.
         */
        val motionPhotoTimestampKeys =
                arrayOf(
                        "Camera:MotionPhotoPresentationTimestampUs",
                        "GCamera:MotionPhotoPresentationTimestampUs",
                        "Camera:MicroVideoPresentationTimestampUs",
                        "GCamera:MicroVideoPresentationTimestampUs"
                )

        /**
         * When one of these is present, the Description yields a two-item list: a JPEG item at 0
         * and an MP4 item carrying the parsed offset.
         */
        val microVideoOffsetKeys = arrayOf("Camera:MicroVideoOffset", "GCamera:MicroVideoOffset")

        // Reads the XMP metadata of a motion photo; returns null when the image is not one.
        @Throws(IOException::class, XmlPullParserException::class)
        fun parseMotionPhotoMetadata(str: String): MotionPhotoInfo? {
            // Declared outside the loop but reset at the top of every key scan, so each
            // Description starts from the unset marker.
            var microVideoPresentationTimestampUs: Long
            val parser = XmlPullParserFactory.newInstance().newPullParser()
            parser.setInput(StringReader(str))
            // Moves to the first parser event, which must be the x:xmpmeta start tag; anything
            // else, such as a leading comment or text, fails with a malformed-container error.
            parser.next()
            if (!XmlParserUtils.isStartTag(parser, "x:xmpmeta")) {
                throw MetadataParseException.malformedContainer("Couldn't find xmp metadata", null)
            }
            // -9223372036854775807L marks an unset timestamp
            var presentationTimestampUs: Long = -9223372036854775807L
            // Replaced only by a Description's offset entries or by a parsed directory; if the
            // final value is empty the method returns null.
            var items: d1_2 = d1_2.e
            // Runs until the x:xmpmeta end tag, so a later Description or Directory overwrites the
            // items (and, for a Description, the timestamp) set by an earlier one.
            do {
                parser.next()
                if (XmlParserUtils.isStartTag(parser, "rdf:Description")) {
                    // The first motion photo flag present decides whether this is a motion photo
                    var isMotionPhoto = false
                    for (key in MOTION_PHOTO_KEYS) {
                        val flag: String? = XmlParserUtils.getAttributeValue(parser, key)
                        if (flag != null) {
                            // parseInt throws NumberFormatException on non-numeric text. Only "1"
                            // counts, so Camera:MotionPhoto="0" with GCamera:MotionPhoto="1" still
                            // ends in null, because the Camera key is found first.
                            isMotionPhoto = Integer.parseInt(flag) == 1
                            break
                        }
                    }
                    // A Description with no flag at all also returns null at once, even if a
                    // directory was already parsed.
                    if (!isMotionPhoto) {
                        return null
                    }
                    val length: Int = motionPhotoTimestampKeys.size
                    var i = 0
                    // Example: a Camera timestamp of "500000" gives 500000; "-1" gives the unset
                    // marker; no key at all exits through the length check with the unset marker.
                    while (true) {
                        microVideoPresentationTimestampUs = -9223372036854775807L
                        if (i >= length) {
                            break
                        }
                        val value: String? = XmlParserUtils.getAttributeValue(parser, motionPhotoTimestampKeys[i])
                        if (value != null) {
                            microVideoPresentationTimestampUs = java.lang.Long.parseLong(value)
                            if (microVideoPresentationTimestampUs == -1L) {
                                microVideoPresentationTimestampUs = -9223372036854775807L
                            }
                            break
                        }
                        i++
                    }
                    val length2: Int = microVideoOffsetKeys.size
                    var i2 = 0
                    // If no offset key is present, items is reset to d1_2.e, which discards any
                    // directory parsed earlier in the packet.
                    while (true) {
                        if (i2 >= length2) {
                            items = d1_2.e
                            break
                        }
                        val offsetValue: String? = XmlParserUtils.getAttributeValue(parser, microVideoOffsetKeys[i2])
                        if (offsetValue != null) {
                            val parseLong: Long = java.lang.Long.parseLong(offsetValue)
                            // Example: MicroVideoOffset="123456" gives a JPEG entry built with 0
                            // and a video/mp4 entry built with 123456. parseLong throws on
                            // non-numeric text.
                            items = i0_2.s(
                                MediaItemEntry(0L, "image/jpeg", 0L),
                                MediaItemEntry(parseLong, "video/mp4", 0L)
                            )
                            break
                        }
                        i2++
                    }
                    // Only a Description sets the timestamp; directory elements leave it as it
                    // was.
                    presentationTimestampUs = microVideoPresentationTimestampUs
                } else {
                    if (XmlParserUtils.isStartTag(parser, "Container:Directory")) {
                        // Each directory namespace is passed its own prefix and item element name.
                        items = parseContainerDirectory(parser, "Container", "Item")
                    } else if (XmlParserUtils.isStartTag(parser, "GContainer:Directory")) {
                        items = parseContainerDirectory(parser, "GContainer", "GContainerItem")
                    }
                }
            } while (!XmlParserUtils.isEndTag(parser, "x:xmpmeta"))
            // Returns the timestamp from the last Description seen, together with the last item
            // list.
            return if (items.isEmpty()) {
                null
            } else MotionPhotoInfo(presentationTimestampUs, items)
        }

        /**
         * Chooses between a themed scaffold and a factory-built search bar. The choice depends on
         * whether the current navigation bar theme's searchBarTheme differs from a freshly
         * constructed SearchBarTheme().
         */
        @Composable
        fun SearchBarSection(
            state: ViewState,
            buttonLinker: ButtonLinker,
            router: Router,
            onSearchBarClick: (String) -> Unit,
            onValueChanged: (String) -> Unit,
            onFocusRequester: FocusRequester,
            onSearchClicked: () -> Unit
        ) {
            val owner = TitleStyleHolder.titleStyle.current
            val navigationBarTheme = owner.navigationBarTheme

            if (navigationBarTheme.searchBarTheme != SearchBarTheme()) {
                // The scaffold reads the theme again from the composition local; within one
                // composition this is the same value held in navigationBarTheme.
                SearchBarScaffold(
                    navigationBarTheme = TitleStyleHolder.titleStyle.current.navigationBarTheme,
                    searchBarCallbackLinker = buttonLinker,
                    isSmartSearch = state.isSmartSearch
                ) {
                    // The text, focus and click callbacks are passed straight through; this
                    // function does not call them itself.
                    SearchBarContent(
                        navigationBarTheme,
                        router,
                        state,
                        onSearchBarClick,
                        onValueChanged,
                        onFocusRequester,
                        onSearchClicked
                    )
                }
            } else {
                // Fallback when the theme carries only the default search bar settings: the search
                // bar comes from SearchBarViewBuilder at full width.
                Box(
                    modifier = Modifier,
                    contentAlignment = AlignmentPresets.boxContentAlignment
                ) {
                    ProvideFactoryContent(
                        recomposeContainerViewBuilder = SearchBarViewBuilder.INSTANCE,
                        modifier = Modifier.fillMaxWidth(1.0f)
                    )
                }
            }
        }

        @Composable
        fun DeliveryDateModule(moduleConfig: ModuleConfig) {
            // Throws ClassCastException if the module's specific theme is not a VDeliveryDateInfo.
            val vDeliveryDateInfo = moduleConfig.moduleSpecificTheme as VDeliveryDateInfo
            var heightModifier: Modifier = Modifier
            val height = moduleConfig.height
            if (height != null) {
                // toInt() drops any fractional part, so a height of 48.7 becomes 48 dp; with no
                // height the modifier chain has no fixed height.
                heightModifier = Modifier.height(height.toInt().toFloat().dp)
            }
            val backgroundColor = vDeliveryDateInfo.backgroundColor
            // The fixed height, when set, comes before the themed background, full width and
            // wrapped height, and 16-unit horizontal padding is then added through p_2.o2.
            Column(
                modifier = p_2.o2(
                    heightModifier.themedBackground(backgroundColor?.color, defaultBackgroundShape).fillMaxWidth().wrapContentHeight(),
                    Padding(right = 16, left = 16)
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = AlignmentPresets.columnHorizontalAlignment
            ) {
                DeliveryDateContent(vDeliveryDateInfo)
            }
        }

        @Composable
        fun DeliveryDateContent(deliveryDateContainerState: VDeliveryDateInfo) {
            Row(
                modifier = Modifier.wrapContentHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = AlignmentPresets.rowVerticalAlignment
            ) {
                val image = deliveryDateContainerState.image
                // A missing image passes an empty URL rather than skipping the container.
                ImageContainer(
                    Modifier.size(30f.dp).padding(end = 8f.dp),
                    image?.url ?: "",
                    deliveryDateContainerState.image
                )
                ThemedText(
                    modifier = Modifier.weight(1.0f, true),
                    text = deliveryDateContainerState.titleLabel?.text ?: "",
                    labelTheme = deliveryDateContainerState.titleLabel,
                    allowLineBreaks = false
                )
                val deliveryInfo =
                    (ConfigLocalHolder.appConfig.current as DefaultAppConfigProvider).appConfig().deliveryInfo
                // With no delivery info configured, the date shown is today's date.
                val minDeliveryDays = deliveryInfo?.minDeliveryTimeInDays ?: 0
                val valueText = deliveryDateContainerState.titleValueLabel?.text
                val dateValue: String
                // Example: with minDeliveryTimeInDays 3, the date three days after today (system
                // default zone) is formatted as dd/MM/yyyy and combined with the label text
                // through formatOrNull. A null result, or a missing label, shows an empty string.
                if (valueText != null) {
                    val currentDate = LocalDate.now()
                    val formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")
                    val deliveryDate = currentDate.plusDays(minDeliveryDays.toLong()).format(formatter)
                    dateValue = formatOrNull(valueText, deliveryDate) ?: ""
                } else {
                    dateValue = ""
                }
                ThemedText(
                    modifier = Modifier,
                    text = dateValue,
                    labelTheme = deliveryDateContainerState.titleValueLabel,
                    allowLineBreaks = false
                )
            }
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = AlignmentPresets.infoRowVerticalAlignment
            ) {
                val infoTitle = deliveryDateContainerState.infoLabel
                ThemedText(
                    text = infoTitle?.text ?: "",
                    labelTheme = deliveryDateContainerState.infoLabel,
                    allowLineBreaks = false
                )
            }
        }

        /**
         * The given instance's controller is updated synchronously. Every other registered
         * instance, compared by instanceId, is logged and then handed a queued job carrying the
         * same update, so those controllers apply it later on their own task handlers.
         */
        fun dispatchSdkUpdate(context: Context, sdkInstance: SdkInstance, sourceUpdate: TrafficSourceData?) {
            ControllerProvider.getController(context, sdkInstance).updateTrafficSource(sourceUpdate)
            // Registry entries that share the sender's instanceId are skipped, so the sender never
            // gets the update twice.
            for (otherInstance in SdkInstanceRegistry.instances.values) {
                if (otherInstance.instanceMeta.instanceId != sdkInstance.instanceMeta.instanceId) {
                    val controller = ControllerProvider.getController(context, otherInstance)
                    val controllerInstance: SdkInstance = controller.sdkInstance
                    LogHelper.log(controllerInstance.logger, 0, ControllerLogMessage(controller, 15), 3)
                    controllerInstance.taskHandler.submit(
                        Job(
                            "SOURCE_UPDATE_NOTIFICATION_CLICK", false, TaskRunnable(25, controller, sourceUpdate)
                        )
                    )
                }
            }
        }

        /**
         * Builds a request aimed at the view, with a white placeholder resource and a crossfade
         * duration, and enqueues it on the context's shared image loader.
         */
        fun loadImageInto(
            imageView: ImageView,
            url: String?,
            scaleType: String? = null,
            durationMillis: Int = 500,
            configureRequest: (ImageRequestBuilder) -> Unit = {}
        ) {
            val imageLoader = ImageLoaders.imageLoader(imageView.context)
            val imageBuilder = ImageRequestBuilder(imageView.getContext())
            imageBuilder.data = url
            imageBuilder.target(imageView)
            imageBuilder.placeholderResId = R.mipmap.placeholder_white
            imageBuilder.placeholderDrawable = null
            // The duration is passed as its decimal string, e.g. the default 500 becomes "500".
            ImageRequestBuilder.applyDuration(imageBuilder, durationMillis.toString())
            // Only the exact string "fit" selects scale 2; null or any other value selects 1.
            imageBuilder.scale = if ("fit" == scaleType) 2 else 1
            // Runs after all defaults are set, so the caller can override the placeholder, scale
            // or target before the request is built.
            configureRequest(imageBuilder)
            imageLoader.enqueue(imageBuilder.build())
        }

        val EMPTY_INT_ARRAY = IntArray(0)
        val sharedHelper = PushHelper()

        val dispatcher = StoreDispatcher(1)

        /**
         * Records unseen purchase tokens in shared preferences. It then logs purchases from the
         * last 24 hours that have SKU details, and finally empties the live purchase map.
         */
        fun savePurchaseDetails() {
            val mPurchaseDetails = BillingClientState.purchaseDetailsMap
            val mSkuDetails = BillingClientState.skuDetailsMap
            // Must run before cachedPurchaseSet and cachedPurchaseMap are read, so the token check
            // sees the persisted state.
            PurchaseLogStore.loadPurchaseCache()
            val currentTime: Long = System.currentTimeMillis() / 1000
            val purchaseList = PurchaseLogStore.cachedPurchaseSet
            // Iterate over a copy, purchases already logged are removed from the live map
            for ((key, purchaseDetail) in mPurchaseDetails.toMap()) {
                try {
                    // Entries without a purchaseToken are neither recorded nor removed, and a JSON
                    // error on one entry is swallowed so the loop continues.
                    if (purchaseDetail.has("purchaseToken")) {
                        val purchaseToken: String = purchaseDetail.getString("purchaseToken")
                        // A token already in the cache is dropped from the live map, so it is
                        // excluded from the logging pass below.
                        if (PurchaseLogStore.cachedPurchaseMap.containsKey(purchaseToken)
                        ) {
                            mPurchaseDetails.remove(key)
                        } else {
                            // New tokens are stored as "token;seconds", e.g. "abc;1700" for
                            // currentTime 1700.
                            purchaseList.add("$purchaseToken;$currentTime")
                        }
                    }
                } catch (e: Exception) {
                }
            }
            // apply() writes asynchronously; the updated set is not logged anywhere else here.
            PurchaseLogStore.sharedPreferences.edit()
                .putStringSet("PURCHASE_DETAILS_SET", purchaseList)
                .apply()
            val currentTime2: Long = System.currentTimeMillis() / 1000
            val map = LinkedHashMap<String, String>()
            HashMap(mPurchaseDetails).entries.forEach { purchaseEntry ->
                val key2 = purchaseEntry.key
                val purchaseDetail = purchaseEntry.value
                val skuDetail = mSkuDetails.get(key2)
                if (purchaseDetail != null && purchaseDetail.has("purchaseTime")) {
                    try {
                        // Only purchases from the last day are logged
                        if (currentTime2 - purchaseDetail.getLong("purchaseTime") / 1000 > TimeUnit.HOURS.toSeconds(24) || skuDetail == null
                        ) {
                            return@forEach
                        }
                        // Keyed by the purchase JSON text, so identical purchase payloads collapse
                        // into one log call. The order follows the HashMap copy's iteration.
                        map.put(purchaseDetail.toString(), skuDetail.toString())
                    } catch (e2: Exception) {
                    }
                }
            }
            for ((key3, value) in map) {
                if (key3 != null && value != null) {
                    PurchaseEventLogger.logPurchase(key3, value, false)
                }
            }
            // Clears every entry, including those skipped above for age, a missing token or
            // missing SKU details.
            BillingClientState.purchaseDetailsMap.clear()
        }
    }

}
