/*
 * Immutable e0_2 value holding a fixed height and width, compared, hashed and printed field by
 * field.
 */
package app.product.cell3;

import kotlinx.coroutines.e0_2;

/**
 * A size with a fixed [height] & [width].
 */
public final class FixedSize2 extends e0_2 {
    public final float height;

    /**
     * A size with a fixed [height] & [width].
     */
    public FixedSize2(float height, float width) {
        this.height = height;
        this.width = width;
    }

    public final float width;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FixedSize2)) {
            return false;
        }
        FixedSize2 that = (FixedSize2) o;
        // Equal only when both height and width pass x2.f_2.a against the other object's values.
        return x2.f_2.a(height, that.height) && x2.f_2.a(width, that.width);
    }

    @Override
    public final int hashCode() {
        // Height's bit pattern times 31 plus width's; int overflow simply wraps.
        return (Float.floatToIntBits(height) * 31) + Float.floatToIntBits(width);
    }

    @Override
    public final String toString() {
        // Prints the label FixedSize, not FixedSize2, with each value passed through x2.f_2.b.
        return "FixedSize(height=" + x2.f_2.b(height)
                + ", width=" + x2.f_2.b(width) + ")";
    }
}
