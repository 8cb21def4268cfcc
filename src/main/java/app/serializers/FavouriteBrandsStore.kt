/*
 * Keeps favourite brands as a JSON array in SharedPreferences under one key, and exposes them to
 * observers through an Rx BehaviorSubject. The subject is seeded from storage when the store is
 * built. Brands are stored only as Persisted records, copied field by field in each direction.
 */
package app.serializers

import android.content.SharedPreferences
import app.checkout.Brand
import app.checkout.CheckoutHost
import io.reactivex.subjects.BehaviorSubject
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class FavouriteBrandsStore(private val preferences: SharedPreferences): CheckoutHost {

    val brandsSubject: BehaviorSubject<List<Brand>> = BehaviorSubject.createDefault(readBrands())

    fun readBrands(): ArrayList<Brand> {
        // A missing key falls back to "[]", so a fresh install decodes to an empty list.
        val string = preferences.getString("favourite_brands", "[]") ?: "[]"
        val json = Json.decodeFromString<List<Persisted>>(string)

        return json.map { m -> Brand(
            id = m.id,
            name = m.name,
            image = m.image,
            parentId = m.parentId
        ) } as ArrayList<Brand>
    }

    fun writeBrands(brands: ArrayList<Brand>) {
        val json = brands.map { brand -> Persisted(
            id = brand.id,
            name = brand.name,
            image = brand.image,
            parentId = brand.parentId
        ) }
        preferences.edit().putString("favourite_brands", Json.encodeToString<List<Persisted>>(json)).apply()
    }

    override fun reset() {
        // This clears only the emitted list and leaves the stored JSON as it is.
        brandsSubject.onNext(emptyList())
    }
}
