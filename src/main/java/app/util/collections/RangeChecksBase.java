/*
 * Empty subclass of RangeChecks; it inherits checkToIndex and adds nothing.
 */
package app.util.collections;

public class RangeChecksBase extends RangeChecks {
}
