/*
 * Holds the settings of a recorded click replay as strings: record id, repeat count, speed, delay,
 * wait between actions, a random value, and optional advanced text with its on/off flag. Each
 * getter supplies a default when its field is null and stores it, so later reads and saves see the
 * same value. Each string setter ignores null, so a field never returns to null once it is set.
 * The type id is pinned to 17.
 */
package app.action;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import app.node.ClickSettings;

public final class ClickAction2 extends Action implements ClickSettings {

    @SerializedName("RecordId")
    @Nullable
    private String recordId;
    @SerializedName("Repeat")
    @Nullable
    private String repeat;
    @SerializedName("Speed")
    @Nullable
    private String speed;
    @SerializedName("Delay")
    @Nullable
    private String delay;
    @SerializedName("WaitBetweenAction")
    @Nullable
    private String waitBetweenAction;
    @SerializedName("Random")
    @Nullable
    private String random;
    @SerializedName("Advanced")
    private boolean advanced;
    @SerializedName("AdvancedText")
    @Nullable
    private String advancedText;

    public ClickAction2() {
        setType(17);
    }

    @Override
    public int getType() {
        // If the stored id differs from 17, it is rewritten before returning, so the stored and
        // reported types agree.
        if (getStoredType() != 17) {
            setType(17);
        }
        return 17;
    }

    @Override
    public boolean isContainer() {
        return false;
    }

    @Override
    @NonNull
    public String getRepeat() {
        // Defaults to "1" when unset; the text is not parsed or checked here, so whatever
        // setRepeat stored comes back as is.
        String str = repeat;
        if (str == null) {
            str = "1";
            repeat = "1";
        }
        return str;
    }

    @Override
    public void setRepeat(@NonNull String str) {
        if (str == null) {
            return;
        }
        repeat = str;
    }

    public void setWaitBetweenAction(@NonNull String str) {
        if (str == null) {
            return;
        }
        waitBetweenAction = str;
    }

    public void setRandom(@NonNull String str) {
        if (str == null) {
            return;
        }
        random = str;
    }

    @NonNull
    public String getWaitBetweenAction() {
        String str = waitBetweenAction;
        if (str == null) {
            // The default wait is "100", built from the int 100.
            str = String.valueOf(100);
            waitBetweenAction = str;
        }
        return str;
    }

    public String getDelay() {
        String str = delay;
        if (str == null) {
            // The default delay is "0".
            str = String.valueOf(0);
            delay = str;
        }
        return str;
    }

    public String getAdvancedText() {
        String str = advancedText;
        if (str == null) {
            str = "";
            advancedText = "";
        }
        return str;
    }

    public String getRandom() {
        String str = random;
        if (str != null) {
            return str;
        }
        // The default random value is "0"; it is stored so the next call takes the early return.
        String randomStr = String.valueOf(0);
        random = randomStr;
        return randomStr;
    }

    public String getRecordId() {
        String str = recordId;
        if (str != null) {
            return str;
        }
        // An unset record id becomes the empty string rather than null.
        String emptyId = "";
        recordId = emptyId;
        return emptyId;
    }

    public String getSpeed() {
        String str = speed;
        if (str == null) {
            // String.valueOf(1.0d) yields "1.0", the default speed.
            str = String.valueOf(1.0d);
            speed = str;
        }
        return str;
    }

    public void setDelay(@NonNull String str) {
        if (str == null) {
            return;
        }
        delay = str;
    }

    public boolean isAdvanced() {
        return advanced;
    }

    public void setAdvanced(boolean enabled) {
        advanced = enabled;
    }

    public void setAdvancedText(@NonNull String str) {
        if (str == null) {
            return;
        }
        advancedText = str;
    }

    public void setRecordId(@NonNull String str) {
        if (str == null) {
            return;
        }
        recordId = str;
    }

    public void setSpeed(@NonNull String str) {
        if (str == null) {
            return;
        }
        speed = str;
    }

    @NonNull
    @Override
    public String toString() {
        // Uses the description, not any of the click settings.
        return getDescription();
    }
}
