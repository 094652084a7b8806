package app.node;

import app.match.BaseAction;
import app.model7.PinMode;
import app.model7.RunMode;

/**
 * Where a touch or a search happens: its target text (a point or a region), how it scales, the
 * screen edges it keeps to, and how the coordinates are found (fixed or by a detection). The
 * target, scale and detection are named in several words by their implementers; each member
 * below is one, and every implementer overrides one name of each.
 */
public interface GestureSetting {

    default int getEdges() {
        return getValue();
    }

    default int getValue() {
        return getEdges();
    }

    default void setEdges(int edges) {
        setValue(edges);
    }

    default void setValue(int edges) {
        setEdges(edges);
    }

    default RunMode getCoordType() {
        return getRunMode();
    }

    default void setCoordType(RunMode mode) {
        setRunMode(mode);
    }

    default void setRunMode(RunMode mode) {
        setCoordType(mode);
    }

    default RunMode getCoordSource() {
        return getCoordType();
    }

    default RunMode getRunMode() {
        return getCoordType();
    }

    default PinMode getScaleType() {
        return getRegionType();
    }

    default PinMode getRegionType() {
        return getPinMode();
    }

    default PinMode getPinMode() {
        return getScaleType();
    }

    default void setScaleType(PinMode mode) {
        setRegionType(mode);
    }

    default void setRegionType(PinMode mode) {
        setPinMode(mode);
    }

    default void setPinMode(PinMode mode) {
        setScaleType(mode);
    }

    default String getTarget() {
        return getPointCoordinate();
    }

    default String getPointCoordinate() {
        return getRegion();
    }

    default String getRegion() {
        return getText();
    }

    default String getText() {
        return getTarget();
    }

    default void setTarget(String target) {
        setPointCoordinate(target);
    }

    default void setPointCoordinate(String target) {
        setRegion(target);
    }

    default void setRegion(String target) {
        setText(target);
    }

    default void setText(String target) {
        setTarget(target);
    }

    default BaseAction getDetection() {
        return getDetectionPoint();
    }

    default BaseAction getDetectionPoint() {
        return getRefDetection();
    }

    default BaseAction getRefDetection() {
        return getDetection();
    }

    default BaseAction getAction() {
        return getDetection();
    }

    default BaseAction toBaseAction() {
        return getDetection();
    }

    /** The target as coordinate text (a point or a region), as the drag helpers read and write it. */
    default String getCoordinateText() {
        return getTarget();
    }

    default void setCoordinateText(String text) {
        setTarget(text);
    }

    /** The target text, which may hold markers such as ::result::. */
    default String getActionSet() {
        return getTarget();
    }
}
