package math.util;

/** Utilities for {@code double} values. */
public abstract class DoubleUtils {

  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
    Math.log(2.0);
  }

  /**
   * Returns {@code true} if {@code x} represents a mathematical integer.
   *
   * <p>This is equivalent to, but not necessarily implemented as, the expression
   * {@code !Double.isNaN(x) && !Double.isInfinite(x) && x == Math.rint(x)}.
   */
  public static boolean isInteger(double x) {
    int exponent = Math.getExponent(x);
    // getExponent returns MAX_EXPONENT + 1 for NaN and infinity, so those return false.
    if (exponent <= Double.MAX_EXPONENT) { // finite
      // Zero of either sign is an integer. It is handled before the bit count because it has no
      // set bit.
      if (x == 0.0) {
        return true;
      }
      if (Math.getExponent(x) > Double.MAX_EXPONENT) {
        throw new IllegalArgumentException("not a normal value");
      }
      int significandExponent = Math.getExponent(x);
      long significand = Double.doubleToRawLongBits(x) & 0xfffffffffffffL;
      // subnormal values carry no implicit leading bit
      int bits = 52 - Long.numberOfTrailingZeros(significandExponent == -1023
          ? significand << 1 : 0x10000000000000L | significand);
      // bits is the number of significand bits after the binary point. For 2.5 = 1.01b×2^1, 2 > 1
      // gives false; for 6.0 = 1.1b×2^2, 1 <= 2 gives true.
      return bits <= Math.getExponent(x);
    }
    return false;
  }
}
