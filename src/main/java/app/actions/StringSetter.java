/*
 * Routes one incoming value to one of eleven setters picked by the kind fixed at construction, so
 * an instance can stand as a single-purpose callback for queued actions. Kind and target type must
 * agree, and so must the value's type, or the casts in accept throw ClassCastException.
 */
package app.actions;

import app.data.Callback;
import app.model5.SimilarityCondition;
import app.model5.SwapAction;
import app.action.ScriptAction;
import app.prefs.AppPrefs;
import app.contract.Enableable;
import app.contract.CounterHolder;
import app.settings.model.IntSetting;
import app.settings.model.NameSetting;
import app.settings.model.BoolSetting;
import app.domain.PurchaseViewModel;
import sessionstate.SessionSyncViewModel;
import app.steps.Step;
import app.detail.BaseFunction;
import app.steps.StepListener;

public final class StringSetter implements Callback {

    public final Object target;
    public final int kind;

    public StringSetter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 0:
                ((SimilarityCondition) target).setSimilarity((String) value);
                break;
            case 1:
                ((BoolSetting) target).setText((String) value);
                break;
            case 2:
                ((SwapAction) target).setSwapDestination((String) value);
                break;
            case 3:
                // Unboxing means a null value throws NullPointerException here and in the boolean
                // and count branches below.
                int i = (Integer) value;
                ((IntSetting) target).writeInt(i);
                break;
            case 4:
                ((NameSetting) target).setName((String) value);
                break;
            case 5:
                boolean b = (Boolean) value;
                ((Enableable) target).setEnabled(b);
                break;
            case 6:
                int count = (Integer) value;
                ((CounterHolder) target).setCount(count);
                break;
            case 7:
                // Stores the current time under "TutLast" and ignores the value, the same as
                // ActionConsumer kind 11.
                Long time = System.currentTimeMillis();
                ((AppPrefs) target).store.putValue("TutLast", time);
                break;
            case 8:
                // Here the value is the listener and the target is the payload: the step stored
                // under 300 receives the target as its action only when it is a BaseFunction, and
                // otherwise nothing changes.
                StepListener bulkListener = (StepListener) value;
                Step function = (Step) bulkListener.getSteps().get(300);
                if (function instanceof BaseFunction) {
                    ((BaseFunction) function).action = (ScriptAction) target;
                }
                break;
            case 9:
                String message = (String) value;
                ((SessionSyncViewModel) target).pendingTag = message;
                break;
            default:
                ((PurchaseViewModel) target).setText((String) value);
                break;
        }
    }
}
