/*
 * Abstract base for product-list states, which must implement Android's Parcelable so they can be
 * written to a Parcel.
 */
package app.plp;

import android.os.Parcelable;

public abstract class ProductListState implements Parcelable {
}
