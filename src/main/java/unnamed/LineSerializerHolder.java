/*
 * serializer() hands out LineSerializer.instance; SummaryRow exposes one of these holders as
 * Companion.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class LineSerializerHolder {

    @NotNull
    public final KSerializer serializer() {
        return LineSerializer.instance;
    }
}
