/*
 * Supplies backing maps for a multimap keys builder: each createMap call returns a new, empty
 * TreeMap that orders keys with the comparator given at construction.
 */
package com.google.common.collect;

import java.util.Comparator;
import java.util.TreeMap;

import multimap.MultimapKeysBuilder;

public final class x0_2 extends MultimapKeysBuilder {
  public final Comparator comparator;

  public x0_2(b1_2 comparator) {
    super(null);
    this.comparator = comparator;
  }

  @Override
  public final TreeMap createMap() {
    return new TreeMap<>(comparator);
  }
}
