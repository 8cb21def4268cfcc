/*
 * Predicate that decides whether an offset paired with a text cell passes.
 */
package app.collect;

public interface PositionFilter {
   boolean accept(long offset, ComposeProductCell text);
}
