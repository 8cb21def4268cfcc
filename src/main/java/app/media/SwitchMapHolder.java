/*
 * Maps each EventType ordinal to a switch case number: ordinals 1 to 5 map to themselves, and
 * ordinal 0 keeps the default 0.
 */
package app.media;

public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$app$media$EventType;

    static {
        int[] map = new int[EventType.values().length];
        map[1] = 1;
        map[2] = 2;
        map[3] = 3;
        map[4] = 4;
        map[5] = 5;
        $SwitchMap$app$media$EventType = map;
    }
}
