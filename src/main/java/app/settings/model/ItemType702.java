package app.settings.model;

/** The wait step under the name the type adapter reads it by. */
public class ItemType702 extends WrapperHolder {
}
