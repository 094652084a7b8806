package app.node;

import java.util.List;

import app.match.BaseAction;

/**
 * An action whose coordinates may come from detections: all of its detections, and those its
 * current mode uses. Each list is named in several words by the implementers; every implementer
 * overrides one name of each.
 */
public interface CoordSource {

    default List<BaseAction> getAllChildren() {
        return getAllDetections();
    }

    default List<BaseAction> getAllDetections() {
        return getAllPoints();
    }

    default List<BaseAction> getAllPoints() {
        return getAllChildren();
    }

    default List<BaseAction> getChildActions() {
        return getActiveDetections();
    }

    default List<BaseAction> getActiveDetections() {
        return getActivePoints();
    }

    default List<BaseAction> getActivePoints() {
        return getChildActions();
    }

    default List<BaseAction> getReferences() {
        return getAllChildren();
    }

    default List<BaseAction> getActions() {
        return getChildActions();
    }
}
