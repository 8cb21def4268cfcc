/*
 * Wraps a single zzef value, set at construction, in one final public field.
 */
package app.analytics5;

import com.google.android.gms.internal.measurement.zzef;

public final class MeasurementWrapper {
    public final zzef event;

    public MeasurementWrapper(zzef event) {
        this.event = event;
    }
}
