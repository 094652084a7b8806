/*
 * Pairs an int type code with an AttributeBundle, both fixed at construction.
 */
package app.attributes;

public final class TypedBundle {
   public final int type;
   public final AttributeBundle attributes;

   public TypedBundle(int type, AttributeBundle attributes) {
      this.type = type;
      this.attributes = attributes;
   }
}
