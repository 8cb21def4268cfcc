/*
 * serializer() returns the shared OrderFooterLabelThemeSerializer.instance, typed as a
 * KSerializer.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

import serialization.KSerializer;

public final class AmountSerializerHolder {

    @NotNull
    public final KSerializer serializer() {
        return OrderFooterLabelThemeSerializer.instance;
    }
}
