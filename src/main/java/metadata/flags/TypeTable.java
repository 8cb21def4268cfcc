/*
 * Holds a list of types, with a shared EMPTY instance built on EmptyLists.INSTANCE.
 */
package metadata.flags;

import java.util.List;

import app.util.collections.EmptyLists;

public final class TypeTable {
   public static final TypeTable EMPTY = new TypeTable(EmptyLists.INSTANCE);
   public final List types;

   public TypeTable(List types) {
      this.types = types;
   }
}
