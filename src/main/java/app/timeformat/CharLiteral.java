/*
 * Matches and prints one fixed character within date-time patterns.
 */
package app.timeformat;

import app.time.CalendarSystem;
import app.time.TimeZoneRules;

import java.io.IOException;
import java.util.Locale;

public final class CharLiteral implements ScrModeReader, TimeParser {
    public final char literal;

    public CharLiteral(char literal) {
        this.literal = literal;
    }

    @Override
    public final int parseInto(ProductCellHost state, CharSequence text, int position) {
        // Failure returns ~position, a negative number that still records where parsing stopped:
        // at position 5, ~5 is -6. Running past the end of the text fails the same way.
        if (position >= text.length()) {
            return ~position;
        }
        char actual = text.charAt(position);
        char expected = this.literal;
        if (actual != expected) {
            // The match ignores case: characters are compared after upper-casing, and again after
            // lower-casing those upper-case forms.
            if (Character.toUpperCase(actual) != Character.toUpperCase(expected) && Character.toLowerCase(Character.toUpperCase(actual)) != Character.toLowerCase(Character.toUpperCase(expected))) {
                return ~position;
            }
        }
        return position + 1;
    }

    @Override
    public final void printTo(StringBuilder out, long instant, CalendarSystem chrono, int displayOffset, TimeZoneRules displayZone, Locale locale) throws IOException {
        // The instant, calendar, zone and locale are not used.
        out.append(this.literal);
    }

    @Override
    public final int estimateParsedLength() {
        return 1;
    }

    @Override
    public final int estimatePrintedLength() {
        return 1;
    }
}
