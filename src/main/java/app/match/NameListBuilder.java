/*
 * FlavorList with fluent creation, whose toString joins the flavor names.
 */
package app.match;

import java.util.List;

public final class NameListBuilder extends FlavorList {
  public static NameListBuilder create() {
    return new NameListBuilder();
  }

  public final NameListBuilder withNames(final List<NamedDimension> list) {
    this.setFlavors(list);
    return this;
  }

  /**
   * Overridden to do nothing, so removing a flavor by name has no effect on this list.
   */
  @Override
  public final void removeFlavor(final String str) {
  }

  /**
   * Appends the names from last to first with no separator and skips null entries: a, b, c gives
   * cba.
   */
  @Override
  public final String toString() {
    var sb = new StringBuilder();
    List<NamedDimension> list = this.getFlavors();

    for (var i = list.size() - 1; i >= 0; i--) {
      NamedDimension name = list.get(i);
      if (name != null) {
        sb.append(name.getName());
      }
    }

    return sb.toString();
  }
}
