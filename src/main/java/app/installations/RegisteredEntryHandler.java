/*
 * Entry handler that completes the given completion with the installation id once an entry reaches
 * a settled state.
 */
package app.installations;

import app.tasks.ResultCompletion;

import com.google.firebase.installations.local.PersistedInstallationEntry;

public final class RegisteredEntryHandler implements EntryHandler {

    public final ResultCompletion registrar;

    public RegisteredEntryHandler(ResultCompletion registrar) {
        this.registrar = registrar;
    }

    // Completes with the installation id once the entry is unregistered, registered or errored.
    @Override
    public final boolean handleEntry(PersistedInstallationEntry entry) {
        // Returns false for any other state and leaves the completion untouched.
        if (!entry.isUnregistered() && !entry.isRegistered() && !entry.isErrored()) {
            return false;
        } else {
            registrar.complete(entry.getFirebaseInstallationId());
            return true;
        }
    }

    @Override
    public final boolean handleException(Exception e) {
        // Exceptions are never consumed and never complete the registrar.
        return false;
    }
}
