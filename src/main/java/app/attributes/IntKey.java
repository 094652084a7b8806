/*
 * Wraps a single int, fixed at construction, as an object.
 */
package app.attributes;

public final class IntKey {
   public final int value;

   public IntKey(int value) {
      this.value = value;
   }
}
