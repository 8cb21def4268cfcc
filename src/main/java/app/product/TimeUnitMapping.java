/*
 * Maps TimeUnit ordinals to case numbers, DAYS 1, HOURS 2 and MINUTES 3; every other unit, such as
 * SECONDS, reads 0.
 */
package app.product;

import java.util.concurrent.TimeUnit;

public abstract class TimeUnitMapping {
    public static final int[] $SwitchMap$java$util$concurrent$TimeUnit;

    static {
        int[] mapping = new int[TimeUnit.values().length];
        mapping[TimeUnit.DAYS.ordinal()] = 1;
        mapping[TimeUnit.HOURS.ordinal()] = 2;
        mapping[TimeUnit.MINUTES.ordinal()] = 3;
        $SwitchMap$java$util$concurrent$TimeUnit = mapping;
    }
}
