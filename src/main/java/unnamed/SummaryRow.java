/*
 * Nine serializable summary-row kinds, DISCOUNT at ordinal 0 through TAX at 8; the static
 * Companion's serializer() returns LineSerializer.instance.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.Serializable;

@Serializable
public enum SummaryRow {
    DISCOUNT,
    SHIPPING,
    SUBTOTAL,
    TOTAL,
    PAYMENT_STATUS,
    FULFILLMENT_STATUS,
    ORDER_PLACED,
    RETURN_BUTTON,
    TAX;

    @NotNull
    public static final LineSerializerHolder Companion = new LineSerializerHolder();
}
