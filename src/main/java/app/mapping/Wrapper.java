/*
 * Holds one mutable Payload reference in a public field that callers may reassign.
 */
package app.mapping;

import app.push.Payload;

public final class Wrapper {
    public Payload delegate;
}
