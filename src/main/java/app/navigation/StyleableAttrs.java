/*
 * Holds two constant attribute id arrays, with one and five entries.
 */
package app.navigation;

public abstract class StyleableAttrs {
    public static final int[] singleAttrs = {2130968576};
    public static final int[] multiAttrs = {2130968721, 2130968727, 2130968732, 2130968733, 2130969182};
}
