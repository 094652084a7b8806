/*
 * Name with an optional dimension. Its private setters are only called from the constructor, and
 * equality looks at the name alone.
 */
package app.match;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class NamedDimension {
  /**
   * Builds an entry with a null dimension.
   */
  public static NamedDimension ofName(String str) {
    return new NamedDimension(str, null);
  }

  public static NamedDimension of(String str, String str_1) {
    return new NamedDimension(str, str_1);
  }

  public NamedDimension(final String name, final String dimension) {
    this.setName(name);
    this.setDimension(dimension);
  }

  @SerializedName("Name")
  private String name;
  @SerializedName("Dimension")
  private String dimension;

  private void setDimension(final String dimension) {
    this.dimension = dimension;
  }

  private void setName(final String name) {
    this.name = name;
  }

  public final String getDimension() {
    return this.dimension;
  }

  public final String getName() {
    return this.name;
  }

  /**
   * Only the name is compared, so ("w","px") equals ("w","dp"), and two null names are equal.
   */
  @Override
  public final boolean equals(final Object that) {
    if (this == that)
      return true;
    else if (that == null || NamedDimension.class != that.getClass())
      return false;
    else {
      return Objects.equals(this.name, ((NamedDimension) that).name);
    }
  }

  /**
   * Hashes the name alone, which keeps it consistent with equals; entries differing only by
   * dimension collide as one key in sets and maps.
   */
  @Override
  public final int hashCode() {
    Object[] objectArray = new Object[]{this.name};
    return Objects.hash(objectArray);
  }
}
