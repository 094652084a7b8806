/*
 * Wraps one AttributeBundle, which is created empty when the holder is constructed.
 */
package app.attributes;

public final class BundleHolder {
   public final AttributeBundle attributes;

   public BundleHolder() {
      this.attributes = new AttributeBundle();
   }
}
