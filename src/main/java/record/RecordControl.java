package record;

/** Starts and stops a recording of touches (the recorder toolbar's record and stop buttons). */
public interface RecordControl {
    void start();

    void stop();
}
