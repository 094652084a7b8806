package app.action;

import app.task.DispatchTask;

/**
 * What a screen does once a confirmed job is done, built as {@code new FragmentAction(fragment,
 * kind, value)}. Kind 6: the blocked-macros screen drops the row of the macro whose block was
 * deleted (DispatchTask's case 6).
 */
public final class FragmentAction implements Runnable {
    public final Object fragment;
    public final int kind;
    public final Object value;

    public FragmentAction(Object fragment, int kind, Object value) {
        this.fragment = fragment;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void run() {
        if (kind == 6) {
            new DispatchTask(fragment, 6, value).run();
            return;
        }
        throw new IllegalStateException("No action " + kind);
    }
}
