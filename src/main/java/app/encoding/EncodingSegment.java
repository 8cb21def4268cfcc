/*
 * Describes one finished segment of an encoding: its mode, where it sits in the owner's text and
 * which charset index it uses. Helpers measure its payload and print it for debugging.
 */
package app.encoding;

import app.compose.EventProperties;
import app.request.ApiRequest;

import charsets.EncoderSet;

import qrcode.EncodeMode;

public final class EncodingSegment {
    public final EncodeMode mode;
    public final ApiRequest owner;
    public final int start;
    public final int charsetIndex;
    public final int length;

    public EncodingSegment(ApiRequest owner, EncodeMode mode, int start, int charsetIndex, int length) {
        this.owner = owner;
        this.mode = mode;
        this.start = start;
        this.charsetIndex = charsetIndex;
        this.length = length;
    }

    /**
     * BYTE segments are measured in bytes of the substring encoded with the segment's charset, so
     * "é" counts 2 under UTF-8. Other modes return the character count.
     */
    public final int byteLength() {
        return mode == EncodeMode.BYTE ? ((String) ((EventProperties) owner.properties).text).substring(start, start + length).getBytes(((EncoderSet) ((EventProperties) owner.properties).encoderSet).encoders[charsetIndex].charset()).length : length;
    }

    @Override
    public final String toString() {
        StringBuilder result = new StringBuilder();
        result.append(mode);
        result.append('(');
        // ECI segments print the charset's display name instead of any text.
        if (mode == EncodeMode.ECI) {
            result.append(((EncoderSet) ((EventProperties) owner.properties).encoderSet).encoders[charsetIndex].charset().displayName());
        } else {
            String string = ((String) ((EventProperties) owner.properties).text).substring(start, start + length);
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < string.length(); i++) {
                // Characters outside printable ASCII, space through tilde, become '.', so "a\nb"
                // prints as a.b.
                if (string.charAt(i) >= ' ' && string.charAt(i) <= '~') {
                    stringBuilder.append(string.charAt(i));
                } else {
                    stringBuilder.append('.');
                }
            }
            result.append(stringBuilder.toString());
        }
        result.append(')');
        return result.toString();
    }
}
