/*
 * Holds six fixed arrays of integer resource attribute identifiers as public static final fields;
 * none of them is read or changed in this class.
 */
package nav.actions;

public final class AttrIds {
   public static final int[] fifthAttrs = new int[]{2130969633, 2130969855};
   public static final int[] firstAttrs = new int[]{2130968636};
   public static final int[] fourthAttrs = new int[]{2130969586};
   public static final int[] secondAttrs = new int[]{2130969249, 2130969454};
   public static final int[] sixthAttrs = new int[]{2130969063, 2130969617, 2130969948};
   public static final int[] thirdAttrs = new int[]{2130968938, 2130969213, 2130969423, 2130969441, 2130969446};
}
