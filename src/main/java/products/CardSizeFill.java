/*
 * Two fill directions for card sizing: Height or Width.
 */
package products;

public enum CardSizeFill {
    Height,
    Width
}
