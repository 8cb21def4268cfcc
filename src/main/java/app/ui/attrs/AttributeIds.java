/*
 * Holds one shared array of thirteen attribute resource ids in a fixed order. Only the reference
 * is final; the entries themselves can still be written.
 */
package app.ui.attrs;

/**
 * Attribute resource ids.
 */
public abstract class AttributeIds {

    public static final int[] ATTRIBUTE_IDS = new int[]{
            16843071,
            16843072,
            2130968747,
            2130968748,
            2130968749,
            2130968751,
            2130968752,
            2130968753,
            2130969100,
            2130969101,
            2130969103,
            2130969104,
            2130969106
    };
}
