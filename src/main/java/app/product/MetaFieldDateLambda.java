/*
 * Turns a product meta field's text into a zoned date-time, wrapped as a one-argument suspend
 * lambda. invoke uses create to build a fresh copy bound to the given continuation and runs its
 * body at once; the body completes without suspending.
 */
package app.product;

import java.time.LocalDate;

import app.coroutines.ArityContinuation;

import com.dorravex.model.shared.product.ProductMetaFieldState;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

import results.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import kotlin.coroutines.Continuation;

public final class MetaFieldDateLambda extends ArityContinuation implements Function1<Object, Object> {
    public final String timeZoneId;
    public final ProductMetaFieldState metaField;

    public MetaFieldDateLambda(ProductMetaFieldState productMetaFieldState, String str, Continuation continuation) {
        super(1, continuation);
        this.metaField = productMetaFieldState;
        this.timeZoneId = str;
    }

    @Override
    public final Object invoke(Object continuation) {
        return ((MetaFieldDateLambda) create((Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new MetaFieldDateLambda(this.metaField, this.timeZoneId, continuation);
    }

    // Parses the field's date as the start of that day in the given zone, London when blank; now on failure.
    @Override
    public final Object invokeSuspend(Object obj) {
        Object dateTime;
        ResultKt.throwOnFailure(obj);
        try {
            // The pattern must match the whole text, time of day included, yet only the date is
            // kept. A value without seconds, or a null value, throws and falls through to the
            // catch.
            LocalDate localDate = LocalDate.parse(this.metaField.getValue(), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
            String zone = this.timeZoneId;
            if (StringsKt.isBlank(zone)) {
                zone = "Europe/London";
            }
            // An unknown zone id also throws here and ends in the catch.
            dateTime = localDate.atStartOfDay(ZoneId.of(zone));
        } catch (Exception exception) {
            // Uses the system default zone rather than the requested one, so a failed result can
            // carry a different zone from a successful one.
            dateTime = ZonedDateTime.now();
        }
        return dateTime;
    }
}
