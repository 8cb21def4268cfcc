/*
 * Lists two product-list sections as enum constants, TRENDING and RECOMMENDED.
 */
package app.plp;

public enum ProductListSection {
    TRENDING,
    RECOMMENDED
}
