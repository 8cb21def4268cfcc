package androidx.compose.ui.platform

import android.location.Location
import com.dorravex.model.config.StoreStockLocation
import com.google.android.gms.maps.model.LatLng

/**
 * The app's merged comparator; kind 8 (the one the variation selector uses)
 * orders stock locations by their distance from [origin], nearest first. A location without
 * coordinates comes after every located one.
 */
class StockLocationDistanceComparator(private val origin: LatLng, private val kind: Int) : Comparator<StoreStockLocation> {
    override fun compare(a: StoreStockLocation, b: StoreStockLocation): Int =
        compareValues(distance(a), distance(b))

    private fun distance(location: StoreStockLocation): Float {
        val latitude = location.latitude ?: return Float.MAX_VALUE
        val longitude = location.longitude ?: return Float.MAX_VALUE
        val result = FloatArray(1)
        Location.distanceBetween(origin.latitude, origin.longitude, latitude, longitude, result)
        return result[0]
    }
}
