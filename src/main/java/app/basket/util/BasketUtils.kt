/*
 * Static helpers, all in a companion object: Compose UI for a store password screen and a tab bar,
 * TextView styling, index and range checks, two binary searches, gesture math over a list of
 * pointer changes, date reformatting, and loading of a creator object from a dynamically loaded
 * maps context. getCreator depends on getRemoteContext and newInstance, and each of the two
 * loaders caches its result in a mutable companion field, so a later call returns the stored
 * object instead of loading again. The gesture helpers build on each other: calculatePan and
 * calculateZoom call calculateCentroid and calculateCentroidSize, which walk the same change list
 * and count only entries whose d and h flags are both set.
 */
package app.basket.util

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.BlurMaskFilter
import android.os.IBinder
import android.os.RemoteException
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.k2_2
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.view.allViews
import com.google.android.gms.internal.maps.zzc
import com.dorravex.android.ui.storepassword.StorePasswordViewModel
import com.dorravex.model.api.Category
import com.dorravex.model.config.StorePasswordTheme
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.base.TabBarTheme
import app.dispatch.q1_2
import app.product2.s_2
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import jg.LabelText
import kotlin.jvm.internal.p_2
import kotlinx.coroutines.internal.a0_2
import app.ui3.q_2
import app.navigation.u_2
import ox.t_2
import app.maps.events.r_2
import z1.w_2

abstract class BasketUtils : y9.a_2, iv.b {

    companion object {

        @JvmField
        var activeHolder: e8.h_2? = null

        @JvmField
        var current: o_2? = null

        // Cached context of the dynamically loaded maps module.
        @JvmField
        var remoteContext: Context? = null

        // Cached maps creator binder.
        @JvmField
        var creator: r_2? = null

        /**
         * These are the Camera and GCamera prefixed forms of both the MotionPhoto and MicroVideo
         * names, four entries in all.
         */
        @JvmField
        val MOTION_PHOTO_ATTRIBUTE_NAMES = arrayOf(
            "Camera:MotionPhoto", "GCamera:MotionPhoto", "Camera:MicroVideo",
            "GCamera:MicroVideo"
        )

        @JvmField
        val PRESENTATION_TIMESTAMP_ATTRIBUTE_NAMES = arrayOf(
            "Camera:MotionPhotoPresentationTimestampUs",
            "GCamera:MotionPhotoPresentationTimestampUs", "Camera:MicroVideoPresentationTimestampUs",
            "GCamera:MicroVideoPresentationTimestampUs"
        )

        @JvmField
        val MICRO_VIDEO_OFFSET_ATTRIBUTE_NAMES = arrayOf("Camera:MicroVideoOffset", "GCamera:MicroVideoOffset")

        @JvmField
        val companionInstance = vm.h_2()

        /**
         * Holds 33 entries that never decrease, running from 4 up to 12.
         */
        @JvmField
        val SIZE_STEPS = intArrayOf(
            4, 6, 6, 8, 8, 8, 8, 8, 8, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10,
            12, 12, 12, 12, 12, 12, 12, 12, 12, 12
        )

        /**
         * NONE and PENDING are two distinct objects, each built from its own name.
         */
        @JvmField
        val NONE = a0_2("NONE")

        @JvmField
        val PENDING = a0_2("PENDING")

        @JvmField
        val defaultInstance = q_2()

        @JvmField
        val defaultEntry = gd.m_2(1)

        /**
         * Zero-length arrays have nothing to modify, so every caller can share these single
         * instances instead of allocating new ones.
         */
        @JvmField
        val EMPTY_INTS = IntArray(0)

        @JvmField
        val EMPTY_OBJECTS = arrayOfNulls<Any>(0)

        @JvmField
        val sharedInstance = t_2()

        @JvmStatic
        @Composable
        fun StorePasswordScreen(
            model: StorePasswordViewModel,
            router: u_2,
            session: s_2,
            theme: StorePasswordTheme? = null
        ) {
            // A null theme emits nothing, so the screen stays empty until a theme is supplied.
            if (theme != null) {
                ConstraintLayout(modifier = Modifier.fillMaxSize()) {
                    StorePasswordButton(Modifier, theme, model)
                }
            }
        }

        /**
         * Never returns normally. For type "vector" the message reads "Unsupported type: vector.
         * If you wish to display this vector, use ...".
         */
        @JvmStatic
        fun throwUnsupportedType(type: String) {
            val hint = "If you wish to display this $type, use androidx.compose.foundation.Image."
            throw IllegalArgumentException("Unsupported type: $type. $hint")
        }

        @JvmStatic
        @Composable
        fun TabBarItem(theme: TabBarTheme, index: Int, listState: State<Color>, tabsList: List<TabPosition>) {
            // A null selected style or a null height counts as 0, and any value of 0 or less takes
            // the empty Box branch instead of drawing an indicator.
            if ((theme.selectedTabStyle?.indicatorHeight ?: 0) > 0) {
                with(TabRowDefaults) {
                    // index must be a valid position in tabsList, or the lookup throws
                    // IndexOutOfBoundsException. The color is read from listState, so a change in
                    // that state recomposes the indicator.
                    Indicator(
                        modifier = Modifier.tabIndicatorOffset(tabsList[index]),
                        height = (theme.selectedTabStyle?.indicatorHeight ?: 0).dp,
                        color = listState.value
                    )
                }
            } else {
                Box(modifier = Modifier) { }
            }
        }

        @JvmStatic
        fun TextView.strikeThrough() {
            // The OR adds one bit and keeps the other paint flags, so calling this again changes
            // nothing.
            paintFlags = paintFlags or 0x10
        }

        @JvmStatic
        @Composable
        fun tabRow(tabs: List<Category>, selectedIndex: Int, tabBarTheme: TabBarTheme, onTabSelected: (value: Category, index: Int) -> Unit) {
            // The screen width is read once, and each tab takes an equal integer share of it.
            val screenWidth = LocalConfiguration.current.screenWidthDp
            tabs.forEachIndexed { index, tab ->
                val tabStyle = if (index == selectedIndex) tabBarTheme.selectedTabStyle else tabBarTheme.tabStyle
                // At most three tabs share the width: 360dp with five tabs gives 360 / 3 = 120dp
                // per tab, so the fourth and fifth tabs extend past the screen width. This is
                // computed inside the loop, so an empty list never reaches the division.
                val noOfTabsToFit = if (tabs.size > 3) 3 else tabs.size
                // A tab whose style is null is skipped entirely, and no label is emitted for it.
                tabStyle?.let {
                    val backgroundColor = animateColorAsState(Color(p_2.i1(tabStyle.label.backgroundColor)), label = "")
                    // The animated color goes back into the label theme as the hexadecimal form of
                    // the color's packed value. The click passes the tab and its position to the
                    // caller.
                    LabelText(
                        modifier = Modifier.width((screenWidth / noOfTabsToFit).dp),
                        maxLines = 1,
                        text = tab.name,
                        theme = tabStyle.label.copy("%x".format(backgroundColor.value.value.toLong())),
                        onClick = { onTabSelected(tab, index) },
                        softWrap = false
                    )
                }
            }
        }

        @JvmStatic
        fun CheckLineLimits(minLines: Int, maxLines: Int) {
            // Checked first, so (0, 5) fails here. (3, 2) passes this check and fails the ordering
            // check below.
            require(minLines > 0 && maxLines > 0) {
                "both minLines $minLines and maxLines $maxLines must be greater than zero"
            }
            require(minLines <= maxLines) {
                "minLines $minLines must be less than or equal to maxLines $maxLines"
            }
        }

        @JvmStatic
        @Composable
        fun StorePasswordButton(
            modifier: Modifier,
            theme: StorePasswordTheme,
            viewModel: StorePasswordViewModel
        ) {
            // Items are spaced 8dp apart and centred horizontally, inside the padding that p_2.o2
            // applies to the full-width modifier.
            LazyColumn(
                modifier = p_2.o2(modifier.fillMaxWidth(), Padding(8, 16, 8, 16)),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                item { }
            }
        }

        @JvmStatic
        @Throws(zf.f_2::class)
        fun getCreator(context: Context): r_2? {
            g9.b.t0(context)
            Log.d("n", "preferredRenderer: " + "null")
            val cached = creator
            // A cached creator skips all loading. The field has no locking, so concurrent first
            // calls can each run the load.
            if (cached == null) {
                val status = zf.i_2.b(13400000, context)
                // Any nonzero status aborts before anything is cached, so the next call checks
                // again.
                if (status != 0) {
                    throw zf.f_2(status)
                }
                Log.i("n", "Making Creator dynamically")
                // The !! throws NullPointerException when getRemoteContext yields null.
                val classLoader = getRemoteContext(context)!!.classLoader
                val instance = try {
                    g9.b.t0(classLoader)
                    // The class is loaded by name through the remote context's class loader and
                    // built with its no-argument constructor via newInstance.
                    newInstance(classLoader.loadClass("com.google.android.gms.maps.internal.CreatorImpl"))
                } catch (e: ClassNotFoundException) {
                    throw IllegalStateException("Unable to find dynamic class com.google.android.gms.maps.internal.CreatorImpl")
                }
                // An instance that is not an IBinder fails this cast with ClassCastException.
                val binder = instance as IBinder?
                val created: r_2? = if (binder == null) {
                    null
                } else {
                    // queryLocalInterface returns an object living in the same process when one is
                    // registered. Otherwise the raw binder is wrapped in a new r_2.
                    val local = binder.queryLocalInterface("com.google.android.gms.maps.internal.ICreator")
                    if (local is r_2) local else r_2(binder)
                }
                // The field is assigned before the call below, so if that call throws, the stored
                // creator is still returned by later calls, and the call is not repeated.
                creator = created
                try {
                    val resources = getRemoteContext(context)!!.resources
                    val wrapped = kg.d_2(resources)
                    val parcel = created!!.zza()
                    // The parcel from zza receives the wrapped remote resources and then an int,
                    // and is sent with code 6.
                    zzc.zzf(parcel, wrapped)
                    parcel.writeInt(12451000)
                    created.zzc(6, parcel)
                } catch (e: RemoteException) {
                    throw androidx.fragment.app.x_2(e)
                }
                return creator
            }
            return cached
        }

        // Binary search for the interval that contains the given index.
        @JvmStatic
        fun findIntervalIndex(index: Int, intervals: z0.h_2<*>): Int {
            // intervals.c is the entry count, and each entry's a field is its start. Starts must
            // ascend. For starts [0, 5, 10]: index 7 finds start 5 < 7, sees 10 > 7 and returns 1.
            // Index 12 returns 2. Index 3 returns 0. An empty set also returns 0.
            var right = intervals.c - 1
            var left = 0
            while (left < right) {
                val middle = (right - left) / 2 + left
                val content = intervals.a
                val start = (content[middle] as l0.e_2<*>).a
                if (start == index) {
                    return middle
                }
                if (start >= index) {
                    right = middle - 1
                    continue
                }
                left = middle + 1
                // left is at most right here, since middle < right, so this read stays in range.
                if (index < (content[left] as l0.e_2<*>).a) {
                    return middle
                }
            }
            return left
        }

        @JvmStatic
        fun getRemoteContext(context: Context): Context? {
            val cached = remoteContext
            // Only a non-null context counts as a cache hit. A null result is stored but loaded
            // again on the next call.
            if (cached == null) {
                context.applicationContext
                val loaded: Context? = try {
                    // Any failure to load the module context falls through to the catch, and no
                    // exception leaves this method.
                    lg.d_2.c(context, lg.d_2.b_2, "com.google.android.gms.maps_dynamite").a
                } catch (e: Exception) {
                    if ("com.google.android.gms.maps_dynamite" != "com.google.android.gms.maps_dynamite") {
                        try {
                            Log.d("n", "Attempting to load maps_dynamite again.")
                            lg.d_2.c(context, lg.d_2.b_2, "com.google.android.gms.maps_dynamite").a
                        } catch (retryError: Exception) {
                            y.b.Y("n", "Failed to load maps module, use pre-Chimera", retryError)
                            try {
                                context.createPackageContext("com.google.android.gms", 3)
                            } catch (notFound: PackageManager.NameNotFoundException) {
                                null
                            }
                        }
                    } else {
                        y.b.Y("n", "Failed to load maps module, use pre-Chimera", e)
                        try {
                            // The fallback is the package context of com.google.android.gms, and
                            // it becomes null when that package is not installed.
                            context.createPackageContext("com.google.android.gms", 3)
                        } catch (notFound: PackageManager.NameNotFoundException) {
                            null
                        }
                    }
                }
                remoteContext = loaded
                return loaded
            }
            return cached
        }

        @JvmStatic
        fun checkElementIndex(index: Int, list: List<*>) {
            val size = list.size
            // Valid indices are 0 through size - 1, so an empty list rejects every index.
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException("Index $index is out of bounds. The list has $size elements.")
            }
        }

        @JvmStatic
        fun newInstance(c: Class<*>): Any {
            try {
                // The class needs an accessible no-argument constructor. Both reflective failures
                // become IllegalStateException naming the class, while other exceptions propagate
                // as thrown.
                return c.newInstance()
            } catch (e: InstantiationException) {
                val name = c.name
                throw IllegalStateException(
                    if (name.length != 0) "Unable to instantiate the dynamic class ".concat(name)
                    else "Unable to instantiate the dynamic class "
                )
            } catch (e: IllegalAccessException) {
                val name = c.name
                throw IllegalStateException(
                    if (name.length != 0) "Unable to call the default constructor of ".concat(name)
                    else "Unable to call the default constructor of "
                )
            }
        }

        @JvmStatic
        fun checkRangeIndexes(fromIndex: Int, toIndex: Int, list: List<*>) {
            val size = list.size
            // Ordering is checked before bounds, so (5, 3) raises IllegalArgumentException even
            // with negative values.
            if (fromIndex > toIndex) {
                throw IllegalArgumentException("Indices are out of order. fromIndex ($fromIndex) is greater than toIndex ($toIndex).")
            }
            if (fromIndex < 0) {
                throw IndexOutOfBoundsException("fromIndex ($fromIndex) is less than 0.")
            }
            // The range is half-open: on a list of size 4, (0, 4) and (4, 4) pass, and (2, 5)
            // fails.
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is more than than the list size ($size)")
            }
        }

        @JvmStatic
        fun isTailNodeAttached(node: e2.f_2): Boolean {
            // The cast throws ClassCastException if the object reached through this chain is not a
            // q1_2.
            val tail = ji.n0_2.u1(node).Z.d as q1_2
            return tail.w
        }

        // Returns the position of value, or the inverted insertion point when it is absent.
        @JvmStatic
        fun binarySearch(size: Int, value: Int, array: IntArray): Int {
            var high = size - 1
            var low = 0
            // Only the first size elements are searched, and they must be sorted ascending. With
            // duplicates, any matching position may come back.
            while (low <= high) {
                // The unsigned shift halves the sum without producing a negative middle if low +
                // high exceeds Int.MAX_VALUE.
                val middle = (low + high) ushr 1
                val middleValue = array[middle]
                if (middleValue < value) {
                    low = middle + 1
                    continue
                }
                if (middleValue <= value) {
                    return middle
                }
                high = middle - 1
            }
            // Searching [1, 3, 5] for 4 ends with low = 2 and returns -3, and the caller recovers
            // the insertion point as -(-3) - 1 = 2.
            return low.inv()
        }

        @JvmStatic
        fun TextView.blurText() {
            setLayerType(1, null)
            // The radius scales with text size, so 30px text gets a 12px blur. The layer type is
            // set before the filter is installed.
            val radius = textSize / 2.5f
            val filter = BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL)
            paint.maskFilter = filter
        }

        @JvmStatic
        fun z1.j_2.calculateCentroid(useCurrent: Boolean): Long {
            var centroid = o1.c_2.c
            val changes = this.a
            val size = changes.size
            var count = 0
            // Only changes with both d and h set contribute. useCurrent picks field c, otherwise
            // field g.
            for (i in 0 until size) {
                val change = changes[i] as w_2
                if (change.d && change.h) {
                    centroid = o1.c_2.i(centroid, if (useCurrent) change.c else change.g)
                    count++
                }
            }
            // With no qualifying change, the o1.c_2.e value is returned instead of dividing by a
            // zero count.
            return if (count == 0) {
                o1.c_2.e
            } else {
                o1.c_2.b(centroid, count.toFloat())
            }
        }

        @JvmStatic
        fun z1.j_2.calculateCentroidSize(useCurrent: Boolean): Float {
            val centroid = calculateCentroid(useCurrent)
            // This early return matches what calculateCentroid yields when no change qualifies,
            // which keeps count above zero for the division below.
            if (o1.c_2.c(centroid, o1.c_2.e)) {
                return 0.0f
            }
            var distanceSum = 0.0f
            val changes = this.a
            val size = changes.size
            var count = 0
            for (i in 0 until size) {
                val change = changes[i] as w_2
                if (change.d && change.h) {
                    distanceSum = o1.c_2.d(o1.c_2.h(if (useCurrent) change.c else change.g, centroid)) + distanceSum
                    count++
                }
            }
            return distanceSum / count
        }

        @JvmStatic
        fun z1.j_2.calculatePan(): Long {
            val currentCentroid = calculateCentroid(true)
            // The current centroid is tested alone, and the pan is then taken from the current and
            // previous centroids of the same change list.
            if (o1.c_2.c(currentCentroid, o1.c_2.e)) {
                return o1.c_2.c
            }
            return o1.c_2.h(currentCentroid, calculateCentroid(false))
        }

        @JvmStatic
        fun z1.j_2.calculateZoom(): Float {
            val currentSize = calculateCentroidSize(true)
            val previousSize = calculateCentroidSize(false)
            // Current size 150 against previous 100 gives 1.5. If either size is 0, the result is
            // 1.0, which avoids a zero or infinite ratio.
            if (currentSize != 0.0f && previousSize != 0.0f) {
                return currentSize / previousSize
            }
            return 1.0f
        }

        // Notifies the pooling container listeners of this view and all of its descendants.
        @JvmStatic
        fun View.releasePoolingContainer() {
            // allViews includes this view itself. Each listener list is walked from its highest
            // index down to 0.
            for (child in allViews) {
                val listeners = getPoolingContainerHolder(child).a
                for (i in listeners.lastIndex downTo 0) {
                    (listeners[i] as k2_2).a.d()
                }
            }
        }

        @JvmStatic
        fun String.toDisplayDate(): String {
            return try {
                // Z is a literal in the pattern, so no time-zone conversion happens and the time
                // of day is dropped. The month name follows the default locale.
                val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")
                val outputFormatter = DateTimeFormatter.ofPattern("MMMM dd, yyyy")
                LocalDateTime.parse(this, formatter).format(outputFormatter)
            } catch (e: DateTimeParseException) {
                // Input with fractional seconds, an offset such as +02:00 or any other shape fails
                // to parse and is returned unchanged.
                this
            }
        }
    }
}
