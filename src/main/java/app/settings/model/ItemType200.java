package app.settings.model;

/** The swipe step under the name the type adapter reads it by. */
public class ItemType200 extends PointPairHolder {
}
