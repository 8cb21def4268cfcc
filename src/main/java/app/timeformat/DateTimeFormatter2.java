/*
 * Formats instants through a printer, applying an optional chronology and zone, and exposes its
 * parser. print resolves the instant's calendar, lets withChronology override chronology and zone,
 * shifts the millis to local time by the zone offset and passes both to the printer. All fields
 * are final, and withZoneUTC returns a copy instead of changing this instance.
 */
package app.timeformat;

import app.time.CalendarSystem;
import app.time.FixedOffsetZone;
import app.time.TimeUtils;
import app.time.TimeZoneRules;
import app.time.base.InstantValue;
import app.time.chrono.IsoCalendar;

import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

public final class DateTimeFormatter2 {
    public final ScrModeReader printer;
    public final TimeParser parser;

    public final Locale locale;
    public final boolean offsetParsed;
    public final CalendarSystem chronology;
    public final TimeZoneRules zone;
    public final Integer pivotYear;
    public final int defaultYear;

    /**
     * Short form: no locale, chronology, zone or pivot year, offsetParsed false and defaultYear
     * 2000.
     */
    public DateTimeFormatter2(ScrModeReader printer, TimeParser parser) {
        this.printer = printer;
        this.parser = parser;
        this.locale = null;
        this.offsetParsed = false;
        this.chronology = null;
        this.zone = null;
        this.pivotYear = null;
        this.defaultYear = 2000;
    }

    /**
     * An Injector is unwrapped to its parser, an ArraysUtilKt is returned as is, any other parser
     * is wrapped in a new ArraysUtilKt, and a null parser gives null.
     */
    public final ArraysUtilKt asParser() {
        Object p = parser;
        if (p instanceof Injector) {
            return ((Injector) p).parser;
        }
        if (p instanceof ArraysUtilKt) {
            return (ArraysUtilKt) p;
        }
        return p == null ? null : new ArraysUtilKt((TimeParser) p);
    }

    public final String print(InstantValue instant) {
        ScrModeReader printer = this.printer;
        if (printer == null) {
            throw new UnsupportedOperationException("Printing not supported");
        }
        int estimatedLen = printer.estimatePrintedLength();
        StringBuilder buf = new StringBuilder(estimatedLen);
        try {
            AtomicReference ref = TimeUtils.sharedRef;
            // A null instant means the current time in the ISO calendar of the default zone; an
            // instant without a calendar gets the same calendar.
            long instantMillis = instant == null ? System.currentTimeMillis() : instant.getMillis();
            CalendarSystem instantChrono;
            if (instant == null) {
                IsoCalendar iSO = IsoCalendar.INSTANCE_UTC;
                instantChrono = IsoCalendar.getInstance(TimeZoneRules.getDefault());
            } else {
                CalendarSystem kvp = instant.getCalendar();
                instantChrono = kvp;
                if (instantChrono == null) {
                    IsoCalendar iSO = IsoCalendar.INSTANCE_UTC;
                    instantChrono = IsoCalendar.getInstance(TimeZoneRules.getDefault());
                }
            }
            ScrModeReader p = printer;
            if (p == null) {
                throw new UnsupportedOperationException("Printing not supported");
            } else {
                CalendarSystem chrono = withChronology(instantChrono);
                TimeZoneRules zone = chrono.getZone();
                int offset = zone.getOffset(instantMillis);
                // Example: instantMillis Long.MAX_VALUE - 1000 plus offset 3600000 passes
                // Long.MAX_VALUE and wraps negative. The sum's sign then differs from the
                // instant's while offset and instant share a sign, so UTC with offset 0 is used.
                long instantLocal = (long) offset + instantMillis;
                // Fall back to UTC when applying the offset overflows
                if ((instantMillis ^ instantLocal) < 0 && ((long) offset ^ instantMillis) >= 0) {
                    zone = TimeZoneRules.UTC;
                    offset = 0;
                } else {
                    instantMillis = instantLocal;
                }
                // The printer receives the shifted millis with the UTC form of the chronology,
                // together with the offset and zone that were applied.
                p.printTo(buf, instantMillis, chrono.withUtc(), offset, zone, this.locale);
            }
        } catch (IOException e) {

        }
        // If the printer throws IOException, whatever it appended so far is returned.
        return buf.toString();
    }

    public final CalendarSystem withChronology(CalendarSystem chrono) {


        CalendarSystem _chrono = TimeUtils.resolve(chrono);
        CalendarSystem _instantChrono = this.chronology;

        // A chronology set on the formatter replaces the instant's, and a set zone is then applied
        // on top of either one.
        if (_instantChrono != null) {
            _chrono = _instantChrono;
        }
        TimeZoneRules tz = zone;
        if (tz != null) {
            _chrono = _chrono.withZone(tz);
        }

        return _chrono;
    }

    public final DateTimeFormatter2 withZoneUTC() {
        FixedOffsetZone _zone = TimeZoneRules.UTC;
        // The zone is compared by identity, so only the shared UTC instance returns this; the copy
        // resets offsetParsed to false.
        if (this.zone == _zone) {
            return this;
        }
        return new DateTimeFormatter2(printer, parser, locale, false, chronology, _zone, pivotYear, defaultYear);
    }

    public DateTimeFormatter2(ScrModeReader printer, TimeParser parser, Locale locale, boolean isParsed, CalendarSystem chronology, TimeZoneRules zone, Integer pivotYear, int defaultYear) {
        this.printer = printer;
        this.parser = parser;
        this.locale = locale;
        this.offsetParsed = isParsed;
        this.chronology = chronology;
        this.zone = zone;
        this.pivotYear = pivotYear;
        this.defaultYear = defaultYear;
    }
}
