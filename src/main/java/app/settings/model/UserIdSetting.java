package app.settings.model;

import com.google.gson.annotations.SerializedName;

import app.model5.Action;

/** A call step (type 10000): runs the function whose id it holds. */
public class UserIdSetting extends Action {
    @SerializedName("fnId")
    private String userId;

    public static UserIdSetting create() {
        UserIdSetting call = new UserIdSetting();
        call.initialize();
        return call;
    }

    @Override
    public int defaultActionType() {
        return 10000;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
