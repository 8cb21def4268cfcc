/*
 * Multimap variant whose value collections come from a y0_2 supplier and which serializes that
 * supplier and its backing map by hand. writeObject and readObject must stay in step, handling
 * default fields first, then the supplier, then the map.
 */
package com.google.common.collect;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collection;
import java.util.Map;

import supply.ValueSupplier;

public final class z0_2 extends c_2 {
  private static final long serialVersionUID = 0L;
  /**
   * Transient so that default serialization skips it; writeObject and readObject carry it
   * explicitly instead.
   */
  public transient ValueSupplier factory;

  public z0_2(Map map, y0_2 factory) {
    super(map);
    this.factory = factory;
  }

  private void writeObject(ObjectOutputStream stream) throws IOException {
    stream.defaultWriteObject();
    stream.writeObject(factory);
    stream.writeObject(d);
  }

  private void readObject(ObjectInputStream stream)
      throws IOException, ClassNotFoundException {
    stream.defaultReadObject();
    factory = (ValueSupplier) stream.readObject();
    Map map = (Map) stream.readObject();
    d = map;
    // e is rebuilt as the total number of values across all keys; for example, {a=[1, 2], b=[3]}
    // gives 3. A key mapped to an empty collection is rejected with IllegalArgumentException.
    e = 0;
    for (Collection collection : (Collection<Collection>) map.values()) {
      if (collection.isEmpty()) {
        throw new IllegalArgumentException();
      }
      e += collection.size();
    }
  }

}
