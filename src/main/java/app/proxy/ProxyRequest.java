/*
 * Holds one request's URL, method code, timestamp, body bytes and extras bundle, together with a
 * version code, and writes them to a Parcel through ComposeRuntime, with IndexedCreator supplying
 * CREATOR. After the version code, the constructor parameters follow the parcel field ids 1 to 5,
 * and toString shows only url and method.
 */
package app.proxy;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.ui.compose3.ComposeRuntime;

import safeparcel.SafeParcelBase;

import parcelcreators.IndexedCreator;

public final class ProxyRequest extends SafeParcelBase {
    @NonNull
    public static final Parcelable.Creator<ProxyRequest> CREATOR = new IndexedCreator(16);
    public final int versionCode;
    public final String url;
    public final int method;
    public final long timestamp;
    public final byte[] body;
    public final Bundle extras;

    public ProxyRequest(int versionCode, String url, int method, long timestamp, byte[] body, Bundle extras) {
        this.versionCode = versionCode;
        this.url = url;
        this.method = method;
        this.timestamp = timestamp;
        this.body = body;
        this.extras = extras;
    }

    @Override
    public final String toString() {
        return "ProxyRequest[ url: " + this.url + ", method: " + this.method + " ]";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int headerPosition = ComposeRuntime.beginObjectHeader(20293, parcel);
        ComposeRuntime.writeString(parcel, 1, this.url, false);
        ComposeRuntime.writeInt(parcel, 2, this.method);
        ComposeRuntime.writeLong(parcel, 3, this.timestamp);
        ComposeRuntime.writeByteArray(parcel, 4, this.body, false);
        ComposeRuntime.writeBundle(parcel, 5, this.extras, false);
        ComposeRuntime.writeInt(parcel, 1000, this.versionCode);
        ComposeRuntime.finishObjectHeader(headerPosition, parcel);
    }
}
