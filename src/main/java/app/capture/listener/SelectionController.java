package app.capture.listener;

import app.data2.FlagSet;
import formelement.BaseElement;

/**
 * The rows a list screen holds and edits (add, move, remove, clear), under the name the detail and
 * field list screens give it; their base list presenter takes it as its PlaybackController. A
 * form's field list also adds new elements through it and switches its edit mode back on.
 */
public interface SelectionController extends PlaybackController {
    /** A new element (a field or a group) joins the form being edited. */
    void add(BaseElement element);

    /** The editor's mode: active while the form's fields are edited. */
    FlagSet getMode();
}
