package lifecycle;

/** An event of an install's lifecycle, as InstallListener hears it. */
public class LifecycleEvent {
}
