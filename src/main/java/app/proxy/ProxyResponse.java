/*
 * Holds a response's request code, PendingIntent, status code, extras bundle and payload bytes,
 * together with a version code, and writes them to a Parcel through ComposeRuntime, with
 * IndexedCreator supplying CREATOR. After the version code, the constructor parameters follow the
 * parcel field ids 1 to 5.
 */
package app.proxy;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.ui.compose3.ComposeRuntime;

import safeparcel.SafeParcelBase;

import parcelcreators.IndexedCreator;

public final class ProxyResponse extends SafeParcelBase {
    @NonNull
    public static final Parcelable.Creator<ProxyResponse> CREATOR = new IndexedCreator(17);
    public final int versionCode;
    public final int requestCode;
    public final int statusCode;
    public final Bundle extras;
    public final byte[] payload;
    public final PendingIntent pendingIntent;

    public ProxyResponse(int versionCode, int requestCode, PendingIntent pendingIntent, int statusCode, Bundle extras,
            byte[] payload) {
        this.versionCode = versionCode;
        this.requestCode = requestCode;
        this.statusCode = statusCode;
        this.extras = extras;
        this.payload = payload;
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int headerPosition = ComposeRuntime.beginObjectHeader(20293, parcel);
        ComposeRuntime.writeInt(parcel, 1, this.requestCode);
        ComposeRuntime.writeParcelable(parcel, 2, this.pendingIntent, i, false);
        ComposeRuntime.writeInt(parcel, 3, this.statusCode);
        ComposeRuntime.writeBundle(parcel, 4, this.extras, false);
        ComposeRuntime.writeByteArray(parcel, 5, this.payload, false);
        ComposeRuntime.writeInt(parcel, 1000, this.versionCode);
        ComposeRuntime.finishObjectHeader(headerPosition, parcel);
    }
}
