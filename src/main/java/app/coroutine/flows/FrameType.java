/*
 * Two frame kinds, text and binary, with ordinals 0 and 1.
 */
package app.coroutine.flows;

public enum FrameType {
    Text,
    Binary;
}
