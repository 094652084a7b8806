package app.settings;

import app.match.BaseAction;

/**
 * A condition part that holds a detection (a point or region found on the screen).
 */
public interface DetectionProvider {

    BaseAction getDetection();
}
