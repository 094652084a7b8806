package app.match;

import android.graphics.Point;
import android.graphics.Rect;

/**
 * A rectangle and a point serialized together as six comma-separated integers:
 * left, top, width, height, point x and point y.
 */
public final class RectPointPair {

  /**
   * The serialized coordinates string.
   */
  private String coordinates;

  /**
   * Creates a RectPointPair from two points, where the first point is the top-left of an empty rectangle
   * and the second point is the point.
   *
   * @param p1 the first point
   * @param p2 the second point
   * @return a new RectPointPair
   */
  public static RectPointPair fromPoints(final Point p1, final Point p2) {
    return new RectPointPair(p1, p2);
  }

  /**
   * Creates a RectPointPair from a rectangle and a point.
   *
   * @param rect  the rectangle
   * @param point the point
   * @return a new RectPointPair
   */
  public static RectPointPair fromRect(final Rect rect, final Point point) {
    return new RectPointPair(rect, point);
  }

  /**
   * Copies the given RectPointPair to a new RectPointPair.
   *
   * @param p1 the RectPointPair to copy
   * @return a new RectPointPair with the same coordinates as p1
   */
  public static RectPointPair copyOf(final RectPointPair p1) {
    return new RectPointPair(p1);
  }

  /**
   * Parses the serialized string into an array of ints.
   * The string should contain exactly 6 comma-separated ints.
   *
   * @return the parsed ints, or null if the string is missing or cannot be parsed
   */
  public int[] parseValues() {
    if (coordinates == null) {
      return null;
    }
    // split drops trailing empty fields, so "1,2,3,4,5," gives five parts and fails the length
    // check, while "1,,3,4,5,6" passes it and fails in parseInt.
    final var split = coordinates.split(",");
    if (split.length != 6) {
      return null;
    }
    // Any part that is not a plain decimal int, such as " 3" with a space or a value beyond the
    // int range, makes parseInt throw, and the whole parse returns null.
    try {
      final var values = new int[6];
      for (var i = 0; i < split.length; i++) {
        values[i] = Integer.parseInt(split[i]);
      }
      return values;
    } catch (final Exception e) {
      return null;
    }
  }

  /**
   * Returns the coordinate string.
   *
   * @return the coordinate string
   */
  public final String getCoordinates() {
    return this.coordinates;
  }

  /**
   * No validation happens here. A malformed string is stored as is and only shows up later as null
   * or false from the readers.
   */
  public final void setCoordinates(final String coordinates) {
    this.coordinates = coordinates;
  }

  /**
   * Returns the top-left corner of the rectangle as a Point object.
   *
   * @return the top-left corner or null if parsing fails
   */
  public final Point getPoint() {
    // Every reader parses the string again, so a value set through setCoordinates takes effect on
    // the next read.
    final var values = parseValues();
    if (values == null) return null;
    return new Point(values[0], values[1]);
  }

  /**
   * Reads the top-left corner and the point into the given Point objects.
   *
   * @param p1 receives the top-left corner
   * @param p2 receives the point
   * @return true if the values were successfully read, false otherwise
   */
  public final boolean readPoints(final Point p1, final Point p2) {
    final var values = parseValues();
    if (values == null) return false;
    // Reached only after a successful parse, so on failure p1 and p2 keep their old values. Width
    // and height (values 2 and 3) are skipped.
    p1.x = values[0];
    p1.y = values[1];
    p2.x = values[4];
    p2.y = values[5];
    return true;
  }

  /**
   * Returns the point (values 4 and 5) as a Point object.
   *
   * @return the point or null if parsing fails
   */
  public final Point getSize() {
    final var values = parseValues();
    if (values == null) return null;
    return new Point(values[4], values[5]);
  }

  /**
   * Returns the rectangle as a Rect object.
   *
   * @return the rectangle or null if parsing fails
   */
  public final Rect getRect() {
    final var values = parseValues();
    if (values == null) return null;
    // Width and height become right and bottom: "10,20,100,50,5,6" gives Rect(10, 20, 110, 70).
    // The sums are plain int additions and wrap on overflow.
    return new Rect(values[0], values[1], values[0] + values[2], values[1] + values[3]);
  }

  /**
   * Reads the rectangle and the point into the given objects.
   *
   * @param rect  receives the rectangle
   * @param point receives the point
   * @return true if the values were successfully read, false otherwise
   */
  public final boolean readRect(final Rect rect, final Point point) {
    final var values = parseValues();
    if (values == null) return false;
    rect.left = values[0];
    rect.top = values[1];
    // Right and bottom are derived from the left and top written just above, so these assignments
    // must stay in this order.
    rect.right = rect.left + values[2];
    rect.bottom = rect.top + values[3];
    point.x = values[4];
    point.y = values[5];
    return true;
  }

  /**
   * Returns the second point as a Point object.
   *
   * @return the second point as a Point object or null if parsing fails
   */
  public final Point getSecondPoint() {
    final var values = parseValues();
    if (values == null) return null;
    return new Point(values[4], values[5]);
  }

  /**
   * Sets the coordinates from two points.
   *
   * @param p1 the first point
   * @param p2 the second point
   */
  public void setPoints(final Point p1, final Point p2) {
    // A null argument leaves the previous coordinates untouched. Called from the constructor, that
    // means coordinates stay null and every reader fails.
    if (p1 == null || p2 == null) {
      return;
    }
    final var cs = new StringBuilder();
    cs.append(p1.x);
    cs.append(',');
    cs.append(p1.y);
    cs.append(',');
    // Width and height are written as 0, so points (3,4) and (7,8) give "3,4,0,0,7,8", and getRect
    // then yields an empty rectangle at (3,4).
    cs.append('0');
    cs.append(',');
    cs.append('0');
    cs.append(',');
    cs.append(p2.x);
    cs.append(',');
    cs.append(p2.y);
    this.coordinates = cs.toString();
  }

  /**
   * Sets the coordinates from a rect and a point.
   *
   * @param rect  the rectangle
   * @param point the point
   */
  public void setRect(final Rect rect, final Point point) {
    // As in setPoints, a null argument leaves the current string unchanged.
    if (rect == null || point == null) {
      return;
    }
    final var cs = new StringBuilder();
    cs.append(rect.left);
    cs.append(',');
    cs.append(rect.top);
    cs.append(',');
    // Stored as width and height, not right and bottom: Rect(10, 20, 110, 70) with point (5,6)
    // becomes "10,20,100,50,5,6".
    cs.append(rect.width());
    cs.append(',');
    cs.append(rect.height());
    cs.append(',');
    cs.append(point.x);
    cs.append(',');
    cs.append(point.y);
    this.coordinates = cs.toString();
  }

  /**
   * Constructs a new RectPointPair from two points.
   *
   * @param p1 the first point
   * @param p2 the second point
   */
  private RectPointPair(final Point p1, final Point p2) {
    setPoints(p1, p2);
  }

  /**
   * Constructs a new RectPointPair from a rect and a point.
   *
   * @param rect  the rectangle
   * @param point the point
   */
  private RectPointPair(final Rect rect, final Point point) {
    setRect(rect, point);
  }

  /**
   * Copy constructor
   *
   * @param rectPointPair the RectPointPair to copy
   */
  private RectPointPair(final RectPointPair rectPointPair) {
    // Only the string is shared. Strings are immutable and setters replace the reference, so later
    // changes to either pair do not affect the other.
    setCoordinates(rectPointPair.getCoordinates());
  }

  /**
   * Leaves coordinates null, so readers return null or false until a setter runs.
   */
  public RectPointPair() {
  }
}
