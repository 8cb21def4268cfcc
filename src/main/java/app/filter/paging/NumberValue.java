/*
 * Equality, hashing and printing depend only on value. For example, NumberValue(3) equals any
 * other NumberValue(3), hashes to 3 and prints as Number(value=3).
 */
package app.filter.paging;

/** Page key holding a number. */
public final class NumberValue extends PageKey {
  public final int value;

  public NumberValue(int value) {
    this.value = value;
  }

  @Override
  public boolean equals(final Object o) {
    return this == o || o instanceof NumberValue && value == ((NumberValue) o).value;
  }

  @Override
  public int hashCode() {
    return value;
  }

  @Override
  public String toString() {
    return "Number(value=" + value + ')';
  }
}
