/*
 * Receives a persisted installation entry or an exception, answering each with a boolean.
 */
package app.installations;

import com.google.firebase.installations.local.PersistedInstallationEntry;

public interface EntryHandler {
    boolean handleEntry(PersistedInstallationEntry entry);

    boolean handleException(Exception e);
}
