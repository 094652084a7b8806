/*
 * Receives notice of execution events: steps, breakpoints, pauses, resumes, errors and finishing.
 */
package app.parse.core;

public interface ExecutionListener {
    void onStep();
    void onBreakpoint(ErrorLog.ScriptError e);
    void onResume();
    void onError();
    void onFinish();
    void onPause();
}
