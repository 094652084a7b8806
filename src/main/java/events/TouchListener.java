package events;

/** Told the touches posted under the tag it registered for; true takes the touch. */
public interface TouchListener {
    boolean onTouch(Object sender, TouchEvent event);
}
