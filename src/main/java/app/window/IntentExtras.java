package app.window;

import app.model8.BaseRecord;

/**
 * A part of a macro file that a session is given through setFilter: its id, format version and
 * action list, as the parts in app.model8 hold them.
 */
public class IntentExtras extends BaseRecord {
}
