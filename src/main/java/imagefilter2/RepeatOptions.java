package imagefilter2;

/**
 * How a recorded map is replayed from a script: how many times, at what speed (times are divided
 * by it, 0 or less leaves them as stored), the waits in milliseconds before and after each run,
 * and the end line to run with (0 or less keeps the current one).
 */
public final class RepeatOptions {
    public int repeatCount;
    public double speed;
    public int startDelay;
    public int endDelay;
    public int endLine;

    /** One run at the stored speed, with no waits and the current end line. */
    public static RepeatOptions create() {
        RepeatOptions options = new RepeatOptions();
        options.repeatCount = 1;
        options.speed = 1.0;
        return options;
    }
}
