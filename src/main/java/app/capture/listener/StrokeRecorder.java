/*
 * Collects strokes, gestures, paths, points and ranges. Each is keyed by an int seed or tap id
 * together with the calling Interpreter, and remove drops one by seed. A CacheClock is set through
 * setClock.
 */
package app.capture.listener;

import android.graphics.Point;

import java.util.ArrayList;

import app.parse.core.Interpreter;
import app.clock.CacheClock;
import imagefilter2.GestureOptions;
import imagefilter2.StrokeOptions;

public interface StrokeRecorder {

    void setClock(CacheClock clock);

    /**
     * The points and path arguments are raw ArrayLists, so their element type is unchecked.
     */
    void addStroke(int seed, Interpreter caller, ArrayList points, StrokeOptions options);

    void addGesture(int seed, Interpreter caller, Point point, GestureOptions options);

    void addPath(int seed, Interpreter caller, ArrayList path, StrokeOptions options);

    void addPoint(final int tapId, final Interpreter intType, final Point point, final int duration, final int tapCount);
    void addPoints(final int seed, final Interpreter intType, final ArrayList points, final int duration);

    void addRange(int seed, Interpreter intType, ArrayList points, int cycles);
    void remove(int seed);
	
	boolean isRecording();
	
	int getCount();
	
}
