/*
 * On every call, serializer returns the same shared PersistedSerializer instance.
 */
package app.serializers;

import org.jetbrains.annotations.NotNull;

public final class SerializerProvider {
    @NotNull
    public final tz.b serializer() {
        return PersistedSerializer.INSTANCE;
    }
}
