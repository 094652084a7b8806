/*
 * View-model wrapper that writes a boolean into the held setting's infinite flag and notifies
 * bindings only when the value really changes.
 */
package app.capture2;

import binding.ViewModelBase;

import app.node.RepeatableAction;

public final class BooleanSettingHolder extends ViewModelBase {
    public RepeatableAction setting;

    public final void setOption(boolean z) {
        RepeatableAction booleanSetting = this.setting;
        // The call does nothing when no setting is attached or the flag already equals z, so
        // repeated calls raise no notification.
        if (booleanSetting == null || Boolean.valueOf(booleanSetting.isInfinite()).equals(Boolean.valueOf(z))) {
            return;
        }
        this.setting.setInfinite(z);
        notifyPropertyChanged(140);
    }
}
