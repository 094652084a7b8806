package host;

/** The activity that hosts the app's screens and dialogs; the same activity as app.host.BaseActivity. */
public abstract class HostActivity extends app.host.BaseActivity {
}
