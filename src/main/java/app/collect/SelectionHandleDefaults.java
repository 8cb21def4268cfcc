/*
 * Constants for selection handles: a size of 25, a radius equal to that size, and a semantics key
 * named SelectionHandleInfo that uses the default merge policy.
 */
package app.collect;

import app.geometry.PackedPoint;
import app.semantics.MergePolicies;
import app.semantics.PropertyKey;

import kotlinx.coroutines.e0_2;

public abstract class SelectionHandleDefaults {
    public static final float handleSize;
    public static final float handleRadius;
    public static final PropertyKey handleInfoKey;

    /**
     * Moves a packed point up by one unit and keeps x. For example, (10, 20) becomes (10, 19).
     */
    public static final long offsetAboveLine(long topLeft) {
        return e0_2.y(PackedPoint.getX(topLeft), PackedPoint.getY(topLeft) - 1.0f);
    }

    static {
        handleSize = 25;
        handleRadius = handleSize;
        handleInfoKey = new PropertyKey("SelectionHandleInfo",
                MergePolicies.defaultPolicy
        );
    }
}
