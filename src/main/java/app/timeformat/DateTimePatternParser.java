/*
 * Compiles a letter-based date-time pattern into a DateTimeFormatter2 and caches the result by
 * pattern string. forPattern walks the pattern with parseToken, which returns one run of a
 * repeated letter or one stretch of literal text and moves a shared index to the token's last
 * character. Each token's first character picks a builder call and its length picks widths or
 * forms. isPatternStart peeks at the following token so that adjacent numeric fields get fixed
 * widths.
 */
package app.timeformat;

import app.time.CurrentDateTime;
import app.time.FieldType;
import app.time.FieldTypes;
import app.time.base.InstantBase;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.concurrent.atomic.AtomicReferenceArray;

public abstract class DateTimePatternParser {
    /**
     * Keyed by the pattern string; forPattern adds entries only while it holds fewer than 500.
     */
    public static final ConcurrentHashMap cache = new ConcurrentHashMap();

    static {
        new AtomicReferenceArray(25);
    }

    public static DateTimeFormatter2 forPattern(String pattern) {
        if (pattern.length() == 0) {
            throw new IllegalArgumentException("Invalid pattern specification");
        }
        DateTimeFormatter2 formatter = (DateTimeFormatter2) cache.get(pattern);
        if (formatter == null) {
            com.google.gson.internal.d_2 builder = new com.google.gson.internal.d_2();
            int length = pattern.length();
            // A one-element array lets parseToken pass back the index of the token's last
            // character.
            int[] pos = new int[1];
            int i = 0;
            while (i < length) {
                // pos is reset at the start of each pass, so the peeks below may leave it changed;
                // end keeps the real token end for the step to the next token.
                pos[0] = i;
                String token = DateTimePatternParser.parseToken(pattern, pos);
                int end = pos[0];
                int tokenLen = token.length();
                if (tokenLen == 0) {
                    break;
                }
                char firstChar = token.charAt(0);
                boolean lenientParse = true;
                switch (firstChar) {
                    // Literal tokens carry a leading quote marker, which is stripped here. A
                    // single character goes to j as a char and longer text to i as a String.
                    // Example: the pattern text "'T'" yields token "'T" and literal "T".
                    case '\'':
                        String literal = token.substring(1);
                        if (literal.length() == 1) {
                            builder.j(literal.charAt(0));
                        } else {
                            builder.i(new String(literal));
                        }
                        break;
                    case 'G':
                        builder.m(FieldTypes.era);
                        break;
                    case 'C':
                        builder.l(FieldTypes.centuryOfEra, tokenLen, tokenLen);
                        break;
                    case 'Y':
                    case 'x':
                    case 'y':
                        // Two letters of y or Y map to year and two x to weekyear, through a
                        // ComponentHolder; other lengths use the numeric calls below.
                        if (tokenLen == 2) {
                            // Two-digit years are lenient unless another numeric field follows
                            if (end + 1 < length) {
                                // The next token starts one past end; it is parsed here only to
                                // test it with isPatternStart.
                                pos[0] = pos[0] + 1;
                                if (DateTimePatternParser.isPatternStart(DateTimePatternParser.parseToken(pattern, pos))) {
                                    lenientParse = false;
                                }
                                pos[0] = pos[0] - 1;
                            }
                            if (firstChar == 'x') {
                                InstantBase startInstant = new CurrentDateTime();
                                // The value passed is the current weekyear minus 30, read when the
                                // pattern is compiled; the y and Y branch does the same with the
                                // year.
                                int defaultYear = startInstant.calendar.weekyear().get(startInstant.millis) - 30;
                                builder.e(new ComponentHolder(FieldTypes.weekyear, defaultYear, lenientParse));
                            } else {
                                InstantBase startInstant = new CurrentDateTime();
                                int defaultYear = startInstant.calendar.year().get(startInstant.millis) - 30;
                                builder.e(new ComponentHolder(FieldTypes.year, defaultYear, lenientParse));
                            }
                        } else {
                            // The upper limit is 9 unless a numeric field follows, in which case
                            // it equals tokenLen. Example: "yyyyMMdd" gives 4 because MM follows,
                            // while "yyyy-MM" gives 9 because the literal "-" follows.
                            int maxDigits = 9;
                            if (end + 1 < length) {
                                pos[0] = pos[0] + 1;
                                maxDigits = DateTimePatternParser.isPatternStart(DateTimePatternParser.parseToken(pattern, pos)) ? tokenLen : 9;
                                pos[0] = pos[0] - 1;
                            }
                            if (firstChar == 'Y') {
                                builder.f(FieldTypes.yearOfEra, tokenLen, maxDigits);
                            } else if (firstChar == 'x') {
                                builder.l(FieldTypes.weekyear, tokenLen, maxDigits);
                            } else if (firstChar == 'y') {
                                builder.l(FieldTypes.year, tokenLen, maxDigits);
                            }
                        }
                        break;
                    case 'H':
                        builder.f(FieldTypes.hourOfDay, tokenLen, 2);
                        break;
                    case 'D':
                        builder.f(FieldTypes.dayOfYear, tokenLen, 3);
                        break;
                    case 'M':
                        // Three or more letters leave the numeric month form: exactly three builds
                        // an LrFragment and four or more goes to m. E splits the same way but has
                        // no numeric form.
                        if (tokenLen >= 3) {
                            if (tokenLen >= 4) {
                                builder.m(FieldTypes.monthOfYear);
                            } else {
                                FieldType field = FieldTypes.monthOfYear;
                                builder.e(new LrFragment(field, true));
                            }
                        } else {
                            builder.f(FieldTypes.monthOfYear, tokenLen, 2);
                        }
                        break;
                    case 'd':
                        builder.f(FieldTypes.dayOfMonth, tokenLen, 2);
                        break;
                    case 'a':
                        builder.m(FieldTypes.halfdayOfDay);
                        break;
                    case 'h':
                        builder.f(FieldTypes.clockhourOfHalfday, tokenLen, 2);
                        break;
                    case 'k':
                        builder.f(FieldTypes.clockhourOfDay, tokenLen, 2);
                        break;
                    case 'm':
                        builder.f(FieldTypes.minuteOfHour, tokenLen, 2);
                        break;
                    case 's':
                        builder.f(FieldTypes.secondOfMinute, tokenLen, 2);
                        break;
                    case 'S':
                        // Fraction of second passes tokenLen for both width arguments, so "SSS"
                        // passes 3 and 3.
                        builder.h(FieldTypes.millisOfSecond, tokenLen, tokenLen);
                        break;
                    case 'e':
                        builder.f(FieldTypes.dayOfWeek, tokenLen, 1);
                        break;
                    case 'E':
                        if (tokenLen >= 4) {
                            builder.m(FieldTypes.dayOfWeek);
                        } else {
                            FieldType field = FieldTypes.dayOfWeek;
                            builder.e(new LrFragment(field, true));
                        }
                        break;
                    case 'w':
                        builder.f(FieldTypes.weekOfWeekyear, tokenLen, 2);
                        break;
                    case 'K':
                        builder.f(FieldTypes.hourOfHalfday, tokenLen, 2);
                        break;
                    case 'Z':
                        // One Z and two Z differ only in the boolean passed to ComponentFragment;
                        // three or more pass the shared ChangeListener as both arguments of d.
                        if (tokenLen == 1) {
                            builder.e(new ComponentFragment(null, "Z", false, 2));
                        } else if (tokenLen == 2) {
                            builder.e(new ComponentFragment(null, "Z", true, 2));
                        } else {
                            ChangeListener zoneId_short = ChangeListener.INSTANCE;
                            builder.d(zoneId_short, zoneId_short);
                        }
                        break;
                    case 'z':
                        // Four or more z pass InteractionListener(0) with null; shorter runs pass
                        // InteractionListener(1) twice.
                        if (tokenLen >= 4) {
                            builder.d(new InteractionListener(0), null);
                        } else {
                            InteractionListener zoneName_short = new InteractionListener(1);
                            builder.d(zoneName_short, zoneName_short);
                        }
                        break;
                    default:
                        // Any letter not handled above, such as "QQ", aborts the whole pattern,
                        // and nothing is cached.
                        throw new IllegalArgumentException("Illegal pattern component: ".concat(token));
                }
                i = end + 1;
            }
            formatter = builder.G();
            int count = cache.size();
            // Once the cache holds 500 entries, new patterns are still compiled and returned but
            // not stored, so each later call parses them again.
            if (count < 500) {
                // If another thread stored the same pattern first, its formatter is returned and
                // this one is dropped, which keeps one instance per cached pattern.
                DateTimeFormatter2 existing = (DateTimeFormatter2) cache.putIfAbsent(pattern, formatter);
                if (existing != null) {
                    return existing;
                }
            }
        }
        return formatter;
    }

    /**
     * Returns true when the token starts with one of the listed numeric letters. Empty tokens give
     * false, and so do literal tokens, because they start with a quote.
     */
    public static boolean isPatternStart(String token) {
        boolean result = true;
        int length = token.length();
        if (length <= 0) {
            return false;
        }
        switch (token.charAt(0)) {
            case 'C':
            case 'D':
            case 'F':
            case 'H':
            case 'K':
            case 'S':
            case 'W':
            case 'Y':
            case 'c':
            case 'd':
            case 'e':
            case 'h':
            case 'k':
            case 'm':
            case 's':
            case 'w':
            case 'x':
            case 'y':
                return result;
            case 'M':
                // M counts only for one or two letters, matching the numeric month branch in
                // forPattern.
                if (length <= 2) {
                    return result;
                }
                return false;
            default:
                return false;
        }
    }

    /**
     * Reads one token starting at indexRef[0] and leaves indexRef[0] on the token's last consumed
     * character. The index passed in must lie inside the pattern, or charAt throws.
     */
    public static String parseToken(String pattern, int[] indexRef) {
        StringBuilder buf = new StringBuilder();
        int i = indexRef[0];
        int length = pattern.length();
        char c = pattern.charAt(i);
        if (!(c >= 'A' && c <= 'Z') && !(c >= 'a' && c <= 'z')) {
            // Literal text is returned with a leading quote; '' stands for a single quote
            buf.append('\'');
            boolean inLiteral = false;
            for (; i < length; i++) {
                char it = pattern.charAt(i);
                if (it == '\'') {
                    int i2 = i + 1;
                    // Two quotes in a row add one quote and skip the second; a lone quote only
                    // toggles quoting and is not added. Example: "''" yields token "''", which
                    // forPattern reads as one quote character.
                    if (i2 < length && pattern.charAt(i2) == '\'') {
                        buf.append(it);
                        i = i2;
                    } else {
                        inLiteral = !inLiteral;
                    }
                } else if (!inLiteral && ((it >= 'A' && it <= 'Z') || (it >= 'a' && it <= 'z'))) {
                    // An unquoted letter starts the next token. Stepping back leaves the index on
                    // the last literal character, as the caller expects.
                    i--;
                    break;
                } else {
                    buf.append(it);
                }
            }
        } else {
            // A letter token is the longest run of the same character: "yyyy-MM" read from index 0
            // gives "yyyy" and leaves the index at 3.
            buf.append(c);
            while (true) {
                int e = i + 1;
                if (e < length && pattern.charAt(e) == c) {
                    buf.append(c);
                    i = e;
                } else {
                    break;
                }
            }
        }
        indexRef[0] = i;
        return buf.toString();
    }
}
