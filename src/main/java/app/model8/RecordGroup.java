package app.model8;

/** The actions of an editing session, saved as one entry of the file store. */
public class RecordGroup extends BaseRecord {
}
