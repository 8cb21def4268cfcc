/*
 * serializer() returns the shared SerializableLinkConfigSerializer.instance on every call.
 */
package app.ui4;

import org.jetbrains.annotations.NotNull;

public final class SerializerCompanion {
    @NotNull
    public final tz.b serializer() {
        return SerializableLinkConfigSerializer.instance;
    }
}
