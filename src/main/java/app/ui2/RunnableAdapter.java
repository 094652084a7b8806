package app.ui2;

/** Told, as a plain runnable, that a session is about to start. */
public interface RunnableAdapter extends Runnable {
}
