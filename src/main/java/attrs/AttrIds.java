/*
 * Holds two single-entry int arrays of attribute ids, one primary and one secondary.
 */
package attrs;

public abstract class AttrIds {

  public static final int[] primaryAttrs = new int[] { 2130968618 };

  public static final int[] secondaryAttrs = new int[] { 2130969805 };
}
