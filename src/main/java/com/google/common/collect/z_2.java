/*
 * Compound ordering of two comparators: the primary decides, and the secondary is consulted only
 * when the primary reports a tie.
 */
package com.google.common.collect;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Comparator;

public final class z_2 extends Ordering implements Serializable {
  public final Comparator[] comparators;

  public z_2(u_2 primary, u_2 secondary) {
    this.comparators = new Comparator[] {primary, secondary};
  }

  @Override
  public int compare(Object left, Object right) {
    // Returns the first non-zero result. For example, with a primary that compares by length and
    // an alphabetical secondary, "ab" versus "cd" ties on length, so the secondary's negative
    // result is returned. The method gives 0 only when both tie.
    for (int i = 0; i < comparators.length; i++) {
      int result = comparators[i].compare(left, right);
      if (result != 0) {
        return result;
      }
    }
    return 0;
  }

  @Override
  public boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    if (object instanceof z_2) {
      z_2 that = (z_2) object;
      // Arrays.equals compares element by element with equals, so swapping primary and secondary
      // gives an unequal ordering.
      return Arrays.equals(this.comparators, that.comparators);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Built from the same array as equals, so equal orderings get equal hashes.
    return Arrays.hashCode(comparators);
  }

  @Override
  public String toString() {
    return "Ordering.compound(" + Arrays.toString(comparators) + ")";
  }

  private static final long serialVersionUID = 0;
}
