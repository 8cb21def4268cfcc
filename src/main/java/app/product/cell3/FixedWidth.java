/*
 * Immutable e0_2 value holding one fixed width, compared, hashed and printed by that single float.
 */
package app.product.cell3;

import kotlinx.coroutines.e0_2;

/**
 * A size with a fixed [width].
 */
public final class FixedWidth extends e0_2 {
   public final float width;

    /**
     * A size with a fixed [width].
     */
    public FixedWidth(float width) {
        this.width = width;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FixedWidth)) {
            return false;
        }
        FixedWidth that = (FixedWidth) o;
        // Equality rests solely on x2.f_2.a applied to the two widths.
        return x2.f_2.a(width, that.width);
    }

    @Override
    public final int hashCode() {
        // Raw IEEE bit pattern of the width, so 0.0f and -0.0f hash differently.
        return Float.floatToIntBits(width);
    }

    @Override
    public final String toString() {
        // The label reads value rather than width.
        return "FixedWidth(value=" + x2.f_2.b(width) + ")";
    }
}
