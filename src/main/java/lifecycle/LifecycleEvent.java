package lifecycle;

/** A step in a module install's lifecycle, as InstallListener hears of it. */
public interface LifecycleEvent {
}
