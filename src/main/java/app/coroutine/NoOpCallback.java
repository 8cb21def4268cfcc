/*
 * Shares a single FilterKey subclass instance through the static INSTANCE field.
 */
package app.coroutine;

import injection.FilterKey;

public final class NoOpCallback extends FilterKey {
    public static final NoOpCallback INSTANCE = new NoOpCallback();
}
