/*
 * One step in a path of encoding segments over a string: each edge links to its predecessor and,
 * when built, adds its own bit cost to the predecessor's total, so comparing the cost of two edges
 * that end at the same position compares their whole paths.
 */
package app.encoding;

import app.compose.EventProperties;

import charsets.EncoderSet;

import qrcode.EncodeMode;
import qrcode.SymbolVersion;

public final class EncodingEdge {
    public final EncodeMode mode;
    public final int start;
    public final int encodingIndex;
    public final int length;
    public final EncodingEdge previous;
    // Accumulated cost of the path ending at this edge.
    public final int cost;

    public EncodingEdge(EventProperties richContent, EncodeMode mode, int start, int encodingIndex2, int length, EncodingEdge previous, SymbolVersion versionNumber) {
        this.mode = mode;
        this.start = start;
        // Only BYTE edges can switch character encoding; any other mode with a predecessor keeps
        // the predecessor's index.
        this.encodingIndex = mode != EncodeMode.BYTE && previous != null ? previous.encodingIndex : encodingIndex2;
        this.length = length;
        this.previous = previous;
        int cost2 = previous != null ? previous.cost : 0;
        boolean encodingBreak = mode == EncodeMode.BYTE && previous == null && this.encodingIndex != 0 || previous != null && this.encodingIndex != previous.encodingIndex;
        if (previous == null || mode != previous.mode || encodingBreak) {
            // A header of the mode's count bits plus 4 is charged when the path starts, the mode
            // changes or the encoding changes; a first edge whose characterCountBits is 10 pays 14
            // here.
            cost2 += mode.characterCountBits(versionNumber) + 4;
        }
        switch (mode.ordinal()) {
            case 1:
                // Ordinal 1 charges 4, 7 or 10 bits for a group of 1, 2 or more characters.
                cost2 += length != 1 ? length != 2 ? 10 : 7 : 4;
                break;
            case 2:
                cost2 += length != 1 ? 11 : 6;
                break;
            case 4:
                cost2 += 8 * ((String) richContent.text).substring(start, start + length).getBytes(((EncoderSet) richContent.encoderSet).encoders[encodingIndex2].charset()).length;
                if (encodingBreak) {
                    cost2 += 12;
                }
                break;
            case 6:
                cost2 += 13;
                break;
            default:
                break;
        }
        this.cost = cost2;
    }
}
