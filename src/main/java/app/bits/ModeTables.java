package app.bits;

import java.util.Arrays;

/**
 * The Aztec code's character modes (0 upper, 1 lower, 2 digit, 3 mixed, 4 punctuation) and the
 * codes that move between them, from the standard's code table. A latch entry packs the bit count
 * in its upper 16 bits and the code bits (several latch codes in a row) in its lower 16.
 */
final class ModeTables {
    static final String[] modeNames = {"UPPER", "LOWER", "DIGIT", "MIXED", "PUNCT"};

    static final int[][] latchCodes = {
            {0, (5 << 16) + 28, (5 << 16) + 30, (5 << 16) + 29, (10 << 16) + (29 << 5) + 30},
            {(9 << 16) + (30 << 4) + 14, 0, (5 << 16) + 30, (5 << 16) + 29, (10 << 16) + (29 << 5) + 30},
            {(4 << 16) + 14, (9 << 16) + (14 << 5) + 28, 0, (9 << 16) + (14 << 5) + 29, (14 << 16) + (14 << 10) + (29 << 5) + 30},
            {(5 << 16) + 29, (5 << 16) + 28, (10 << 16) + (29 << 5) + 30, 0, (5 << 16) + 30},
            {(5 << 16) + 31, (10 << 16) + (31 << 5) + 28, (10 << 16) + (31 << 5) + 30, (10 << 16) + (31 << 5) + 29, 0},
    };

    /** The shift code from one mode to another for a single character, or -1 where there is none. */
    static final int[][] shiftCodes = new int[6][6];

    static {
        for (int[] row : shiftCodes) {
            Arrays.fill(row, -1);
        }
        shiftCodes[0][4] = 0;
        shiftCodes[1][4] = 0;
        shiftCodes[1][0] = 28;
        shiftCodes[3][4] = 0;
        shiftCodes[2][4] = 0;
        shiftCodes[2][0] = 15;
    }

    private ModeTables() {
    }
}
