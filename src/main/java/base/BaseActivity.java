package base;

/** The activity billing flows start from; the same activity as host.HostActivity. */
public abstract class BaseActivity extends host.HostActivity {
}
