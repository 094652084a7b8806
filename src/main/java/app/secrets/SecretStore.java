package app.secrets;

import android.content.Context;
import android.provider.Settings;

/**
 * Hands out the device's own id, which the client sends in its Isd header.
 */
public class SecretStore {
    public final Context context;

    public SecretStore(Context context) {
        this.context = context;
    }

    public String getId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
