/*
 * Serializable supplier of value lists: each get() returns a new, empty ArrayList presized to the
 * expected number of values per key.
 */
package com.google.common.collect;

import checks.Checks;

import java.io.Serializable;
import java.util.ArrayList;

import supply.ValueSupplier;

public final class y0_2 implements ValueSupplier, Serializable {
  public final int expectedValuesPerKey;

  public y0_2(int expectedValuesPerKey) {
    // A negative count would make ArrayList's constructor throw IllegalArgumentException in get(),
    // so the count goes through Checks.checkNonnegative before it is stored.
    Checks.checkNonnegative(expectedValuesPerKey, "expectedValuesPerKey");
    this.expectedValuesPerKey = expectedValuesPerKey;
  }

  @Override
  public final Object get() {
    // The number is a capacity, not a size: with 3, the list starts empty and only grows its array
    // on the fourth add.
    return new ArrayList<>(expectedValuesPerKey);
  }
}
