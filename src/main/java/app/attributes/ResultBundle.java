/*
 * Carries a type code, an optional attribute bundle and a nullable Boolean flag; ofType leaves
 * both the bundle and the flag null.
 */
package app.attributes;

public final class ResultBundle {
   public final int type;
   public final AttributeBundle attributes;
   public final Boolean flag;

   public ResultBundle(int type, AttributeBundle attributes, Boolean flag) {
      this.type = type;
      this.attributes = attributes;
      this.flag = flag;
   }

   public static ResultBundle ofType(int type) {
      return new ResultBundle(type, null, null);
   }
}
