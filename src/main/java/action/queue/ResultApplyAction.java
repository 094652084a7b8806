/*
 * An action whose behavior depends on kind. Kind 0 copies mode, parameter and action from the
 * value ActionSetting into the target ActionSetting. Any other kind passes value to a Callback
 * held in target.
 */
package action.queue;

import app.capture.listener.Action;

import app.data.Callback;
import app.data2.ActionSetting;

public final class ResultApplyAction implements Action
{
    public final int kind;
    public final Object target;
    public final Object value;

    public ResultApplyAction(Object target, int kind, Object value)
    {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void flush()
    {
        switch (kind) {
            case 0:
                ActionSetting src = (ActionSetting) this.value;
                int action = src.getMode();

                ActionSetting outcome = (ActionSetting) this.target;

                // The fields are copied one by one into the existing target object rather than
                // replacing it, so holders of target see the new values.
                outcome.setMode(action);
                outcome.setParameter(src.getParameter());
                outcome.setAction(src.getAction());
                return;
            default:
                Callback callback = (Callback) this.target;
                // A null callback or a null value is skipped, so accept is never called with
                // null.
                if (callback != null && this.value != null) {
                    callback.accept(this.value);
                }
                break;
        }
    }

}
