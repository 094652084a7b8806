/*
 * Holds the timing settings of an action as strings under JSON keys, and implements TextFieldValue
 * through plain getters and setters. Each getter fills an unset field with its default and stores
 * it, so after the first read that field is never null again. Each setter ignores null, so a
 * stored value can be replaced but not cleared.
 */
package app.match;

import com.google.gson.annotations.SerializedName;
import app.node.TextFieldValue;

public final class ActionTiming implements TextFieldValue {
    @SerializedName("Repeat")
    private String repeat;

    @SerializedName("HoldTime")
    private String holdTime;

    @SerializedName("Delay")
    private String delay;

    @SerializedName("WaitBetweenAction")
    private String waitBetweenAction;

    @SerializedName("Random")
    private String random;

    @Override
    public void setHoldTime(String str) {
        if (str == null) {
            return;
        }
        this.holdTime = str;
    }

    @Override
    public String getHoldTime() {
        // An unset hold time reads as "0" and is written back, so a later Gson serialization
        // includes it instead of omitting a null field.
        String value = this.holdTime;
        if (value == null) {
            value = String.valueOf(0);
            this.holdTime = value;
        }
        return value;
    }

    @Override
    public String getRepeat() {
        String value = this.repeat;
        if (value == null) {
            // Repeat defaults to "1" and the wait between actions to "100"; hold time, delay and
            // random default to "0".
            value = String.valueOf(1);
            this.repeat = value;
        }
        return value;
    }

    @Override
    public void setRepeat(String str) {
        if (str == null) {
            return;
        }
        this.repeat = str;
    }

    @Override
    public void setWaitBetweenAction(String str) {
        if (str == null) {
            return;
        }
        this.waitBetweenAction = str;
    }

    @Override
    public void setRandom(String str) {
        if (str == null) {
            return;
        }
        this.random = str;
    }

    @Override
    public String getWaitBetweenAction() {
        String value = this.waitBetweenAction;
        if (value == null) {
            // No parsing happens here: String.valueOf(100) stores the text "100", and any string a
            // caller sets is returned unchecked.
            value = String.valueOf(100);
            this.waitBetweenAction = value;
        }
        return value;
    }

    @Override
    public String getDelay() {
        String value = this.delay;
        if (value == null) {
            value = String.valueOf(0);
            this.delay = value;
        }
        return value;
    }

    @Override
    public String getRandom() {
        String value = this.random;
        if (value == null) {
            value = String.valueOf(0);
            this.random = value;
        }
        return value;
    }

    @Override
    public void setDelay(String str) {
        if (str == null) {
            return;
        }
        this.delay = str;
    }
}
