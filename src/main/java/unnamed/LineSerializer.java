package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;

/**
 * The serializer of SummaryRow that its companion (LineSerializerHolder) hands out: each row by its
 * constant name.
 */
public final class LineSerializer {

    public static final KSerializer<SummaryRow> instance =
            EnumsKt.createSimpleEnumSerializer("unnamed.SummaryRow", SummaryRow.values());
}
