/*
 * Names three handle placements: the two top corners and the top middle.
 */
package app.collect;

public enum HandlePosition {
    TopLeft,
    TopRight,
    TopMiddle
}
