package app.capture2;

import app.action.Action;
import app.data2.GestureConfig;
import viewmodel.ViewModelBase;

/**
 * View model state holding a gesture configuration and an action reference.
 */
public final class MapSession extends ViewModelBase {
    public GestureConfig mapRef;
    public Action tileSource;
}
