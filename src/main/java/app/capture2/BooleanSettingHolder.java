package app.capture2;

import binding.ViewModelBase;

import app.settings.model.BooleanSetting;

public final class BooleanSettingHolder extends ViewModelBase {
    public BooleanSetting setting;

    public final void setOption(boolean z) {
        BooleanSetting booleanSetting = this.setting;
        // With no setting or the same value, nothing is written and 140 is not fired.
        if (booleanSetting == null || Boolean.valueOf(booleanSetting.getValue()).equals(Boolean.valueOf(z))) {
            return;
        }
        this.setting.setValue(String.valueOf(z));
        notifyChanged(140);
    }
}
