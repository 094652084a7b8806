/*
 * Holds an action reference and a field value; no behavior.
 */
package app.capture2;

import app.action.Action;
import app.node.FieldValue;
import viewmodel.ViewModelBase;

public final class MapSession extends ViewModelBase {
    public Action mapRef;
    public FieldValue tileSource;
}
