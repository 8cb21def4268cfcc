package app.core;

import app.login.ResponseStatus;
import enums.EnumValues;

public abstract class StatusSwitchMap {
    public static final int[] statusSwitchMapping;

    static {
        // The status table is built but only the second table is published.
        int[] statusOrdinals = new int[ResponseStatus.values().length];
        statusOrdinals[0] = 1;
        statusOrdinals[1] = 2;
        statusOrdinals[2] = 3;
        statusOrdinals[3] = 4;
        // Indexing slot 2 needs at least three values. Slots 1, 3 and onward keep the default 0.
        int[] mapping = new int[EnumValues.valuesOf(5).length];
        mapping[0] = 1;
        mapping[2] = 2;
        statusSwitchMapping = mapping;
    }
}
