package install;

/** A module install's completion: its listener is told when the install has finished. */
public class InstallCallbacksDelegate {
    public Listener listener;

    public interface Listener {
        void onComplete();
    }
}
