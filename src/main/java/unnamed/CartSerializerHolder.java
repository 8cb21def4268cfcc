/*
 * serializer() returns the static CartSerializer.instance rather than building a serializer.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

import serialization.KSerializer;

public final class CartSerializerHolder {

    @NotNull
    public final KSerializer serializer() {
        return CartSerializer.instance;
    }
}
