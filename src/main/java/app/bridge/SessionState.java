/*
 * Declares session state: a name, version, mode and active flag, restore from a Bundle, and key
 * lookups for entries, ids and membership.
 */
package app.bridge;

import android.os.Bundle;

import app.push.EntryKey;

public interface SessionState {
   boolean isEnabled();

   void setName(String pkgName);

   int readFromBundle(Bundle backup);

   EntryKey findEntry(String key);

   String getName();

   boolean contains(String key);

   void setMode(int mode);

   void setActive(boolean active);

   void reset();

   int getVersion();

   long getIdFor(String key);

   long getIdOf(EntryKey record);
}
