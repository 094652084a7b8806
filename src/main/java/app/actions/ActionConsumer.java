package app.actions;

import app.contract.LabelHolder;
import app.data.Callback;
import app.data2.PackedCode;
import app.data2.FactorValue;
import app.data2.BinarySetting;
import app.model5.ExpressionCondition;
import app.settings.model.StringSetting;
import app.settings.model.BoolSetting;
import app.prefs.AppPrefs;
import app.ui.MainViewModel;
import app.ui2.SessionLauncher;
import app.ui2.TimedSessionController;
import app.loader2.ResourceCache;
import app.controller.Controller;
import app.base2.ScannerViewModel;

/**
 * Callback whose kind picks both the target type and the value type; a mismatch throws
 * ClassCastException.
 */
public final class ActionConsumer implements Callback {

    public final Object target;
    public final int kind;

    public ActionConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 0:
                ((LabelHolder) target).setLabel((String) value);
                break;
            case 1:
                ((FactorValue) target).setText((String) value);
                break;
            case 2:
                ((PackedCode) target).setLevel((Integer) value);
                break;
            case 3:
                ((ExpressionCondition) target).setExpression((String) value);
                break;
            case 4:
                ((StringSetting) target).writeString((String) value);
                break;
            case 5:
                ((MainViewModel) target).showMessage((String) value);
                break;
            case 6:
                ((BinarySetting) target).setBinaryIndex((Integer) value);
                break;
            case 7:
                ((BoolSetting) target).setEnabled((Boolean) value);
                break;
            case 8: {
                // A null code skips the result callback but still runs onFinish and releases the
                // cache.
                String code = (String) value;
                SessionLauncher launcher = (SessionLauncher) target;
                if (code != null) {
                    Callback<String> resultCallback = launcher.resultCallback;
                    if (resultCallback != null) {
                        resultCallback.accept(code);
                    }
                }
                // onFinish runs before the cache is released.
                Runnable onFinish = launcher.onFinish;
                if (onFinish != null) {
                    onFinish.run();
                }
                ResourceCache cache = launcher.cache;
                if (cache != null) {
                    cache.release();
                    // Clearing the field makes a repeated call skip the release.
                    launcher.cache = null;
                }
                break;
            }
            case 9:
                ((TimedSessionController) target).applyResult((Controller.Result) value);
                break;
            case 10: {
                ResourceCache resourceCache = (ResourceCache) target;
                String message = (String) value;
                // Locking on the cache keeps listener from changing between the null check and the
                // call, as long as writers of listener lock the same object.
                synchronized (resourceCache) {
                    if (resourceCache.listener != null) {
                        resourceCache.listener.onMessage(0, message);
                    }
                }
                break;
            }
            case 11:
                // value is ignored; the current time is stored under TutLast, the same as
                // StringSetter kind 7.
                Long time = System.currentTimeMillis();
                ((AppPrefs) target).store.putValue("TutLast", time);
                break;
            // Any kind above 11 or below 0 expects a ScannerViewModel target.
            default:
                ((ScannerViewModel) target).postMessage((String) value);
                break;
        }
    }
}
