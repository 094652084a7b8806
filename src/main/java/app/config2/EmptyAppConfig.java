package app.config2;

import app.model8.BaseRecord;

/**
 * A part of a macro file that holds only its id, format version and action list, as the other
 * parts in app.model8 do; a session keeps it beside the jobs part (SettingsHolder's labelSpec).
 */
public class EmptyAppConfig extends BaseRecord {
}
